/*
 * Describes one day in a step chart: that day's total and valid step counts, a label and a date
 * string.
 */
package com.telnonia.sport.modle;

public class StepsCountItem {
    private int dayTotalSteps;/*每天总步数*/
    private int dayValidSteps;/*每天有效步数*/
    private String label;
    private String dayTime;

    public int getDayValidSteps() {
        return dayValidSteps;
    }

    public String getLabel() {
        return label;
    }

    public int getDayTotalSteps() {
        return dayTotalSteps;
    }

    public String getDayTime() {
        return dayTime;
    }

    /**
     * The parameter name reads like StepsCount's period-wide figure, but it sets this item's
     * dayValidSteps.
     */
    public void setDayValidSteps(int perDayValidSteps) {
        this.dayValidSteps = perDayValidSteps;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDayTotalSteps(int dayTotalSteps) {
        this.dayTotalSteps = dayTotalSteps;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }
}
