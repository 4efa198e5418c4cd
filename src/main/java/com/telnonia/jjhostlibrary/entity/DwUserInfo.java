/*
 * Groups one signed-in user's view: status flags, a token, the display names, one current
 * organization plus a list of organizations, and the nested DwUserBean profile. The accessors only
 * read and write fields, so the flags default to false and the references to null until they are
 * set. OrgBean is a static nested class, so its instances exist without any DwUserInfo and can be
 * held in org, in orgs, or in both.
 */
package com.telnonia.jjhostlibrary.entity;

import java.util.List;

public class DwUserInfo {
    private String batchNo;
    private boolean healthPlanStatus;
    private boolean improveStatus;
    private boolean logined;
    /**
     * name and nameShow here are separate from the same-named fields in the nested DwUserBean, and
     * nothing keeps the two pairs equal.
     */
    private String name;
    private String nameShow;
    private OrgBean org;
    /**
     * setOrgs keeps the caller's list reference rather than a copy. Later changes to that list
     * show through getOrgs, and changes made through getOrgs show in the caller's list. The field
     * may also be null.
     */
    private List<OrgBean> orgs;
    private boolean payStatus;
    private String sex;
    private String token;
    /**
     * Nested profile. getUser returns null when no profile was set, so a chained call such as
     * getUser().getId() needs a null check first.
     */
    private DwUserBean user;


    public String getBatchNo() {
        return batchNo;
    }

    public String getName() {
        return name;
    }

    public String getNameShow() {
        return nameShow;
    }

    public OrgBean getOrg() {
        return org;
    }

    public List<OrgBean> getOrgs() {
        return orgs;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public DwUserBean getUser() {
        return user;
    }

    public boolean isHealthPlanStatus() {
        return healthPlanStatus;
    }

    public boolean isImproveStatus() {
        return improveStatus;
    }

    public boolean isLogined() {
        return logined;
    }

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setHealthPlanStatus(boolean healthPlanStatus) {
        this.healthPlanStatus = healthPlanStatus;
    }

    public void setImproveStatus(boolean improveStatus) {
        this.improveStatus = improveStatus;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameShow(String nameShow) {
        this.nameShow = nameShow;
    }

    public void setOrg(OrgBean org) {
        this.org = org;
    }

    public void setOrgs(List<OrgBean> orgs) {
        this.orgs = orgs;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(DwUserBean user) {
        this.user = user;
    }

    /**
     * Organization record of seven text fields with plain accessors. If the same OrgBean object is
     * placed in both org and orgs, a change made through one reference is seen through the other.
     */
    public static class OrgBean {

        private String code;
        private String id;
        private String inviteCode;
        private String name;
        private String securityKey;
        private String securitySecret;
        private String targetOrg;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getName() {
            return name;
        }

        public String getSecurityKey() {
            return securityKey;
        }

        public String getSecuritySecret() {
            return securitySecret;
        }

        public String getTargetOrg() {
            return targetOrg;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecurityKey(String securityKey) {
            this.securityKey = securityKey;
        }

        public void setSecuritySecret(String securitySecret) {
            this.securitySecret = securitySecret;
        }

        public void setTargetOrg(String targetOrg) {
            this.targetOrg = targetOrg;
        }
    }

}
