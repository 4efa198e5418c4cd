/*
 * Holds the user's stage and baby data with getters and setters; unlike the response beans it can
 * be changed in place, and being Serializable it can be stored whole.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's stage and baby data (stage 0 pregnant, 1 preparing, 2 parenting), kept as "save_state".
 */
public class StateBean implements Serializable {

    private boolean women;
    /**
     * Defaults to 0, so a new StateBean reads as pregnant until setStage is called.
     */
    private int stage;
    private String lastMenstrualPeriod;
    private int guidanceDays;
    private String expectedDate;
    /**
     * These three lists start empty and have no setters, so callers add to the returned lists in
     * place and never get null from these getters.
     */
    private List<String> cBirthday = new ArrayList<>();
    private List<Integer> cGender = new ArrayList<>();
    private List<String> cName = new ArrayList<>();
    /**
     * Has a setter but no getter, so the value can be stored but not read back through this class.
     */
    private String childNickname;
    /**
     * No initializer, so this is null until setChildrenList is called, unlike the three lists
     * above.
     */
    private List<ChildrenBean> childrenList;
    /**
     * Starts at 1, not 0, before any call to setCheckedBaby.
     */
    private int checkedBaby = 1;
    private String mobile;
    private String password;

    public boolean isWomen() {
        return women;
    }

    public void setWomen(boolean women) {
        this.women = women;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getLastMenstrualPeriod() {
        return lastMenstrualPeriod;
    }

    public void setLastMenstrualPeriod(String lastMenstrualPeriod) {
        this.lastMenstrualPeriod = lastMenstrualPeriod;
    }

    public int getGuidanceDays() {
        return guidanceDays;
    }

    public void setGuidanceDays(int guidanceDays) {
        this.guidanceDays = guidanceDays;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public List<String> getcBirthday() {
        return cBirthday;
    }

    public List<Integer> getcGender() {
        return cGender;
    }

    public List<String> getcName() {
        return cName;
    }

    public void setChildNickname(String childNickname) {
        this.childNickname = childNickname;
    }

    public List<ChildrenBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(List<ChildrenBean> childrenList) {
        this.childrenList = childrenList;
    }

    public int getCheckedBaby() {
        return checkedBaby;
    }

    public void setCheckedBaby(int checkedBaby) {
        this.checkedBaby = checkedBaby;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
