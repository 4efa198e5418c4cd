/*
 * Holds a user's profile as received and turns it into a User entity. The account name comes from
 * the login state, and the entity is marked as synchronized and existing on the web.
 */
package com.cynenix.mirhythm.bean;

import com.cynenix.mirhythm.util.AppPreferences2;
import com.cynenix.mirhythm.util.TimeFormatUtil;
import com.cynenix.mirhythm.greendao.User;

import java.util.UUID;

public class UserBean {
    /**
     * 用户手机号
     */
    private String phone = "";
    /**
     * 用户name
     */
    private String patientname = "";
    /**
     * 年龄
     */
    private int age;

    /**
     * 年龄单位
     */
    private String ageUnit;
    /**
     * 体重 值
     */
    private int weight;
    /**
     * 体重单位
     */
    private String weightUnit;
    /**
     * 身高 值
     */
    private int height;
    /**
     * 身高单位
     */
    private String heightUnit;
    /**
     * 性别
     */
    private String sex;

    public UserBean() {

    }

    public User getUser() {
        User user = new User();
        user.setMPatientPhone(phone);
        user.setMPatientName(patientname);

        //年龄》出生年份
        user.setMPatientBirthday(TimeFormatUtil.getYearStartString(age));

        user.setMPatientHeight(height);
        user.setMPatientWeight(weight);

        // Only an exact "F" gives 1; any other value, null among them, gives 0.
        if (sex != null && sex.equals("F")) {
            user.setMPatientSex((byte) 1);
        } else {
            user.setMPatientSex((byte) 0);
        }

        user.setMAccountName(AppPreferences2.getInstance().getLoginState());
        user.setIsSynchronoused(true);
        user.setIsExistInWeb(true);

        // A new random UUID is made on each call, so repeated calls give users with different ids.
        user.setMPatientId(UUID.randomUUID().toString());
        user.setMPatientBloodType((byte) 4);
        return user;
    }
}
