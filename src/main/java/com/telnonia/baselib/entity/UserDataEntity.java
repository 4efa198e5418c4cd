/*
 * Groups a user's record, profile, points, status flags, health archive and login data into one
 * object. An extra setter builds the login part from JSON.
 */
package com.telnonia.baselib.entity;

import com.telnonia.baselib.utils.JsonUtils2;

public class UserDataEntity {
    /* 健康档案 */
    private BsHealthArchivesEntity mArchivesEntity;

    private UserEntity user;
    private UserInfoEntity userInfo;
    /**
     * accumulatePoints starts at 0 and has no bounds check.
     */
    private int accumulatePoints;
    /**
     * A boolean here, unlike the string status held in LoginInfoEntity.
     */
    private boolean healthPlanStatus;
    private boolean payStatus;
    private boolean hadPayColl;
    private LoginInfoEntity loginInfo;

    /**
     * Separate from loginInfo's own improveStatus; neither value is copied into the other here.
     */
    private boolean improveStatus;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public int getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(int accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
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

    public BsHealthArchivesEntity getmArchivesEntity() {
        return mArchivesEntity;
    }

    public void setmArchivesEntity(BsHealthArchivesEntity mArchivesEntity) {
        this.mArchivesEntity = mArchivesEntity;
    }

    public LoginInfoEntity getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfoEntity loginInfo) {
        this.loginInfo = loginInfo;
    }

    /**
     * Parses json with JsonUtils2 into a new LoginInfoEntity and replaces whatever loginInfo held.
     * A literal setLoginInfo(null) does not compile, because both overloads take a reference type
     * and neither is more specific, so null has to be cast to pick one.
     */
    public void setLoginInfo(String json) {
        this.loginInfo = JsonUtils2.fromJson(json, LoginInfoEntity.class);
    }

    public boolean isImproveStatus() {
        return improveStatus;
    }

    public void setImproveStatus(boolean improveStatus) {
        this.improveStatus = improveStatus;
    }
}
