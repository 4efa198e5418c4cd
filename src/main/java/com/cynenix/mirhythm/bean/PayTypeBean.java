/*
 * Describes one payment option for display: a logo resource id, a title, a summary and whether it
 * is checked. It is Serializable, so it can be passed whole where serialized objects are expected.
 */
package com.cynenix.mirhythm.bean;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private int mLogoRes;
    private String mPayTitle;
    private String mPaySummary;
    private boolean isChecked;

    /**
     * All four values are set at once; the checked state comes from the caller, with no default.
     */
    public PayTypeBean(int logoRes, String payTitle, String paySummary,boolean checked) {
        mLogoRes = logoRes;
        mPayTitle = payTitle;
        mPaySummary = paySummary;
        isChecked = checked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getLogoRes() {
        return mLogoRes;
    }

    public void setLogoRes(int logoRes) {
        mLogoRes = logoRes;
    }

    public String getPayTitle() {
        return mPayTitle;
    }

    public void setPayTitle(String payTitle) {
        mPayTitle = payTitle;
    }

    public String getPaySummary() {
        return mPaySummary;
    }

    public void setPaySummary(String paySummary) {
        mPaySummary = paySummary;
    }
}
