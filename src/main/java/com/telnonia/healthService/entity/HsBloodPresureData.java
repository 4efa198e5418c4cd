/*
 * Holds one blood-pressure reading, a time string and three ints, built either from explicit
 * values or by parsing a JSON string. The JSON constructor maps the keys floor, upper and heart to
 * shuzhang, shousuo and hr.
 */
package com.telnonia.healthService.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class HsBloodPresureData {

    private int hr;
    private int shousuo;
    private int shuzhang;
    private String time;

    /**
     * The arguments are in the order time, shuzhang, shousuo, hr, and each is stored through its
     * setter.
     */
    public HsBloodPresureData(String time, int shuzhang, int shousuo, int hr) {
        this.setTime(time);
        this.setShuzhang(shuzhang);
        this.setShousuo(shousuo);
        this.setHr(hr);
    }

    public int getHr() {
        return hr;
    }

    public int getShousuo() {
        return shousuo;
    }

    public int getShuzhang() {
        return shuzhang;
    }

    public String getTime() {
        return time;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setShousuo(int shousuo) {
        this.shousuo = shousuo;
    }

    public void setShuzhang(int shuzhang) {
        this.shuzhang = shuzhang;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public HsBloodPresureData(String strBloodpressure) {

        // If the text is not valid JSON object syntax, the exception is caught and the object
        // keeps its defaults: a null time and 0 for every int.
        try {
            JSONObject object = new JSONObject(strBloodpressure);
            // optString gives an empty string, not null, when "time" is missing.
            this.setTime(object.optString("time"));
            // optInt returns 0 for a missing or non-numeric key and truncates decimal values.
            this.setShuzhang(object.optInt("floor"));
            this.setShousuo(object.optInt("upper"));
            this.setHr(object.optInt("heart"));
        } catch (JSONException e) {

        }
    }
}
