/*
 * Holds a response whose data is one DataBean record with a code, a mobile number, an int id and
 * type, three date fields and a set of default doctor, login, organization, team and tel name
 * strings. Gson's SerializedName maps the JSON key status onto the Java field statusX. Apart from
 * that mapping the class just stores and returns values, with no checks.
 */
package com.telnonia.usercenter.entity;

import com.google.gson.annotations.SerializedName;
import com.telnonia.baselib.entity.BaseEntity;

public class UcVerificationCodeEntity extends BaseEntity {

    /**
     * Null until set or parsed; getData returns the stored object itself, so edits through it
     * change this entity.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String code;
        private String dateCreate;
        /**
         * Declared Object, unlike the String dateCreate and dateUpdate, so its runtime type is
         * whatever the parser or caller puts in; Gson fills an Object field with a String, Double,
         * Boolean, List, Map or null, so cast only after checking the type.
         */
        private Object dateDelete;
        private String dateUpdate;
        private String defaultDoctorName;
        private String defaultDoctorZc;
        private String defaultDoctorZz;
        private String defaultLoginName;
        private String defaultLoginPass;
        private String defaultOrgName;
        private String defaultTeamName;
        private String defaultTelName;
        /**
         * Primitive ints, so id and type read 0 when absent rather than null, and that 0 cannot be
         * told apart from a real zero.
         */
        private int id;
        private String mobile;
        /**
         * Gson reads and writes this field under the key status, so renaming statusX in Java keeps
         * the JSON unchanged, while changing the annotation value stops the incoming status from
         * binding here.
         */
        @SerializedName("status")
        private String statusX;
        private int type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDateCreate() {
            return dateCreate;
        }

        public void setDateCreate(String dateCreate) {
            this.dateCreate = dateCreate;
        }

        public Object getDateDelete() {
            return dateDelete;
        }

        public void setDateDelete(Object dateDelete) {
            this.dateDelete = dateDelete;
        }

        public String getDateUpdate() {
            return dateUpdate;
        }

        public void setDateUpdate(String dateUpdate) {
            this.dateUpdate = dateUpdate;
        }

        public String getDefaultDoctorName() {
            return defaultDoctorName;
        }

        public void setDefaultDoctorName(String defaultDoctorName) {
            this.defaultDoctorName = defaultDoctorName;
        }

        public String getDefaultDoctorZc() {
            return defaultDoctorZc;
        }

        public void setDefaultDoctorZc(String defaultDoctorZc) {
            this.defaultDoctorZc = defaultDoctorZc;
        }

        public String getDefaultDoctorZz() {
            return defaultDoctorZz;
        }

        public void setDefaultDoctorZz(String defaultDoctorZz) {
            this.defaultDoctorZz = defaultDoctorZz;
        }

        public String getDefaultLoginName() {
            return defaultLoginName;
        }

        public void setDefaultLoginName(String defaultLoginName) {
            this.defaultLoginName = defaultLoginName;
        }

        public String getDefaultLoginPass() {
            return defaultLoginPass;
        }

        public void setDefaultLoginPass(String defaultLoginPass) {
            this.defaultLoginPass = defaultLoginPass;
        }

        public String getDefaultOrgName() {
            return defaultOrgName;
        }

        public void setDefaultOrgName(String defaultOrgName) {
            this.defaultOrgName = defaultOrgName;
        }

        public String getDefaultTeamName() {
            return defaultTeamName;
        }

        public void setDefaultTeamName(String defaultTeamName) {
            this.defaultTeamName = defaultTeamName;
        }

        public String getDefaultTelName() {
            return defaultTelName;
        }

        public void setDefaultTelName(String defaultTelName) {
            this.defaultTelName = defaultTelName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Accessors follow the Java field name, so callers use getStatusX even though the JSON key
         * is status.
         */
        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
