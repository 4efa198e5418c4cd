/*
 * Holds one keeper record as a flat, mutable set of fields, each read and written only through its
 * own getter and setter, with no validation, conversion or cross-field checks. Numeric fields
 * start at 0 and String fields at null until set, so a caller cannot tell an unset int from an
 * explicit 0. Several facts are kept twice, as a numeric id and a text name or value (province,
 * city, work province, work city, constellation, zodiac, ethnic, education, religion, zz_face),
 * and nothing here keeps the two halves in step. Because the class is Serializable and no field is
 * transient, every instance field is part of its serialized form.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * Description:看护列表
 */
public class KeeperListBean implements Serializable {

    /**
     * id, sales_id, company_id and the later infoId and keeper_id are long, while the other id
     * fields are int; passing a long into an int setter needs an explicit cast, which silently
     * drops high bits for values above 2147483647.
     */
    private long id;
    private String name;
    /**
     * card_id and certificate_id are separate String fields, so setting one never fills or checks
     * the other.
     */
    private String card_id;
    /**
     * education stores a number and educationValue stores text; they are set independently, so a
     * caller that changes one must update the other itself if both should agree.
     */
    private int education;
    private String mobile;
    private int age;
    /**
     * The spelling wark_age carries into getWark_age and setWark_age, so renaming it means
     * changing the field and both accessors together.
     */
    private int wark_age;
    /**
     * Each place is stored as an int id plus a String name, for home province and city here and
     * work province and city below; no lookup links them, so a name is only as current as the last
     * call to its own setter.
     */
    private int province_id;
    private String province_name;
    private int city_id;
    private String city_name;
    /**
     * No constants or range checks limit type, online, inhouse, onhouse or the other int fields,
     * so any int is accepted and an unset one reads as 0.
     */
    private int type;
    private int constellation_id;
    private String constellation_name;
    private int work_province_id;
    private String work_province_name;
    private int work_city_id;
    private String work_city_name;
    private String avatar_image;
    private String desc;
    private long sales_id;
    private String sales_name;
    /**
     * salary is a whole int with no unit or currency recorded in this class.
     */
    private int salary;
    private long company_id;
    /**
     * create_time is kept as a String, so it is never parsed or validated here and sorts only as
     * text, not as a time.
     */
    private String create_time;
    private int online;
    private int zz_face;
    private int zodiac_id;
    private String zodiac_name;
    private String specialty;
    private int ethnic_id;
    private String ethnic_name;
    /**
     * height and weight are plain ints with no unit stored, while boold is free text.
     */
    private int height;
    private int weight;
    private String boold;
    /**
     * language and skilled each have a companion field, language_t and skilled_t below, with
     * separate accessors and no link between the two.
     */
    private int language;
    private int skilled;
    /**
     * Each image field holds a single String, not a list.
     */
    private String work_img;
    private String honor_img;
    private String document_img;
    private int religion;
    private int inhouse;
    private int onhouse;
   private  int praise;
    /**
     * These three text values are null until their own setter runs, even when the matching
     * education, religion or zz_face int has been set.
     */
    private String educationValue;
    private String religionValue;
    private String zz_faceValue;
    private int count;
    private String certificate_id;

    /**
     * language_t and skilled_t are declared apart from the other fields but are ordinary instance
     * fields, serialized and defaulted to 0 like the rest.
     */
    private int language_t;

    private int skilled_t;

    public int getLanguage_t() {
        return language_t;
    }

    public void setLanguage_t(int language_t) {
        this.language_t = language_t;
    }

    public int getSkilled_t() {
        return skilled_t;
    }

    public void setSkilled_t(int skilled_t) {
        this.skilled_t = skilled_t;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getCertificate_id() {
        return certificate_id;
    }

    public void setCertificate_id(String certificate_id) {
        this.certificate_id = certificate_id;
    }




    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWark_age() {
        return wark_age;
    }

    public void setWark_age(int wark_age) {
        this.wark_age = wark_age;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public int getWork_province_id() {
        return work_province_id;
    }

    public void setWork_province_id(int work_province_id) {
        this.work_province_id = work_province_id;
    }

    public String getWork_province_name() {
        return work_province_name;
    }

    public void setWork_province_name(String work_province_name) {
        this.work_province_name = work_province_name;
    }

    public int getWork_city_id() {
        return work_city_id;
    }

    public void setWork_city_id(int work_city_id) {
        this.work_city_id = work_city_id;
    }

    public String getWork_city_name() {
        return work_city_name;
    }

    public void setWork_city_name(String work_city_name) {
        this.work_city_name = work_city_name;
    }

    public String getAvatar_image() {
        return avatar_image;
    }

    public void setAvatar_image(String avatar_image) {
        this.avatar_image = avatar_image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getSales_id() {
        return sales_id;
    }

    public void setSales_id(long sales_id) {
        this.sales_id = sales_id;
    }

    public String getSales_name() {
        return sales_name;
    }

    public void setSales_name(String sales_name) {
        this.sales_name = sales_name;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    /**
     * onhouse and inhouse are independent ints; setting one leaves the other untouched.
     */
    public int getOnhouse() {
        return onhouse;
    }

    public void setOnhouse(int onhouse) {
        this.onhouse = onhouse;
    }

    public int getInhouse() {
        return inhouse;
    }

    public void setInhouse(int inhouse) {
        this.inhouse = inhouse;
    }

    /**
     * Returns only the text stored by setZz_faceValue; it is never derived from zz_face.
     */
    public String getZz_faceValue() {
        return zz_faceValue;
    }

    public void setZz_faceValue(String zz_faceValue) {
        this.zz_faceValue = zz_faceValue;
    }

    public String getEducationValue() {
        return educationValue;
    }

    public void setEducationValue(String educationValue) {
        this.educationValue = educationValue;
    }

    public String getReligionValue() {
        return religionValue;
    }

    public void setReligionValue(String religionValue) {
        this.religionValue = religionValue;
    }

    /**
     * infoId and keeper_id sit after most accessors yet are normal instance fields; they are
     * distinct from id, and nothing here copies one into another.
     */
    private long infoId;

    private long keeper_id;

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public long getKeeper_id() {
        return keeper_id;
    }

    public void setKeeper_id(long keeper_id) {
        this.keeper_id = keeper_id;
    }

    /**
     * Zodiac and constellation follow the same id-plus-name pattern as the places above, with each
     * half set separately.
     */
    public int getZodiac_id() {
        return zodiac_id;
    }

    public void setZodiac_id(int zodiac_id) {
        this.zodiac_id = zodiac_id;
    }

    public String getZodiac_name() {
        return zodiac_name;
    }

    public void setZodiac_name(String zodiac_name) {
        this.zodiac_name = zodiac_name;
    }

    public int getConstellation_id() {
        return constellation_id;
    }

    public void setConstellation_id(int constellation_id) {
        this.constellation_id = constellation_id;
    }

    public String getConstellation_name() {
        return constellation_name;
    }

    public void setConstellation_name(String constellation_name) {
        this.constellation_name = constellation_name;
    }

    public int getZz_face() {
        return zz_face;
    }

    public void setZz_face(int zz_face) {
        this.zz_face = zz_face;
    }


    /**
     * getCount returns whatever setCount last stored; the class never counts anything itself.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * ethnic_id and ethnic_name are stored separately, so an id change does not refresh the name.
     */
    public int getEthnic_id() {
        return ethnic_id;
    }

    public void setEthnic_id(int ethnic_id) {
        this.ethnic_id = ethnic_id;
    }

    public String getEthnic_name() {
        return ethnic_name;
    }

    public void setEthnic_name(String ethnic_name) {
        this.ethnic_name = ethnic_name;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Returns the boold text exactly as stored, or null if never set.
     */
    public String getBoold() {
        return boold;
    }

    public void setBoold(String boold) {
        this.boold = boold;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getSkilled() {
        return skilled;
    }

    public void setSkilled(int skilled) {
        this.skilled = skilled;
    }

    public String getWork_img() {
        return work_img;
    }

    public void setWork_img(String work_img) {
        this.work_img = work_img;
    }

    public String getHonor_img() {
        return honor_img;
    }

    public void setHonor_img(String honor_img) {
        this.honor_img = honor_img;
    }

    public String getDocument_img() {
        return document_img;
    }

    public void setDocument_img(String document_img) {
        this.document_img = document_img;
    }

    /**
     * religion holds the number and religionValue, set earlier, holds the text; neither setter
     * touches the other.
     */
    public int getReligion() {
        return religion;
    }

    public void setReligion(int religion) {
        this.religion = religion;
    }

    /**
     * praise is an int counter-like value that this class only stores and returns, never
     * increments.
     */
    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
