/*
 * Holds one user's profile as mutable fields, each with a getter and setter: contact handles,
 * birthday, gender, body measurements as strings, several status flags and a points count. The
 * only derived value is getHealthPlanStatusOfInt. It folds healthPlanStatus, payStatus and
 * hadPayColl into a code of 0, 1 or 2, and it writes its inputs to the log at warn level on every
 * call. A new instance has null strings, false flags and zero points, so that method returns 0
 * until the flags are set.
 */
package com.telnonia.baselib.entity;

import com.telnonia.baselib.utils.AppLogger;

public class UserInfoEntity {

    private String id;
    private String phone;
    private String qq;
    private String wchat;
    private String email;
    private String birthday;
    private String gender;
    private String genderName;
    private String icon;
    /**
     * Weight and height are kept as strings, so any arithmetic on them must parse them first.
     */
    private String person_weight;
    private String person_height;
    private String place;
    private String remark;
    private String photo;
    /**
     * This flag, payStatus and hadPayColl are the only inputs to getHealthPlanStatusOfInt; the
     * other booleans are only stored and returned.
     */
    private boolean healthPlanStatus;
    private boolean payStatus;
    private boolean hadPayColl;
    /**
     * Starts at 0 and changes only through its setter; nothing here adds to it.
     */
    private int accumulatePoints;
    private boolean hashabit;
    private boolean sportStatus;
    private boolean dietStatus;
    private String channel;
    private String channel_original_id;

    public UserInfoEntity() {
    }


    /**
     * Returns 0 whenever healthPlanStatus is false, whatever the payment flags say. With
     * healthPlanStatus true, payStatus false gives 1, payStatus true with hadPayColl false gives
     * 1, and all three true gives 2. For example, healthPlanStatus=true, payStatus=true,
     * hadPayColl=false returns 1.
     */
    public int getHealthPlanStatusOfInt() {
        int status = 0;
        if (healthPlanStatus) {
            if (isPayStatus()) {  // 付款的
                if (hadPayColl) {
                    if (healthPlanStatus && hadPayColl) {
                        status = 2;
                    } else {
                        status = 0;
                    }
                } else {
                    status = 1;
                }
            } else {
                status = 1;
            }
        }
        // Runs on every call, so calling this inside a loop or list binding writes one warn line
        // each time; hadPayColl is not part of the message.
        AppLogger.warn("status:" + status + "   healthPlanStatus:" + healthPlanStatus + "   payStatus:" + payStatus);
        return status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWchat() {
        return wchat;
    }

    public void setWchat(String wchat) {
        this.wchat = wchat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderName() {
        return genderName;
    }

    public void setGenderName(String genderName) {
        this.genderName = genderName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPerson_weight() {
        return person_weight;
    }

    public void setPerson_weight(String person_weight) {
        this.person_weight = person_weight;
    }

    public String getPerson_height() {
        return person_height;
    }

    public void setPerson_height(String person_height) {
        this.person_height = person_height;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isHealthPlanStatus() {
        return healthPlanStatus;
    }

    public void setHealthPlanStatus(boolean healthPlanStatus) {
        this.healthPlanStatus = healthPlanStatus;
    }

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isHadPayColl() {
        return hadPayColl;
    }

    public void setHadPayColl(boolean hadPayColl) {
        this.hadPayColl = hadPayColl;
    }

    public int getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(int accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
    }

    public boolean isHashabit() {
        return hashabit;
    }

    public void setHashabit(boolean hashabit) {
        this.hashabit = hashabit;
    }

    public boolean isSportStatus() {
        return sportStatus;
    }

    public void setSportStatus(boolean sportStatus) {
        this.sportStatus = sportStatus;
    }

    public boolean isDietStatus() {
        return dietStatus;
    }

    public void setDietStatus(boolean dietStatus) {
        this.dietStatus = dietStatus;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel_original_id() {
        return channel_original_id;
    }

    public void setChannel_original_id(String channel_original_id) {
        this.channel_original_id = channel_original_id;
    }
}
