/*
 * Models a group-list response on top of BaseEntity, with its payload held as a list of DataBean.
 * Each DataBean holds one group's identifiers, display name, type, three int counters, two
 * security strings, a hasChild flag and an invite code. Every accessor stores or returns its field
 * as given, with no checks or conversion. TwGroupListAdapter reads the name, the counters and
 * hasChild when it draws a row.
 */
package com.telnonia.temp.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class TwGroupListTempEntity extends BaseEntity {

    /**
     * Null until setData is called, so a caller must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so a bean can be created without an enclosing TwGroupListTempEntity instance.
     */
    public static class DataBean {

        private String code;
        private String id;
        private String name;
        private String type;
        /**
         * The counters default to 0 when never set; TwGroupListAdapter shows normal, exceptions
         * and unwrites in tv_value, tv_value1 and tv_value2.
         */
        private int exceptions;
        private int unwrites;
        private int normal;
        private String securityKey;
        private String securitySecret;
        /**
         * When true, TwGroupListAdapter shows the school icon for this entry instead of the normal
         * group icon.
         */
        private boolean hasChild;
        private String inviteCode;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getExceptions() {
            return exceptions;
        }

        public void setExceptions(int exceptions) {
            this.exceptions = exceptions;
        }

        public int getUnwrites() {
            return unwrites;
        }

        public void setUnwrites(int unwrites) {
            this.unwrites = unwrites;
        }

        public int getNormal() {
            return normal;
        }

        public void setNormal(int normal) {
            this.normal = normal;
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

        public boolean isHasChild() {
            return hasChild;
        }

        public void setHasChild(boolean hasChild) {
            this.hasChild = hasChild;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }
}
