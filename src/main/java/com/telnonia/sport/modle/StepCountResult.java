/*
 * Groups three StepsCount summaries, one for each period: week, month and year. Each is a plain
 * field with a getter and setter, and it stays null until set, so reading a period before it is
 * filled returns null.
 */
package com.telnonia.sport.modle;

public class StepCountResult {
    private StepsCount monthStepsCount;
    private StepsCount weekStepsCount;
    private StepsCount yearStepsCount;

    public StepsCount getMonthStepsCount() {
        return monthStepsCount;
    }

    public StepsCount getWeekStepsCount() {
        return weekStepsCount;
    }

    public StepsCount getYearStepsCount() {
        return yearStepsCount;
    }

    public void setMonthStepsCount(StepsCount monthStepsCount) {
        this.monthStepsCount = monthStepsCount;
    }

    public void setWeekStepsCount(StepsCount weekStepsCount) {
        this.weekStepsCount = weekStepsCount;
    }

    public void setYearStepsCount(StepsCount yearStepsCount) {
        this.yearStepsCount = yearStepsCount;
    }
}
