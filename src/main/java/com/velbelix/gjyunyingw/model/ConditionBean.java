/*
 * Holds a message, a success flag and an entity of option lists. The entity has one list of
 * ConditionChildBean per criterion, a CityListBean wrapping provinces, and a separate openCity
 * list of provinces. All three classes implement Serializable, so the whole tree can be written
 * with Java serialization as long as each referenced element object is serializable too. No value
 * is checked or derived; each getter returns exactly what its setter stored.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes it, and earlier serialized forms can no longer be read.
 */
public class ConditionBean implements Serializable {

    private String message;
    /**
     * Primitive boolean: it reads false until set, so an unset flag and an explicit false look the
     * same.
     */
    private boolean success;
    /**
     * Null until set; callers reaching into the option lists must check it first.
     */
    private EntityBean entity;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    /**
     * Static nested class, so it can be built and serialized without an outer ConditionBean. It
     * carries its own Serializable marker because nesting alone does not make it serializable.
     */
    public static class EntityBean implements Serializable {


        private CityListBean cityList;
        /**
         * Each of these list fields has the same name as a String field in HFilterBean, such as
         * education or zodiac_id, so keeping the names aligned when renaming keeps the two easy to
         * match.
         */
        private List<ConditionChildBean> education;
        private List<ConditionChildBean> boold;
        private List<ConditionChildBean> constellation_id;
        private List<ConditionChildBean> zz_face;
        private List<ConditionChildBean> workAgeStart;
        private List<ConditionChildBean> religion;
        private List<ConditionChildBean> ethnic_id;
        private List<ConditionChildBean>salaryStart;
        private List<ConditionChildBean> disposition;
        private List<ConditionChildBean> heightStart;
        private List<ConditionChildBean>ageStart;
        private List<ConditionChildBean> zodiac_id;
        private List<ConditionChildBean> days;
        /**
         * openCity and cityList.province hold the same element type but are independent lists;
         * setting one leaves the other untouched.
         */
        private List<ProvinceBean> openCity;

        public CityListBean getCityList() {
            return cityList;
        }

        public void setCityList(CityListBean cityList) {
            this.cityList = cityList;
        }

        public List<ConditionChildBean> getEducation() {
            return education;
        }

        public void setEducation(List<ConditionChildBean> education) {
            this.education = education;
        }

        public List<ConditionChildBean> getBoold() {
            return boold;
        }

        public void setBoold(List<ConditionChildBean> boold) {
            this.boold = boold;
        }

        public List<ConditionChildBean> getConstellation_id() {
            return constellation_id;
        }

        public void setConstellation_id(List<ConditionChildBean> constellation_id) {
            this.constellation_id = constellation_id;
        }

        public List<ConditionChildBean> getZz_face() {
            return zz_face;
        }

        public void setZz_face(List<ConditionChildBean> zz_face) {
            this.zz_face = zz_face;
        }

        public List<ConditionChildBean> getWorkAgeStart() {
            return workAgeStart;
        }

        public void setWorkAgeStart(List<ConditionChildBean> workAgeStart) {
            this.workAgeStart = workAgeStart;
        }

        public List<ConditionChildBean> getReligion() {
            return religion;
        }

        public void setReligion(List<ConditionChildBean> religion) {
            this.religion = religion;
        }

        public List<ConditionChildBean> getEthnic_id() {
            return ethnic_id;
        }

        public void setEthnic_id(List<ConditionChildBean> ethnic_id) {
            this.ethnic_id = ethnic_id;
        }

        public List<ConditionChildBean> getSalaryStart() {
            return salaryStart;
        }

        public void setSalaryStart(List<ConditionChildBean> salaryStart) {
            this.salaryStart = salaryStart;
        }

        public List<ConditionChildBean> getDisposition() {
            return disposition;
        }

        public void setDisposition(List<ConditionChildBean> disposition) {
            this.disposition = disposition;
        }

        public List<ConditionChildBean> getHeightStart() {
            return heightStart;
        }

        public void setHeightStart(List<ConditionChildBean> heightStart) {
            this.heightStart = heightStart;
        }

        public List<ProvinceBean> getOpenCity() {
            return openCity;
        }

        public void setOpenCity(List<ProvinceBean> openCity) {
            this.openCity = openCity;
        }

        public List<ConditionChildBean> getAgeStart() {
            return ageStart;
        }

        public void setAgeStart(List<ConditionChildBean> ageStart) {
            this.ageStart = ageStart;
        }

        public List<ConditionChildBean> getZodiac_id() {
            return zodiac_id;
        }

        public void setZodiac_id(List<ConditionChildBean> zodiac_id) {
            this.zodiac_id = zodiac_id;
        }

        public List<ConditionChildBean> getDays() {
            return days;
        }

        public void setDays(List<ConditionChildBean> days) {
            this.days = days;
        }


        /**
         * Extra wrapper around a province list, so the province data sits one level deeper than
         * openCity. Reaching it means getCityList().getProvince(), with a null check at each step.
         */
        public static class CityListBean implements Serializable{

            /**
             * Stored and returned by reference; null until set.
             */
            private List<ProvinceBean> province;


            public List<ProvinceBean> getProvince() {
                return province;
            }

            public void setProvince(List<ProvinceBean> province) {
                this.province = province;
            }




        }
    }
}
