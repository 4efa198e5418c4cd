/*
 * Age units, each holding a one-letter code equal to its constant name and returned by getCode.
 */
package com.cynenix.mirhythm.bean;

public enum EAgeUnit {
    Y("Y"),
    M("M"),
    W("W"),
    D("D");

    private String mCode;

    EAgeUnit(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
