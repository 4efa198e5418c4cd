/*
 * Mutable holder of five String fields and a datetime, all set and read through plain setters and
 * getters. Values are kept as unparsed text with no validation, so any field stays null until its
 * setter runs.
 */
package com.telnonia.baselib.data;

/**
 * 血压实体类
 */
public class BsBloodPressureEntity {

    private String bo;
    private String datetime;
    private String dp;
    private String pr;
    /**
     * Every reading is a String, so numeric checks or comparisons need parsing by the caller.
     */
    private String sp;

    public String getBo() {
        return bo;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDp() {
        return dp;
    }

    public String getPr() {
        return pr;
    }

    public String getSp() {
        return sp;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }
}
