/*
 * Collects one search request's settings as Strings: a type, paging values, work location, service
 * dates and length, salary and work-age floors, personal criteria and three ordering choices. Only
 * type, currentPage and pageSize start with values; every other field is null until a setter fills
 * it. Nothing is parsed or checked here, so numbers and dates travel as text exactly as set, and
 * toString dumps the whole state.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding or removing a field changes the
 * computed id, and older serialized filters will not read back.
 */
public class HFilterBean implements Serializable {
    /**
     * Each new instance starts with type "1", page "1" and page size "10". Paging is kept as text,
     * so moving to the next page means parsing currentPage, adding one and storing the result back
     * as a String, for example "1" to "2". Nothing here does that.
     */
    private String type = "1";
    private String currentPage = "1";// 分页使用
    private String pageSize = "10";// 分页使用

    /**
     * Work location ids are separate from province_id and city_id below; setting one pair leaves
     * the other unchanged.
     */
    private String work_province_id;// 省Id
    private String work_city_id;// 城市Id
    /**
     * Dates are stored as raw text; no format or order check ties the end date to the start date
     * or to days.
     */
    private String serviceStartDate;// 服务开始日期
    private String serviceEndDate;//  服务结束日期
    private String days;//  服务天数
    /**
     * Floors such as salaryStart, workAgeStart, heightStart and ageStart hold one value each; no
     * matching end field exists in this class.
     */
    private String salaryStart;// 月薪最低
    private String workAgeStart;// 工作年限

    private String province_id;
    private String city_id;
    private String education; //学历
    private String boold;//血型
    /**
     * Each personal criterion holds a single value as text; these names match the option list
     * fields of ConditionBean.EntityBean.
     */
    private String constellation_id;//星座
    private String zz_face;//阿姨质量
    private String religion;//宗教
    private String ethnic_id;//民族
    private String disposition;//性格
    private String heightStart;//身高
    private String ageStart;//年龄
    private String zodiac_id;
    /**
     * The three ordering fields are independent Strings; more than one may be set at once, and
     * nothing here ranks them.
     */
    private String orderByPrice; //价格
    private String orderByZH;//综合
    private String orderByMY;//满意度

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSalaryStart() {
        return salaryStart;
    }

    public void setSalaryStart(String salaryStart) {
        this.salaryStart = salaryStart;
    }

    public String getWorkAgeStart() {
        return workAgeStart;
    }

    public void setWorkAgeStart(String workAgeStart) {
        this.workAgeStart = workAgeStart;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getBoold() {
        return boold;
    }

    public void setBoold(String boold) {
        this.boold = boold;
    }

    public String getConstellation_id() {
        return constellation_id;
    }

    public void setConstellation_id(String constellation_id) {
        this.constellation_id = constellation_id;
    }

    public String getZz_face() {
        return zz_face;
    }

    public void setZz_face(String zz_face) {
        this.zz_face = zz_face;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getEthnic_id() {
        return ethnic_id;
    }

    public void setEthnic_id(String ethnic_id) {
        this.ethnic_id = ethnic_id;
    }

    public String getDisposition() {
        return disposition;
    }

    public void setDisposition(String disposition) {
        this.disposition = disposition;
    }

    public String getHeightStart() {
        return heightStart;
    }

    public void setHeightStart(String heightStart) {
        this.heightStart = heightStart;
    }

    public String getAgeStart() {
        return ageStart;
    }

    public void setAgeStart(String ageStart) {
        this.ageStart = ageStart;
    }

    public String getZodiac_id() {
        return zodiac_id;
    }

    public void setZodiac_id(String zodiac_id) {
        this.zodiac_id = zodiac_id;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getWork_province_id() {
        return work_province_id;
    }

    public void setWork_province_id(String work_province_id) {
        this.work_province_id = work_province_id;
    }

    public String getWork_city_id() {
        return work_city_id;
    }

    public void setWork_city_id(String work_city_id) {
        this.work_city_id = work_city_id;
    }

    public String getOrderByPrice() {
        return orderByPrice;
    }

    public void setOrderByPrice(String orderByPrice) {
        this.orderByPrice = orderByPrice;
    }

    public String getOrderByZH() {
        return orderByZH;
    }

    public void setOrderByZH(String orderByZH) {
        this.orderByZH = orderByZH;
    }

    public String getOrderByMY() {
        return orderByMY;
    }

    public void setOrderByMY(String orderByMY) {
        this.orderByMY = orderByMY;
    }

    /**
     * Prints every field in declaration order, each value in single quotes; a null field appears
     * as 'null'. A fresh instance prints HFilterBean{type='1', currentPage='1', pageSize='10',
     * work_province_id='null', and continues with 'null' for each remaining field. New fields need
     * a line here to show up.
     */
    @Override
    public String toString() {
        return "HFilterBean{" +
                "type='" + type + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", work_province_id='" + work_province_id + '\'' +
                ", work_city_id='" + work_city_id + '\'' +
                ", serviceStartDate='" + serviceStartDate + '\'' +
                ", serviceEndDate='" + serviceEndDate + '\'' +
                ", days='" + days + '\'' +
                ", salaryStart='" + salaryStart + '\'' +
                ", workAgeStart='" + workAgeStart + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", education='" + education + '\'' +
                ", boold='" + boold + '\'' +
                ", constellation_id='" + constellation_id + '\'' +
                ", zz_face='" + zz_face + '\'' +
                ", religion='" + religion + '\'' +
                ", ethnic_id='" + ethnic_id + '\'' +
                ", disposition='" + disposition + '\'' +
                ", heightStart='" + heightStart + '\'' +
                ", ageStart='" + ageStart + '\'' +
                ", zodiac_id='" + zodiac_id + '\'' +
                ", orderByPrice='" + orderByPrice + '\'' +
                ", orderByZH='" + orderByZH + '\'' +
                ", orderByMY='" + orderByMY + '\'' +
                '}';
    }
}
