/*
 * Carries a user account record as plain fields: id, password, an enable flag, names, mobile,
 * organization details and three Object-typed fields. Nothing is checked or derived, and each
 * getter returns exactly what was last stored.
 */
package com.telnonia.baselib.entity;

public class UserEntity {

    private String id;
    /**
     * password is held as whatever string is set; no hashing or masking happens here.
     */
    private String password;
    /**
     * enable is an int, not a boolean, so it can hold any value, and this class gives it no fixed
     * meaning.
     */
    private int enable;
    /**
     * last_load_date, open_id and active_session are typed Object, so their contents stay untyped
     * and callers must check the runtime type before casting.
     */
    private Object last_load_date;
    private String nickname;
    private String mobile;
    private Object open_id;
    /**
     * name, nameDetail and nameShow are three unrelated fields, and none is computed from the
     * others.
     */
    private String name;
    private String nameDetail;
    private String nameShow;
    /**
     * organization, organizationName and organization_path are likewise independent strings, with
     * no check that they agree.
     */
    private String organization;
    private String organizationName;
    private String organization_path;
    private Object active_session;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public Object getLast_load_date() {
        return last_load_date;
    }

    public void setLast_load_date(Object last_load_date) {
        this.last_load_date = last_load_date;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getOpen_id() {
        return open_id;
    }

    public void setOpen_id(Object open_id) {
        this.open_id = open_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameDetail() {
        return nameDetail;
    }

    public void setNameDetail(String nameDetail) {
        this.nameDetail = nameDetail;
    }

    public String getNameShow() {
        return nameShow;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganization_path() {
        return organization_path;
    }

    public void setOrganization_path(String organization_path) {
        this.organization_path = organization_path;
    }

    public Object getActive_session() {
        return active_session;
    }

    public void setActive_session(Object active_session) {
        this.active_session = active_session;
    }
}
