/*
 * Holds upper and lower thresholds for glucose, lipid, uric acid, blood pressure, blood oxygen and
 * pulse readings. Each value is a plain field with a getter and setter, and no values are checked,
 * so a min above its max is stored as given. The glucose, pressure, oxygen and pulse getters
 * replace a stored zero with a built-in default, while the tc, hdlc, tg, ldlc and ua getters
 * return the raw field.
 */
package com.telnonia.baselib.entity;

/**
 * 数据阈值
 */
public class DataRangeEntity {
    private float fbgMaxValue;//空腹血糖 - 最大值
    private float fbgMinValue;//空腹血糖 - 最小值
    private float pbsMaxValue;//餐后血糖 - 最大值
    private float pbsMinValue;//餐后血糖 - 最小值
    private float tcMaxValue;//总胆固醇 - 最大值
    private float tcMinValue;//总胆固醇 - 最小值
    private float hdlcMaxValue;//高密度脂蛋白胆固醇 - 最大值
    private float hdlcMinValue;//高密度脂蛋白胆固醇 - 最小值
    private float tgMaxValue;//甘油三酯 - 最大值
    private float tgMinValue;//甘油三酯 - 最小值
    private float ldlcMaxValue;//低密度脂蛋白胆固醇 - 最大值
    private float ldlcMinValue;//低密度脂蛋白胆固醇 - 最小值
    private float uaMaxValue;//血尿酸 - 最大值
    private float uaMinValue;//血尿酸 - 最小值
    /**
     * The pressure, oxygen and pulse limits are stored as int, and the glucose, lipid and uric
     * acid limits as float.
     */
    private int spMaxValue;//收缩压 - 最大值
    private int spMinValue;//收缩压 - 最小值
    private int dpMaxValue;//舒张压 - 最大值
    private int dpMinValue;//舒张压 - 最小值
    private int boMaxValue;//血氧 - 最大值
    private int boMinValue;//血氧 - 最小值
    private int prMaxValue;//脉率 - 最大值
    private int prMinValue;//脉率 - 最小值

    /**
     * Zero doubles as "unset": a fresh object, or a call to setFbgMaxValue(0f), reads back as 6.1,
     * and any other value, negative ones included, is returned unchanged. The field keeps the
     * zero, so the default is applied on every read rather than stored.
     */
    public float getFbgMaxValue() {
        return fbgMaxValue == 0 ? 6.1f : fbgMaxValue;
    }

    public void setFbgMaxValue(float fbgMaxValue) {
        this.fbgMaxValue = fbgMaxValue;
    }

    public float getFbgMinValue() {
        return fbgMinValue == 0 ? 3.3f : fbgMinValue;
    }

    public void setFbgMinValue(float fbgMinValue) {
        this.fbgMinValue = fbgMinValue;
    }

    public float getPbsMaxValue() {
        return pbsMaxValue == 0 ? 11f : pbsMaxValue;
    }

    public void setPbsMaxValue(float pbsMaxValue) {
        this.pbsMaxValue = pbsMaxValue;
    }

    public float getPbsMinValue() {
        return pbsMinValue == 0 ? 4.4f : pbsMinValue;
    }

    public void setPbsMinValue(float pbsMinValue) {
        this.pbsMinValue = pbsMinValue;
    }

    /**
     * No fallback applies here, unlike the glucose getters: an unset threshold reads back as 0f,
     * and the same holds for the hdlc, tg, ldlc and ua getters below.
     */
    public float getTcMaxValue() {
        return tcMaxValue;
    }

    public void setTcMaxValue(float tcMaxValue) {
        this.tcMaxValue = tcMaxValue;
    }

    public float getTcMinValue() {
        return tcMinValue;
    }

    public void setTcMinValue(float tcMinValue) {
        this.tcMinValue = tcMinValue;
    }

    public float getHdlcMaxValue() {
        return hdlcMaxValue;
    }

    public void setHdlcMaxValue(float hdlcMaxValue) {
        this.hdlcMaxValue = hdlcMaxValue;
    }

    public float getHdlcMinValue() {
        return hdlcMinValue;
    }

    public void setHdlcMinValue(float hdlcMinValue) {
        this.hdlcMinValue = hdlcMinValue;
    }

    public float getTgMaxValue() {
        return tgMaxValue;
    }

    public void setTgMaxValue(float tgMaxValue) {
        this.tgMaxValue = tgMaxValue;
    }

    public float getTgMinValue() {
        return tgMinValue;
    }

    public void setTgMinValue(float tgMinValue) {
        this.tgMinValue = tgMinValue;
    }

    public float getLdlcMaxValue() {
        return ldlcMaxValue;
    }

    public void setLdlcMaxValue(float ldlcMaxValue) {
        this.ldlcMaxValue = ldlcMaxValue;
    }

    public float getLdlcMinValue() {
        return ldlcMinValue;
    }

    public void setLdlcMinValue(float ldlcMinValue) {
        this.ldlcMinValue = ldlcMinValue;
    }

    public float getUaMaxValue() {
        return uaMaxValue;
    }

    public void setUaMaxValue(float uaMaxValue) {
        this.uaMaxValue = uaMaxValue;
    }

    public float getUaMinValue() {
        return uaMinValue;
    }

    public void setUaMinValue(float uaMinValue) {
        this.uaMinValue = uaMinValue;
    }

    /**
     * The int fields follow the same zero-means-default rule: an unset sp max reads as 139 and an
     * unset sp min as 90. A limit of exactly 0 can't be expressed, because it is always replaced.
     */
    public int getSpMaxValue() {
        return spMaxValue == 0 ? 139 : spMaxValue;
    }

    public void setSpMaxValue(int spMaxValue) {
        this.spMaxValue = spMaxValue;
    }

    public int getSpMinValue() {
        return spMinValue == 0 ? 90 : spMinValue;
    }

    public void setSpMinValue(int spMinValue) {
        this.spMinValue = spMinValue;
    }

    public int getDpMaxValue() {
        return dpMaxValue == 0 ? 89 : dpMaxValue;
    }

    public void setDpMaxValue(int dpMaxValue) {
        this.dpMaxValue = dpMaxValue;
    }

    public int getDpMinValue() {
        return dpMinValue == 0 ? 60 : dpMinValue;
    }

    public void setDpMinValue(int dpMinValue) {
        this.dpMinValue = dpMinValue;
    }

    /**
     * With no setter calls, the oxygen limits read as a range of 95 to 100.
     */
    public int getBoMaxValue() {
        return boMaxValue == 0 ? 100 : boMaxValue;
    }

    public void setBoMaxValue(int boMaxValue) {
        this.boMaxValue = boMaxValue;
    }

    public int getBoMinValue() {
        return boMinValue == 0 ? 95 : boMinValue;
    }

    public void setBoMinValue(int boMinValue) {
        this.boMinValue = boMinValue;
    }

    public int getPrMaxValue() {
        return prMaxValue == 0 ? 100 : prMaxValue;
    }

    public void setPrMaxValue(int prMaxValue) {
        this.prMaxValue = prMaxValue;
    }

    /**
     * Each default is its own literal in its own getter, so changing the pulse min of 60 leaves
     * the dp min default of 60 as it is.
     */
    public int getPrMinValue() {
        return prMinValue == 0 ? 60 : prMinValue;
    }

    public void setPrMinValue(int prMinValue) {
        this.prMinValue = prMinValue;
    }

}
