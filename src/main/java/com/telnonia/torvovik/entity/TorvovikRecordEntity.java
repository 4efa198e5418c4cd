/*
 * Plain holder for one record, filled field by field through its setters or by name-based JSON
 * parsing. Getters return the raw value, so unset strings are null and unset numbers are 0. It is
 * not Parcelable, unlike Account and UploadResult, so it cannot be put into an Intent or Bundle as
 * is.
 */
package com.telnonia.torvovik.entity;

public class TorvovikRecordEntity {

    private int id;
    private String hzid;
    private int state;
    private int type;
    private int flag;
    private int consultation_num;
    /**
     * A long, while created and updated are int, so a value larger than an int can hold fits only
     * here.
     */
    private long report_time;
    private int tested;
    private String patient;
    private String condition;
    private String file_url;
    private String file_report;
    private int created;
    private int updated;
    /**
     * The uppercase field name is kept as is. Name-based JSON parsing only fills it from a key
     * spelled exactly RISRAppNum.
     */
    private String RISRAppNum;

    /**
     * Returns null when no value was set, with no "" substitution.
     */
    public String getCondition() {
        return condition;
    }

    public int getConsultation_num() {
        return consultation_num;
    }

    public int getCreated() {
        return created;
    }

    public String getFile_report() {
        return file_report;
    }

    public String getFile_url() {
        return file_url;
    }

    public int getFlag() {
        return flag;
    }

    public String getHzid() {
        return hzid;
    }

    public int getId() {
        return id;
    }

    public String getPatient() {
        return patient;
    }

    public String getRISRAppNum() {
        return RISRAppNum;
    }

    /**
     * Returns 0 when the response carried no value.
     */
    public long getReport_time() {
        return report_time;
    }

    public int getState() {
        return state;
    }

    public int getTested() {
        return tested;
    }

    public int getType() {
        return type;
    }

    public int getUpdated() {
        return updated;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setConsultation_num(int consultation_num) {
        this.consultation_num = consultation_num;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setFile_report(String file_report) {
        this.file_report = file_report;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHzid(String hzid) {
        this.hzid = hzid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPatient(String patient) {
        this.patient = patient;
    }

    public void setRISRAppNum(String RISRAppNum) {
        this.RISRAppNum = RISRAppNum;
    }

    public void setReport_time(long report_time) {
        this.report_time = report_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTested(int tested) {
        this.tested = tested;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }
}
