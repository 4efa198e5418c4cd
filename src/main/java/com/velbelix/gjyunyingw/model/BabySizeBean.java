package com.velbelix.gjyunyingw.model;

/** The baby's usual height and weight in one week of pregnancy. */
public class BabySizeBean {
    private String height;
    private String weight;

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }
}
