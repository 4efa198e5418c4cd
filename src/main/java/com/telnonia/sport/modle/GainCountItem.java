/*
 * One chart point for a period: its day, display label and per-day value, with valuePerDay null
 * until set.
 */
package com.telnonia.sport.modle;

public class GainCountItem {
    private String dayTime;
    private String label;
    private Double valuePerDay;

    public String getDayTime() {
        return dayTime;
    }

    public String getLabel() {
        return label;
    }

    public Double getValuePerDay() {
        return valuePerDay;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValuePerDay(Double valuePerDay) {
        this.valuePerDay = valuePerDay;
    }
}
