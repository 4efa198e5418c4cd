/*
 * Holds one user registration as mutable scalar fields plus four parallel lists of child details:
 * c_gender, c_birthday, c_name and c_id. Nothing ties the lists together, so code that reads them
 * by a shared index must itself make sure they have the same length and order. toString builds a
 * single-line text of every field, with String values in single quotes and lists printed through
 * their own toString.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * description：注册用户
 */
public class RegUserBean {


    /**
     * id is a long whose accessors are declared further down, after the list accessors.
     */
    private long id;
    private String mobile;
    private String nickname;
    private String password;
    /**
     * is_gl, code, gender, is_children and incubation_state are plain ints with no enforced range;
     * an unset one reads as 0.
     */
    private int is_gl;
    private int code;
    private int gender;
    private int is_children;
    private int incubation_state;
    private int average_menstrual_period;
    /**
     * last_menstrual_perio and expected_date_of_childbirth are Strings, so no date format or
     * ordering between them is checked here.
     */
    private String last_menstrual_perio;
    private String expected_date_of_childbirth;
    /**
     * Elements are Integer objects rather than int, so unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> c_gender;
    private List<String> c_birthday;
    private List<String> c_name;
    /**
     * Same as c_gender: Long elements unbox to long and fail on null.
     */
    private List<Long> c_id;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIs_gl() {
        return is_gl;
    }

    public void setIs_gl(int is_gl) {
        this.is_gl = is_gl;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIs_children() {
        return is_children;
    }

    public void setIs_children(int is_children) {
        this.is_children = is_children;
    }

    public int getIncubation_state() {
        return incubation_state;
    }

    public void setIncubation_state(int incubation_state) {
        this.incubation_state = incubation_state;
    }

    public int getAverage_menstrual_period() {
        return average_menstrual_period;
    }

    public void setAverage_menstrual_period(int average_menstrual_period) {
        this.average_menstrual_period = average_menstrual_period;
    }

    public String getLast_menstrual_perio() {
        return last_menstrual_perio;
    }

    public void setLast_menstrual_perio(String last_menstrual_perio) {
        this.last_menstrual_perio = last_menstrual_perio;
    }

    public String getExpected_date_of_childbirth() {
        return expected_date_of_childbirth;
    }

    public void setExpected_date_of_childbirth(String expected_date_of_childbirth) {
        this.expected_date_of_childbirth = expected_date_of_childbirth;
    }

    /**
     * List getters return the stored reference, so edits to the returned list change this bean.
     */
    public List<Integer> getC_gender() {
        return c_gender;
    }

    public void setC_gender(List<Integer> c_gender) {
        this.c_gender = c_gender;
    }

    public List<String> getC_birthday() {
        return c_birthday;
    }

    public void setC_birthday(List<String> c_birthday) {
        this.c_birthday = c_birthday;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Long> getC_id() {
        return c_id;
    }

    public void setC_id(List<Long> c_id) {
        this.c_id = c_id;
    }

    public List<String> getC_name() {
        return c_name;
    }

    public void setC_name(List<String> c_name) {
        this.c_name = c_name;
    }

    /**
     * Concatenation turns null into the text null, so an unset mobile prints as mobile='null'
     * while an unset list prints as c_name=null without quotes.
     */
    @Override
    public String toString() {
        return "RegUserBean{" +
                "id=" + id +
                ", mobile='" + mobile + '\'' +
                ", nickname='" + nickname + '\'' +
                ", password='" + password + '\'' +
                ", is_gl=" + is_gl +
                ", code=" + code +
                ", gender=" + gender +
                ", is_children=" + is_children +
                ", incubation_state=" + incubation_state +
                ", average_menstrual_period=" + average_menstrual_period +
                ", last_menstrual_perio='" + last_menstrual_perio + '\'' +
                ", expected_date_of_childbirth='" + expected_date_of_childbirth + '\'' +
                ", c_gender=" + c_gender +
                ", c_birthday=" + c_birthday +
                ", c_name=" + c_name +
                ", c_id=" + c_id +
                '}';
    }
}
