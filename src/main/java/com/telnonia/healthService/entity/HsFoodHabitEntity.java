/*
 * Describes one food in a habit list with six String fields and plain accessors; weight and energy
 * are kept as text, so any arithmetic needs a parse by the caller.
 */
package com.telnonia.healthService.entity;

public class HsFoodHabitEntity {

    /**
     * Fields start null and change only through their setters; no accessor validates, trims or
     * converts its value.
     */
    private String foodid;
    private String foodname;
    private String foodweight;
    private String unit;
    private String energy;
    private String picture;

    public String getEnergy() {
        return energy;
    }

    public String getFoodid() {
        return foodid;
    }

    public String getFoodname() {
        return foodname;
    }

    public String getFoodweight() {
        return foodweight;
    }

    public String getPicture() {
        return picture;
    }

    public String getUnit() {
        return unit;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setFoodid(String foodid) {
        this.foodid = foodid;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public void setFoodweight(String foodweight) {
        this.foodweight = foodweight;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
