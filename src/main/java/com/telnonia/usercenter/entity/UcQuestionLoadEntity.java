/*
 * Models the questionnaire-load response: BaseEntity's fields plus a DataBean holding the record
 * id, user id, batch number, created and updated display strings, and per-section status codes.
 * The statuses are primitive ints and hasDoneZYTZ is a primitive boolean, so any value the source
 * omits reads as 0 or false, which callers can't tell apart from a real 0 or false. No method
 * reads or combines these values.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class UcQuestionLoadEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One questionnaire record: identifiers and pre-formatted date strings, plus one int status
     * per section and for payment.
     */
    public static class DataBean {
        /**
         * The status codes are plain ints with no meaning defined here; each one is 0 until set.
         */
        private int payStatus;
        /**
         * The two date fields are already display text, so they are shown as is and not parsed.
         */
        private String updateDateShow;
        private String id;
        private int foodStatus;
        private int yjStatus;
        private String createDateShow;
        /**
         * Kept as an opaque string; UcHealthReportEntity.DataBean has a field of the same name,
         * but this class doesn't link the two.
         */
        private String batchNo;
        private int sportStatus;
        private int spriteStatus;
        private int bodyStatus;
        private String userId;
        /**
         * Primitive boolean, so it is false unless set; the getter follows the isX naming style.
         */
        private boolean hasDoneZYTZ;

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getUpdateDateShow() {
            return updateDateShow;
        }

        public void setUpdateDateShow(String updateDateShow) {
            this.updateDateShow = updateDateShow;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getFoodStatus() {
            return foodStatus;
        }

        public void setFoodStatus(int foodStatus) {
            this.foodStatus = foodStatus;
        }

        public int getYjStatus() {
            return yjStatus;
        }

        public void setYjStatus(int yjStatus) {
            this.yjStatus = yjStatus;
        }

        public String getCreateDateShow() {
            return createDateShow;
        }

        public void setCreateDateShow(String createDateShow) {
            this.createDateShow = createDateShow;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public int getSportStatus() {
            return sportStatus;
        }

        public void setSportStatus(int sportStatus) {
            this.sportStatus = sportStatus;
        }

        public int getSpriteStatus() {
            return spriteStatus;
        }

        public void setSpriteStatus(int spriteStatus) {
            this.spriteStatus = spriteStatus;
        }

        public int getBodyStatus() {
            return bodyStatus;
        }

        public void setBodyStatus(int bodyStatus) {
            this.bodyStatus = bodyStatus;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public boolean isHasDoneZYTZ() {
            return hasDoneZYTZ;
        }

        public void setHasDoneZYTZ(boolean hasDoneZYTZ) {
            this.hasDoneZYTZ = hasDoneZYTZ;
        }
    }
}
