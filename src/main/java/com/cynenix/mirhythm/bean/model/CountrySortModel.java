/*
 * Holds a country's name and zone code, plus the pinyin of the name and a sort letter.
 * setCountryName works out the last two each time it runs.
 */
package com.cynenix.mirhythm.bean.model;

import com.github.promeg.pinyinhelper.Pinyin;

import java.io.Serializable;

public class CountrySortModel implements Serializable {

    //国家名字
    private String mCountryName;
    //国家名字拼音
    private String mCountryPY;
    //国家编号
    private String mCountryZone;
    //国家名字首字母
    private String mSortLetter;

    public String getCountryPY() {
        return mCountryPY;
    }

    public void setCountryPY(String countryPY) {
        mCountryPY = countryPY;
    }

    public String getCountryZone() {
        return mCountryZone;
    }

    public void setCountryZone(String countryZone) {
        mCountryZone = countryZone;
    }

    public String getCountryName() {
        return mCountryName;
    }

    /**
     * Each character is converted with Pinyin.toPinyin and joined. The upper-cased first letter of
     * the result becomes the sort letter if it is A to Z, otherwise "#". A null or empty name
     * throws, since the loop and substring(0, 1) need at least one character.
     */
    public void setCountryName(String countryName) {
        mCountryName = countryName;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < countryName.length(); i++) {
            sb.append(Pinyin.toPinyin(countryName.charAt(i)));
        }
        mCountryPY = sb.toString();
        // 设置SortLetter(取汉字拼音的首字母)
        String temp = mCountryPY.substring(0, 1).toUpperCase();
        if (temp.matches("[A-Z]")) {
            mSortLetter = temp;
        } else {
            mSortLetter = "#";
        }
    }

    public String getSortLetter() {
        return mSortLetter;
    }
}
