/*
 * Response wrapper that adds a single DataBean payload under data to whatever BaseEntity carries.
 * DataBean groups one record's identifiers, two display-date strings and several integer status
 * values. Nothing here converts or checks values: callers read them through the getters after the
 * object is filled elsewhere.
 */
package com.telnonia.baselib.data;

import com.telnonia.baselib.entity.BaseEntity;

public class BsQuestionLoadEntity extends BaseEntity {

    /**
     * Stays null until setData runs, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an outer BsQuestionLoadEntity.
     */
    public static class DataBean {

        private String batchNo;
        /**
         * The int status fields default to 0 when never set, so an unset status cannot be told
         * apart from a stored 0. No range of accepted values is enforced here.
         */
        private int bodyStatus;
        /**
         * Date fields are kept as display strings and are not parsed; createDateShow and
         * updateDateShow may be null.
         */
        private String createDateShow;
        private int foodStatus;
        /**
         * The id, batchNo and userId strings are separate values; nothing here checks that they
         * are present or relate to each other.
         */
        private String id;
        private int payStatus;
        private int sportStatus;
        private int spriteStatus;
        private String updateDateShow;
        private String userId;
        private int yjStatus;

        public String getBatchNo() {
            return batchNo;
        }

        public int getBodyStatus() {
            return bodyStatus;
        }

        public String getCreateDateShow() {
            return createDateShow;
        }

        public int getFoodStatus() {
            return foodStatus;
        }

        public String getId() {
            return id;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getSportStatus() {
            return sportStatus;
        }

        public int getSpriteStatus() {
            return spriteStatus;
        }

        public String getUpdateDateShow() {
            return updateDateShow;
        }

        public String getUserId() {
            return userId;
        }

        public int getYjStatus() {
            return yjStatus;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public void setBodyStatus(int bodyStatus) {
            this.bodyStatus = bodyStatus;
        }

        public void setCreateDateShow(String createDateShow) {
            this.createDateShow = createDateShow;
        }

        public void setFoodStatus(int foodStatus) {
            this.foodStatus = foodStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setSportStatus(int sportStatus) {
            this.sportStatus = sportStatus;
        }

        public void setSpriteStatus(int spriteStatus) {
            this.spriteStatus = spriteStatus;
        }

        public void setUpdateDateShow(String updateDateShow) {
            this.updateDateShow = updateDateShow;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setYjStatus(int yjStatus) {
            this.yjStatus = yjStatus;
        }
    }
}
