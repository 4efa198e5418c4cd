/*
 * Gender values, each holding a one-letter code equal to its constant name and returned by
 * getCode.
 */
package com.cynenix.mirhythm.bean;

public enum EGender {
    M("M"),  // Male, 男性
    F("F"),  // Female，女性
    O("O");  // Unknown，未知

    private String mCode;

    EGender(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
