/*
 * Pairs a date string with a string of sport data, both read and written through plain getters and
 * setters.
 */
package com.telnonia.sport.modle;

public class UploadSportData {
    private String mdate;
    private String sportstr;

    public String getMdate() {
        return mdate;
    }

    public String getSportstr() {
        return sportstr;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public void setSportstr(String sportstr) {
        this.sportstr = sportstr;
    }
}
