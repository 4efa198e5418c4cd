/*
 * Holds a result message and code alongside a list of certificate entries. Each entry keeps one
 * person's certificate number, date, status, ids, name, gender, education and type, plus a nested
 * list of CurriculumBean items. Data moves only through plain setters and getters, with no checks.
 * Every field is whatever the last setter stored, or null or 0 if none was called.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class CertificateBean {

    private String msg;
    /**
     * The code is kept as a String, so comparing it needs equals rather than ==, and the number 0
     * and the text "0" are different values.
     */
    private String code;
    /**
     * The list reference is stored as given and handed back unchanged; it is null until set, so
     * callers should check it before iterating.
     */
    private List<CertInfoBean> certInfo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CertInfoBean> getCertInfo() {
        return certInfo;
    }

    public void setCertInfo(List<CertInfoBean> certInfo) {
        this.certInfo = certInfo;
    }

    /**
     * Static nested type, created independently of any CertificateBean.
     */
    public static class CertInfoBean {

        private String certificate_no;
        private String certificate_date;
        /**
         * Status, type and gender are plain ints with no range check; unset values read as 0.
         */
        private int certificate_status;
        /**
         * Ids are long primitives, so an unset id reads as 0 rather than null.
         */
        private long staff_id;
        private long company_id;
        private long tain_id;
        /**
         * Dates and times are kept as raw Strings; no parsing or format check happens here.
         */
        private String create_time;
        private int cert_type_id;
        private int gender;
        private String id_no;
        private String staff_name;
        private String education;
        private String certificate_name;
        /**
         * Each certificate owns its own CurriculumBean list, exposed through getList and setList;
         * the reference is shared, not copied.
         */
        private List<CurriculumBean> list;

        public String getCertificate_no() {
            return certificate_no;
        }

        public void setCertificate_no(String certificate_no) {
            this.certificate_no = certificate_no;
        }

        public String getCertificate_date() {
            return certificate_date;
        }

        public void setCertificate_date(String certificate_date) {
            this.certificate_date = certificate_date;
        }

        public int getCertificate_status() {
            return certificate_status;
        }

        public void setCertificate_status(int certificate_status) {
            this.certificate_status = certificate_status;
        }

        public long getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(long staff_id) {
            this.staff_id = staff_id;
        }

        public long getCompany_id() {
            return company_id;
        }

        public void setCompany_id(long company_id) {
            this.company_id = company_id;
        }

        public long getTain_id() {
            return tain_id;
        }

        public void setTain_id(long tain_id) {
            this.tain_id = tain_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getCert_type_id() {
            return cert_type_id;
        }

        public void setCert_type_id(int cert_type_id) {
            this.cert_type_id = cert_type_id;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getId_no() {
            return id_no;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getCertificate_name() {
            return certificate_name;
        }

        public void setCertificate_name(String certificate_name) {
            this.certificate_name = certificate_name;
        }

        public List<CurriculumBean> getList() {
            return list;
        }

        public void setList(List<CurriculumBean> list) {
            this.list = list;
        }

    }
}
