/*
 * Wraps a list of weight records for a sectioned list. Each DataBean extends SectionEntity, so an
 * entry is built either as a header row from a header string or as a content row from another
 * DataBean. The record fields (device id, user number, weight, sn and time added) are Strings set
 * one by one through setters. A boolean flag defaults to false on every row until setCheck changes
 * it.
 */
package com.telnonia.lsweight.lsdevices.data;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.widget.baseadapter.entity.SectionEntity;

import java.util.List;

public class LsClaimListEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends SectionEntity<DataBean> {

        private String id;
        private String deviceId;
        private String userNo;
        private String weight;
        private String sn;
        private String addTime;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * This is declared after its accessors and starts false for both header and content rows.
         */
        private boolean isCheck;

        public String getId() {
            return id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getWeight() {
            return weight;
        }

        public String getSn() {
            return sn;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * Builds a section header row: the String goes to SectionEntity, and this bean's record
         * fields stay null.
         */
        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Hands item to SectionEntity only; this constructor does not copy id, weight or the other
         * record fields from item, so they start as null here.
         */
        public DataBean(DataBean item) {
            super(item);
        }

        public static class WeightBean{
        }
    }
}
