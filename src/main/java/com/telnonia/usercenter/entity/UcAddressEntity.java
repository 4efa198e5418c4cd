/*
 * The response's data is a list with one DataBean per address. Each bean is a plain holder with a
 * getter and setter per field, so a row can be changed in place, for example moved to default with
 * setIsDefault. All fields except isDefault are strings and are kept exactly as received.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Response of the address list. isDefault is 1 for the default address, 0 otherwise.
 */
public class UcAddressEntity extends BaseEntity {

    /**
     * Stays null when the response carries no list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String receiver;
        private String mobile;
        private String location;
        private String detailAddress;
        /**
         * An int that defaults to 0, so a row that never had it set counts as not the default. The
         * order screen's address type keeps the same flag as a String.
         */
        private int isDefault;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
