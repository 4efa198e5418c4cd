/*
 * Holds four independent text values: tips, inspection, week range and times, each null until set.
 * There is no Serializable marker and no validation, and the getters return exactly what was
 * stored.
 */
package com.velbelix.gjyunyingw.model;

public class ExameBean {

    private String tips;
    private String inspection;
    private String weekRange;
    private String exameTimes;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getInspection() {
        return inspection;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public String getWeekRange() {
        return weekRange;
    }

    public void setWeekRange(String weekRange) {
        this.weekRange = weekRange;
    }

    public String getExameTimes() {
        return exameTimes;
    }

    public void setExameTimes(String exameTimes) {
        this.exameTimes = exameTimes;
    }
}
