/*
 * Holds one full body-composition record. It has measured values such as weight, bmi, water and
 * muscle, stored scores such as bodyScore and bodyAge, and for many values a companion Label
 * field. Every field is a String, so numbers arrive unparsed and absent values are null. The class
 * is a flat bean with a getter and setter per field and no logic, so any pairing between a value
 * and its label, or between the several date and time fields, is kept only by whoever fills it.
 */
package com.telnonia.lsweight.lsdevices.entity;

public class WeightInfoDto {

    /**
     * addTime, mdate, monthDay and hourMin each hold a separate piece of timing text; none is
     * derived from another here, so setting one leaves the others unchanged.
     */
    private String addTime;
    private String age;
    /**
     * ageOffset and ageOffsetLabel follow the value-plus-label pattern used through this class:
     * two independent Strings, each set by its own setter.
     */
    private String ageOffset;
    private String ageOffsetLabel;
    private String basalMetabolism;
    private String basalMetabolismLabel;
    /**
     * beatPercent is held as text; any percentage arithmetic needs parsing first.
     */
    private String beatPercent;
    /**
     * bfm and ffm each pair with a Label field; no value here is computed from weight or from
     * another field.
     */
    private String bfm;
    private String bfmLabel;
    private String bmi;
    private String bmiLabel;
    private String bodyAge;
    private String bodyFatRate;
    private String bodyFatRateLabel;
    /**
     * bodyScore, bodyStyle and bodyAge are stored results, not computed from the measurements in
     * this class.
     */
    private String bodyScore;
    private String bodyStyle;
    private String bone;
    private String boneLabel;
    private String fatControl;
    private String ffm;
    private String ffmLabel;
    private String height;
    private String hourMin;
    private String id;
    /**
     * label stands apart from the per-value Label fields and is not tied to any one value.
     */
    private String label;
    private String mdate;
    private String monthDay;
    private String muscle;
    /**
     * fatControl and muscleControl are kept as text with no sign or unit enforced.
     */
    private String muscleControl;
    private String muscleLabel;
    private String pbf;
    private String protein;
    private String proteinLabel;
    private String rateOfMuscle;
    private String rateOfMuscleLabel;
    /**
     * resistanceFifty and resistanceFive are two independent resistance readings kept as text;
     * callers needing numbers must parse each and handle null.
     */
    private String resistanceFifty;
    private String resistanceFive;
    /**
     * sex is free text; no set of allowed values is enforced.
     */
    private String sex;
    private String skeletonMuscle;
    private String skeletonMuscleLabel;
    private String userId;
    /**
     * visceralFat, visceralFatLabel and visceralFatLevel are three separate Strings; the level is
     * not derived from the value here.
     */
    private String visceralFat;
    private String visceralFatLabel;
    private String visceralFatLevel;
    private String water;
    private String waterLabel;
    private String weight;

    /**
     * Getters return the stored reference directly, with no default substituted for null, unlike
     * LsResult which maps a null msg or data to an empty string.
     */
    public String getAddTime() {
        return addTime;
    }

    public String getAge() {
        return age;
    }

    public String getAgeOffset() {
        return ageOffset;
    }

    public String getAgeOffsetLabel() {
        return ageOffsetLabel;
    }

    public String getBasalMetabolism() {
        return basalMetabolism;
    }

    public String getBasalMetabolismLabel() {
        return basalMetabolismLabel;
    }

    public String getBeatPercent() {
        return beatPercent;
    }

    public String getBfm() {
        return bfm;
    }

    public String getBfmLabel() {
        return bfmLabel;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBmiLabel() {
        return bmiLabel;
    }

    public String getBodyAge() {
        return bodyAge;
    }

    public String getBodyFatRate() {
        return bodyFatRate;
    }

    public String getBodyFatRateLabel() {
        return bodyFatRateLabel;
    }

    public String getBodyScore() {
        return bodyScore;
    }

    public String getBodyStyle() {
        return bodyStyle;
    }

    public String getBone() {
        return bone;
    }

    public String getBoneLabel() {
        return boneLabel;
    }

    public String getFatControl() {
        return fatControl;
    }

    public String getFfm() {
        return ffm;
    }

    public String getFfmLabel() {
        return ffmLabel;
    }

    /**
     * height is kept per record, so a list of records may carry different heights.
     */
    public String getHeight() {
        return height;
    }

    public String getHourMin() {
        return hourMin;
    }

    public String getId() {
        return id;
    }

    /**
     * getLabel returns the general label, not any of the per-value Label fields.
     */
    public String getLabel() {
        return label;
    }

    public String getMdate() {
        return mdate;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public String getMuscle() {
        return muscle;
    }

    public String getMuscleControl() {
        return muscleControl;
    }

    public String getMuscleLabel() {
        return muscleLabel;
    }

    /**
     * pbf sits beside bodyFatRate as another String; the class does not relate the two.
     */
    public String getPbf() {
        return pbf;
    }

    public String getProtein() {
        return protein;
    }

    public String getProteinLabel() {
        return proteinLabel;
    }

    public String getRateOfMuscle() {
        return rateOfMuscle;
    }

    public String getRateOfMuscleLabel() {
        return rateOfMuscleLabel;
    }

    public String getResistanceFifty() {
        return resistanceFifty;
    }

    public String getResistanceFive() {
        return resistanceFive;
    }

    public String getSex() {
        return sex;
    }

    public String getSkeletonMuscle() {
        return skeletonMuscle;
    }

    public String getSkeletonMuscleLabel() {
        return skeletonMuscleLabel;
    }

    public String getUserId() {
        return userId;
    }

    public String getVisceralFat() {
        return visceralFat;
    }

    public String getVisceralFatLabel() {
        return visceralFatLabel;
    }

    public String getVisceralFatLevel() {
        return visceralFatLevel;
    }

    public String getWater() {
        return water;
    }

    public String getWaterLabel() {
        return waterLabel;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Setters accept any String, including null or non-numeric text, and do not touch any related
     * Label field, so a caller updating a value should set its label too if the two must stay in
     * step.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeOffset(String ageOffset) {
        this.ageOffset = ageOffset;
    }

    public void setAgeOffsetLabel(String ageOffsetLabel) {
        this.ageOffsetLabel = ageOffsetLabel;
    }

    public void setBasalMetabolism(String basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public void setBasalMetabolismLabel(String basalMetabolismLabel) {
        this.basalMetabolismLabel = basalMetabolismLabel;
    }

    public void setBeatPercent(String beatPercent) {
        this.beatPercent = beatPercent;
    }

    public void setBfm(String bfm) {
        this.bfm = bfm;
    }

    public void setBfmLabel(String bfmLabel) {
        this.bfmLabel = bfmLabel;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setBmiLabel(String bmiLabel) {
        this.bmiLabel = bmiLabel;
    }

    public void setBodyAge(String bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBodyFatRate(String bodyFatRate) {
        this.bodyFatRate = bodyFatRate;
    }

    public void setBodyFatRateLabel(String bodyFatRateLabel) {
        this.bodyFatRateLabel = bodyFatRateLabel;
    }

    public void setBodyScore(String bodyScore) {
        this.bodyScore = bodyScore;
    }

    public void setBodyStyle(String bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    public void setBone(String bone) {
        this.bone = bone;
    }

    public void setBoneLabel(String boneLabel) {
        this.boneLabel = boneLabel;
    }

    public void setFatControl(String fatControl) {
        this.fatControl = fatControl;
    }

    public void setFfm(String ffm) {
        this.ffm = ffm;
    }

    public void setFfmLabel(String ffmLabel) {
        this.ffmLabel = ffmLabel;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHourMin(String hourMin) {
        this.hourMin = hourMin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public void setMuscle(String muscle) {
        this.muscle = muscle;
    }

    public void setMuscleControl(String muscleControl) {
        this.muscleControl = muscleControl;
    }

    public void setMuscleLabel(String muscleLabel) {
        this.muscleLabel = muscleLabel;
    }

    public void setPbf(String pbf) {
        this.pbf = pbf;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setProteinLabel(String proteinLabel) {
        this.proteinLabel = proteinLabel;
    }

    public void setRateOfMuscle(String rateOfMuscle) {
        this.rateOfMuscle = rateOfMuscle;
    }

    public void setRateOfMuscleLabel(String rateOfMuscleLabel) {
        this.rateOfMuscleLabel = rateOfMuscleLabel;
    }

    public void setResistanceFifty(String resistanceFifty) {
        this.resistanceFifty = resistanceFifty;
    }

    public void setResistanceFive(String resistanceFive) {
        this.resistanceFive = resistanceFive;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSkeletonMuscle(String skeletonMuscle) {
        this.skeletonMuscle = skeletonMuscle;
    }

    public void setSkeletonMuscleLabel(String skeletonMuscleLabel) {
        this.skeletonMuscleLabel = skeletonMuscleLabel;
    }

    /**
     * userId is text here, so comparing it with ids held elsewhere needs equals rather than ==.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVisceralFat(String visceralFat) {
        this.visceralFat = visceralFat;
    }

    public void setVisceralFatLabel(String visceralFatLabel) {
        this.visceralFatLabel = visceralFatLabel;
    }

    public void setVisceralFatLevel(String visceralFatLevel) {
        this.visceralFatLevel = visceralFatLevel;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public void setWaterLabel(String waterLabel) {
        this.waterLabel = waterLabel;
    }

    /**
     * Replacing weight leaves bmi, bodyFatRate and the other stored values unchanged; they are not
     * recomputed from it.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }
}
