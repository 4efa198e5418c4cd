/*
 * Holds one point for a weight and body-fat chart: a date and a time as text, weight and body-fat
 * rate as Float, and a separate display string for the rate.
 */
package com.telnonia.lsweight.lsdevices.entity;

public class ChartLintEntity {

    private String date;     //日期

    private String time;     //时间

    /**
     * Boxed Float, so it can be null; bodyRatePercent is set on its own and is not computed from
     * this value here.
     */
    private Float bodyRate;    //身体脂肪率
    private String bodyRatePercent;

    private Float weight;    //体重

    public Float getBodyRate() {
        return bodyRate;
    }

    public String getBodyRatePercent() {
        return bodyRatePercent;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public Float getWeight() {
        return weight;
    }

    public void setBodyRate(Float bodyRate) {
        this.bodyRate = bodyRate;
    }

    public void setBodyRatePercent(String bodyRatePercent) {
        this.bodyRatePercent = bodyRatePercent;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }
}
