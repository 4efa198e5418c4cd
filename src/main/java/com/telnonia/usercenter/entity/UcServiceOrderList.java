/*
 * Holds a response whose data is a list of DataBean records, each describing one service item for
 * a user with its name, logo, display text, two usage counters and two service address strings.
 * Every member is a plain field with a getter and setter, with no checks or derived values, so
 * whatever the caller or parser stores is returned unchanged.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class UcServiceOrderList extends BaseEntity {


    /**
     * Null until set; getData returns this same list reference, so changes made through it show up
     * here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept apart from h5ServiceAdd; the class chooses neither, so the caller decides which of
         * the two to use.
         */
        private String androidServiceAdd;
        private String h5ServiceAdd;
        private String id;
        private String itemLogoShow;
        /**
         * Primitive int, so a record built without this value reads 0 rather than null; the same
         * holds for totalUseTime.
         */
        private int leftUseTime;
        private String serviceItemId;
        private String serviceItemName;
        private String serviceRemake;
        /**
         * A String beside the two int counters; nothing here computes it from leftUseTime or
         * totalUseTime, so it can disagree with them.
         */
        private String timesShow;
        private int totalUseTime;
        private String userId;

        public String getAndroidServiceAdd() {
            return androidServiceAdd;
        }

        public String getH5ServiceAdd() {
            return h5ServiceAdd;
        }

        public String getId() {
            return id;
        }

        public String getItemLogoShow() {
            return itemLogoShow;
        }

        public int getLeftUseTime() {
            return leftUseTime;
        }

        public String getServiceItemId() {
            return serviceItemId;
        }

        public String getServiceItemName() {
            return serviceItemName;
        }

        public String getServiceRemake() {
            return serviceRemake;
        }

        public String getTimesShow() {
            return timesShow;
        }

        public int getTotalUseTime() {
            return totalUseTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAndroidServiceAdd(String androidServiceAdd) {
            this.androidServiceAdd = androidServiceAdd;
        }

        public void setH5ServiceAdd(String h5ServiceAdd) {
            this.h5ServiceAdd = h5ServiceAdd;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemLogoShow(String itemLogoShow) {
            this.itemLogoShow = itemLogoShow;
        }

        public void setLeftUseTime(int leftUseTime) {
            this.leftUseTime = leftUseTime;
        }

        public void setServiceItemId(String serviceItemId) {
            this.serviceItemId = serviceItemId;
        }

        public void setServiceItemName(String serviceItemName) {
            this.serviceItemName = serviceItemName;
        }

        public void setServiceRemake(String serviceRemake) {
            this.serviceRemake = serviceRemake;
        }

        public void setTimesShow(String timesShow) {
            this.timesShow = timesShow;
        }

        public void setTotalUseTime(int totalUseTime) {
            this.totalUseTime = totalUseTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
