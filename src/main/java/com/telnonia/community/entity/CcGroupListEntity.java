/*
 * Response with the user's group list. Each DataBean is one group, and its fields are read-only,
 * filled when the response is parsed.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * My health groups. type is "leader" for a group the user leads; countTrend counts unread posts.
 */
public class CcGroupListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String groupid;
        private String groupname;
        private String imgurl;
        private String guardian;
        private String orgCurrent;
        /**
         * total and countTrend are ints, so a value the response leaves out reads as 0.
         */
        private int total;
        private String type;
        private int countTrend;

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getGuardian() {
            return guardian;
        }

        public String getOrgCurrent() {
            return orgCurrent;
        }

        public int getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public int getCountTrend() {
            return countTrend;
        }
    }
}
