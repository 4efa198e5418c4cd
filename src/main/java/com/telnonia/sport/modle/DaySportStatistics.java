/*
 * Plain data holder for one day's sport entry, combining display state (title, description,
 * selection, start and end times, a completion flag) with record values such as gain, valid steps,
 * consumption and create, update and delete dates. It has no logic: each member is a field with a
 * getter and setter. SportDayListEntity carries a list of these objects as its data.
 */
package com.telnonia.sport.modle;

public class DaySportStatistics {
    private int id;
    private String type;
    private String sportTitle;
    private String descriptionInfo;
    /**
     * UI selection flag, read through isSelected and written through setSelected, following
     * JavaBean naming for booleans.
     */
    private boolean isSelected;

    private String startTime;
    private String endTime;
    /**
     * Completion flag, exposed as isOver and setOver; it defaults to false until set.
     */
    private boolean over;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSportTitle() {
        return sportTitle;
    }

    public void setSportTitle(String sportTitle) {
        this.sportTitle = sportTitle;
    }

    public String getDescriptionInfo() {
        return descriptionInfo;
    }

    public void setDescriptionInfo(String descriptionInfo) {
        this.descriptionInfo = descriptionInfo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isOver() {
        return over;
    }

    public void setOver(boolean over) {
        this.over = over;
    }
    private int sportDataId; //运动数据id
    private Double gainValue; //收益
    private String mdate;
    /**
     * Kept as a String here, while SportStatisticsVO stores validSteps as an int, so callers must
     * convert before doing arithmetic.
     */
    private String validSteps;

    /**
     * A boxed Double, so it stays null when never set and unboxing it to a double would then
     * throw.
     */
    private Double validConsume;
    private int validTimes;
    /**
     * Create, delete and update dates are kept as raw strings with no parsing in this class.
     */
    private String dateCreate;
    private String dateDelete;
    private String dateUpdate;

    public int getSportDataId() {
        return sportDataId;
    }

    public void setSportDataId(int sportDataId) {
        this.sportDataId = sportDataId;
    }

    public Double getGainValue() {
        return gainValue;
    }

    public void setGainValue(Double gainValue) {
        this.gainValue = gainValue;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {

        this.mdate = mdate;
    }

    public String getValidSteps() {
        return validSteps;
    }

    public void setValidSteps(String validSteps) {
        this.validSteps = validSteps;
    }

    public Double getValidConsume() {
        return validConsume;
    }

    public void setValidConsume(Double validConsume) {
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
}
