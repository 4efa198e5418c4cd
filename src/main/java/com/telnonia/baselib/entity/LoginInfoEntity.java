/*
 * Holds login data: two tokens, mobile, name, sex, status flags, one current org plus a list of
 * orgs, and an EcgBean with an ip and a user id. Every member is a plain getter or setter except
 * getHealthPlanStatuOfInt, which turns the healthPlanStatu string into a small int code.
 * UserDataEntity can build one of these from JSON.
 */
package com.telnonia.baselib.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 登录信息
 */
public class LoginInfoEntity {

        private String batchNo;
        private String healthPlanStatu;
        private String mobile; // 手机号
        /**
         * token and yywToken are distinct strings, and setting one never touches the other.
         */
        private String token;
        private String name;
        private String yywToken;
        /**
         * logined and improveStatus are independent booleans that default to false. No method here
         * sets either of them from the other or from the token.
         */
        private boolean logined;
        private EcgBean ecg;
        private boolean improveStatus;
        /**
         * org and orgs are separate fields, so org need not be an element of orgs, and nothing
         * here keeps the two in step.
         */
        private OrgBean org;
        private List<OrgBean> orgs;
        /**
         * sex is free text; no mapping to a code is done here.
         */
        private String sex;

        public String getBatchNo() {
                return batchNo;
        }

        public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
        }

        public String getHealthPlanStatu() {
                return healthPlanStatu;
        }

        public void setHealthPlanStatu(String healthPlanStatu) {
                this.healthPlanStatu = healthPlanStatu;
        }

        /**
         * Maps the status string to 0, 1 or 2 by exact, case-sensitive matches: "no-screening"
         * gives 0, "screen_no_completed" gives 1 and "purchased" gives 2. Anything else, including
         * null or a different case such as "Purchased", falls through to the initial 0, so 0
         * covers both the first status and an unrecognised one.
         */
        public int getHealthPlanStatuOfInt() {
                int statu = 0;
                // TextUtils.equals accepts null on either side, so a missing status fails each
                // test instead of throwing.
                if (TextUtils.equals("no-screening", healthPlanStatu)) {
                        statu = 0;
                } else if (TextUtils.equals("screen_no_completed", healthPlanStatu)
                        || TextUtils.equals("no-screening", healthPlanStatu)) {
                        statu = 1;
                } else if (TextUtils.equals("purchased", healthPlanStatu)) {
                        statu = 2;
                }
                return statu;
        }

        public String getMobile() {
                return mobile;
        }

        public void setMobile(String mobile) {
                this.mobile = mobile;
        }

        public String getToken() {
                return token;
        }

        public void setToken(String token) {
                this.token = token;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public String getYywToken() {
                return yywToken;
        }

        public void setYywToken(String yywToken) {
                this.yywToken = yywToken;
        }

        public boolean isLogined() {
                return logined;
        }

        public void setLogined(boolean logined) {
                this.logined = logined;
        }

        public EcgBean getEcg() {
                return ecg;
        }

        public void setEcg(EcgBean ecg) {
                this.ecg = ecg;
        }

        public boolean isImproveStatus() {
                return improveStatus;
        }

        public void setImproveStatus(boolean improveStatus) {
                this.improveStatus = improveStatus;
        }

        public OrgBean getOrg() {
                return org;
        }

        public void setOrg(OrgBean org) {
                this.org = org;
        }

        public List<OrgBean> getOrgs() {
                return orgs;
        }

        public void setOrgs(List<OrgBean> orgs) {
                this.orgs = orgs;
        }

        public String getSex() {
                return sex;
        }

        public void setSex(String sex) {
                this.sex = sex;
        }

        /**
         * Nested holder for the ip and userId strings, which are stored unparsed and unchecked.
         */
        public static class EcgBean {

                private String ip;
                private String userId;

                public String getIp() {
                        return ip;
                }

                public void setIp(String ip) {
                        this.ip = ip;
                }

                public String getUserId() {
                        return userId;
                }

                public void setUserId(String userId) {
                        this.userId = userId;
                }
        }

        /**
         * Describes one org: code, id, inviteCode, name, targetOrg and the securityKey and
         * securitySecret pair, all stored as strings with no checks.
         */
        public static class OrgBean{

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

                public void setCode(String code) {
                        this.code = code;
                }

                public String getId() {
                        return id;
                }

                public void setId(String id) {
                        this.id = id;
                }

                public String getInviteCode() {
                        return inviteCode;
                }

                public void setInviteCode(String inviteCode) {
                        this.inviteCode = inviteCode;
                }

                public String getName() {
                        return name;
                }

                public void setName(String name) {
                        this.name = name;
                }

                public String getSecurityKey() {
                        return securityKey;
                }

                public void setSecurityKey(String securityKey) {
                        this.securityKey = securityKey;
                }

                public String getSecuritySecret() {
                        return securitySecret;
                }

                public void setSecuritySecret(String securitySecret) {
                        this.securitySecret = securitySecret;
                }

                public String getTargetOrg() {
                        return targetOrg;
                }

                public void setTargetOrg(String targetOrg) {
                        this.targetOrg = targetOrg;
                }
        }
}
