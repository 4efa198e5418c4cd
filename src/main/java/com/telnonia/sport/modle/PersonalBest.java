package com.telnonia.sport.modle;

/**
 * A personal best of the history: the day (mdate) and its value.
 */
public class PersonalBest {
    private String mdate;
    private String value;

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
