/*
 * Plain record of one user's daily sport figures as carried inside SportStatistics: ids, target
 * gain, date fields, valid steps, consumption and times, total steps and month numbers. It has no
 * logic; each field has a getter and setter named after it, including the underscored
 * sport_date_id.
 */
package com.telnonia.sport.modle;

public class SportStatisticsVO {

    private int id;
    private int userId;
    /**
     * The only snake_case field; its accessors keep the same spelling, getSport_date_id and
     * setSport_date_id.
     */
    private int sport_date_id;
    /**
     * The only boxed number here, so targetGain is null until set while the other numbers default
     * to 0.
     */
    private Double targetGain;
    private String mdate;
    /**
     * validSteps is an int here but a String in DaySportStatistics; totalSteps is separate from
     * it.
     */
    private int validSteps;
    private double validConsume;
    private int validTimes;
    private String dateCreate;
    private String dateDelete;
    private String dateUpdate;
    private String yearTime;
    private String weekName;
    private String dayTime;
    private int totalSteps;
    /**
     * Kept next to the int validTimes as a separate String, with nothing here deriving one from
     * the other.
     */
    private String validTimesShow;
    /**
     * month and months are ints here, while the GainCountResult entry beans keep the same names as
     * Strings.
     */
    private int month;
    private int months;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSport_date_id() {
        return sport_date_id;
    }

    public void setSport_date_id(int sport_date_id) {
        this.sport_date_id = sport_date_id;
    }

    public Double getTargetGain() {
        return targetGain;
    }

    public void setTargetGain(Double targetGain) {
        this.targetGain = targetGain;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public int getValidSteps() {
        return validSteps;
    }

    public void setValidSteps(int validSteps) {
        this.validSteps = validSteps;
    }

    public double getValidConsume() {
        return validConsume;
    }

    public void setValidConsume(double validConsume) {
        this.validConsume = validConsume;
    }

    public int getValidTimes() {
        return validTimes;
    }

    public void setValidTimes(int validTimes) {
        this.validTimes = validTimes;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public String getDateDelete() {
        return dateDelete;
    }

    public void setDateDelete(String dateDelete) {
        this.dateDelete = dateDelete;
    }

    public String getDateUpdate() {
        return dateUpdate;
    }

    public void setDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    public String getYearTime() {
        return yearTime;
    }

    public void setYearTime(String yearTime) {
        this.yearTime = yearTime;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public String getValidTimesShow() {
        return validTimesShow;
    }

    public void setValidTimesShow(String validTimesShow) {
        this.validTimesShow = validTimesShow;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }
}
