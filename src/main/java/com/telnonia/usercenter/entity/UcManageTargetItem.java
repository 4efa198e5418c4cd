/*
 * Holds one target-table row with a name, a unit, a current value and a target value, all as
 * strings. Values are given at construction and can be replaced later through the setters; nothing
 * is checked or converted.
 */
package com.telnonia.usercenter.entity;

public class UcManageTargetItem {
    private String name;
    private String crrentValue;
    private String nameUnit;
    private String targetValue;

    /**
     * The parameter order (name, unit, current, target) differs from the order the fields are
     * declared in, so callers must pass the unit second and the current value third. Swapping them
     * silently mislabels the row.
     */
    public UcManageTargetItem(String name, String nameUnit, String crrentValue, String targetValue) {
        this.name = name;
        this.nameUnit = nameUnit;
        this.crrentValue = crrentValue;
        this.targetValue = targetValue;
    }

    public String getCrrentValue() {
        return crrentValue;
    }

    public String getName() {
        return name;
    }

    public String getNameUnit() {
        return nameUnit;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setCrrentValue(String crrentValue) {
        this.crrentValue = crrentValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameUnit(String nameUnit) {
        this.nameUnit = nameUnit;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }
}
