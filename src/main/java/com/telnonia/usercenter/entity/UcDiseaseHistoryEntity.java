/*
 * An immutable pair set only through the constructor; year is a String, kept as given with no
 * parsing.
 */
package com.telnonia.usercenter.entity;

/**
 * A history record: what happened and when.
 */
public class UcDiseaseHistoryEntity {
    private String name;
    private String year;

    public UcDiseaseHistoryEntity(String name, String year) {
        this.name = name;
        this.year = year;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }
}
