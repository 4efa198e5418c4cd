/*
 * Describes one gain record for a user: an int id, a user id, several date strings, a month, a
 * week name, a per-day value and a total. Every field is a plain getter and setter with no checks
 * or conversions.
 */
package com.telnonia.sport.modle;

public class WeekGain {
    private String date;
    private String dateCreate;
    private String dateDelete;
    private String dateUpdate;
    /**
     * id is a primitive int, so an unset record reports 0 rather than null.
     */
    private int id;
    private String mdate;
    private String month;
    private String userId;
    /**
     * valuePerDay is a boxed Double and can be null, so check it before unboxing or doing
     * arithmetic.
     */
    private Double valuePerDay;
    /**
     * valueTotal is kept as a String while valuePerDay is numeric, so the two need different
     * handling when compared or summed.
     */
    private String valueTotal;
    private String weekName;

    public String getDate() {
        return date;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getDateDelete() {
        return dateDelete;
    }

    public String getDateUpdate() {
        return dateUpdate;
    }


    public int getId() {
        return id;
    }

    public String getMdate() {
        return mdate;
    }

    public String getMonth() {
        return month;
    }

    public String getUserId() {
        return userId;
    }

    public Double getValuePerDay() {
        return valuePerDay;
    }

    public String getValueTotal() {
        return valueTotal;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setDateDelete(String dateDelete) {
        this.dateDelete = dateDelete;
    }

    public void setDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValuePerDay(Double valuePerDay) {
        this.valuePerDay = valuePerDay;
    }

    public void setValueTotal(String valueTotal) {
        this.valueTotal = valueTotal;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }
}
