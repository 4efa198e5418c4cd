/*
 * Holds one user's profile record as plain mutable state: text fields for identity, contact,
 * organization and body measures, an int enable and a boolean improveStatus. Every getter returns
 * its field unchanged and every setter overwrites it with no checks, so any value, null included,
 * is stored as given. No field is computed from another and no state is shared with other objects.
 * The type only carries values: callers fill it through the setters and read them back through the
 * getters, in any order.
 */
package com.telnonia.jjhostlibrary.entity;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has null in every String
 * field, 0 in enable and false in improveStatus until the setters run.
 */
public class DwUserBean {
    private String active_session;
    private String birthday;
    private String channel;
    private String channel_original_id;
    private String email;
    /**
     * Kept as an int, not a boolean. The code gives no meaning to particular values, and 0 is what
     * a caller reads before setEnable is called.
     */
    private int enable;
    private String gender;
    private String icon;
    private String id;
    /**
     * Independent of the improveStatus field in DwUserInfo, so setting one leaves the other
     * unchanged.
     */
    private boolean improveStatus;
    private String institution;
    private String inviteCode;
    private String last_load_date;
    private String mobile;
    private String name;
    private String nameShow;
    private String nickname;
    private String open_id;
    private String organization;
    private String organization_path;
    private String password;
    /**
     * personHeight, personWeight, person_height and person_weight are four separate fields.
     * Writing through one spelling never updates the other, so a reader must know which spelling a
     * given source filled.
     */
    private String personHeight;
    private String personWeight;
    private String person_height;
    private String person_weight;
    private String phone;
    private String place;
    private String qq;
    private String remark;
    private String wchat;

    /**
     * Accessor names keep the underscore spellings of their fields. Under the JavaBeans naming
     * rule getActive_session therefore yields the property active_session, and getOpen_id yields
     * open_id.
     */
    public String getActive_session() {
        return active_session;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannel_original_id() {
        return channel_original_id;
    }

    public String getEmail() {
        return email;
    }

    public int getEnable() {
        return enable;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getInstitution() {
        return institution;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLast_load_date() {
        return last_load_date;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNameShow() {
        return nameShow;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOrganization_path() {
        return organization_path;
    }

    public String getPassword() {
        return password;
    }

    public String getPersonHeight() {
        return personHeight;
    }

    public String getPersonWeight() {
        return personWeight;
    }

    public String getPerson_height() {
        return person_height;
    }

    public String getPerson_weight() {
        return person_weight;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlace() {
        return place;
    }

    public String getQq() {
        return qq;
    }

    public String getRemark() {
        return remark;
    }

    public String getWchat() {
        return wchat;
    }

    /**
     * This boolean accessor uses the is prefix, so under the JavaBeans convention it pairs with
     * setImproveStatus as the property improveStatus.
     */
    public boolean isImproveStatus() {
        return improveStatus;
    }

    public void setActive_session(String active_session) {
        this.active_session = active_session;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannel_original_id(String channel_original_id) {
        this.channel_original_id = channel_original_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImproveStatus(boolean improveStatus) {
        this.improveStatus = improveStatus;
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLast_load_date(String last_load_date) {
        this.last_load_date = last_load_date;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOrganization_path(String organization_path) {
        this.organization_path = organization_path;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonHeight(String personHeight) {
        this.personHeight = personHeight;
    }

    public void setPersonWeight(String personWeight) {
        this.personWeight = personWeight;
    }

    public void setPerson_height(String person_height) {
        this.person_height = person_height;
    }

    public void setPerson_weight(String person_weight) {
        this.person_weight = person_weight;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWchat(String wchat) {
        this.wchat = wchat;
    }
}
