/*
 * Holds one row of a fetal heart record list: a record id, two long time values, the path and raw
 * bytes of a recording, and display fields such as name, score, advice and an upload flag. Three
 * constructors fill different subsets: one for stored recordings, one taking only yunzhou, and one
 * taking a name with a check flag. Everything else is set through the public fields or setters.
 * getfName is the only accessor with logic, and it prefers a name taken from the audio path over
 * the stored fName.
 */
package com.telnonia.fetalheart.bean;

import android.text.Spanned;
import android.text.TextUtils;

/**
 * 胎心记录列表项
 *
 * @ClassName: RecordListItem
 */
public class RecordListItem {
    public String mid;
    private String audioPath;
    public long toatTime;
    public long milTime;
    /**
     * Raw record bytes, set by the first constructor or by setDatas; getDatas hands back this same
     * array reference.
     */
    private byte[] datas;

    public String name;
    public String timeLong;
    public String date;
    public String time;

    public byte state;
    public String fName;
    public String score;
    public String phone;
    public String enquire;
    public String advice;
    /**
     * bDate and bdate are separate fields, each with its own getter and setter (getbDate/setbDate
     * and getBdate/setBdate), so setting one leaves the other unchanged.
     */
    public String bDate;
    public String bdate;
    public int yunzhou;
    public int isUpload;
    public Spanned pAge;
    public boolean isCheck;
    public String midState;

    /**
     * Used for a stored recording; all display fields keep their defaults (null, 0, false) until
     * they are set.
     */
    public RecordListItem(String mid, long toatTime, long milTime,
                          String audioPath, byte[] data) {
        this.mid = mid;
        this.toatTime = toatTime;
        this.milTime = milTime;
        this.audioPath = audioPath;
        this.datas = data;
    }

    public String getAdvice() {
        return advice;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getBdate() {
        return bdate;
    }

    public byte[] getDatas() {
        return datas;
    }

    public String getEnquire() {
        return enquire;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public String getMidState() {
        return midState;
    }

    public long getMilTime() {
        return milTime;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getScore() {
        return score;
    }

    public byte getState() {
        return state;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public int getYunzhou() {
        return yunzhou;
    }

    public String getbDate() {
        return bDate;
    }

    /**
     * When an audio path is set, returns the text between its last "/" and its last "."; for
     * "/data/fhr/a_b_c.wav" that is "a_b_c". Only an empty or null path falls back to the stored
     * fName, so setfName has no visible effect while a path exists.
     */
    public String getfName() {
        if (!TextUtils.isEmpty(getAudioPath())) {
            return getAudioPath().substring(getAudioPath().lastIndexOf("/") + 1, getAudioPath().lastIndexOf("."));
        }
        return fName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }


    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setDatas(byte[] datas) {
        this.datas = datas;
    }

    public void setEnquire(String enquire) {
        this.enquire = enquire;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public void setMidState(String midState) {
        this.midState = midState;
    }

    public void setMilTime(long milTime) {
        this.milTime = milTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public void setYunzhou(int yunzhou) {
        this.yunzhou = yunzhou;
    }

    public void setbDate(String bDate) {
        this.bDate = bDate;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    /**
     * 构造listItems
     */
    public RecordListItem(int yunzhou) {
        this.yunzhou = yunzhou;
    }

    public RecordListItem(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }
}
