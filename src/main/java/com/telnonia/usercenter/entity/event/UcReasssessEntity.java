/*
 * Holds a response whose data is one DataBean record with a batch number, a userId, create and
 * update display strings, a service-number flag and five int status fields named for body, food,
 * sport, sprite and yj. The class stores and returns these values without checks or derived state.
 */
package com.telnonia.usercenter.entity.event;

import com.telnonia.baselib.entity.BaseEntity;

public class UcReasssessEntity extends BaseEntity {

    /**
     * Null until set or parsed; getData returns the stored record itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String batchNo;
        /**
         * All five status fields are primitive ints, so each reads 0 when absent; nothing here
         * defines which numbers are valid.
         */
        private int bodyStatus;
        /**
         * Display strings kept as given; nothing here parses them into dates.
         */
        private String createDateShow;
        private int foodStatus;
        private int id;
        /**
         * Primitive boolean, so it reads false when absent; its getter is isIsServiceNumber, which
         * bean-style tools read as a property named isServiceNumber, the same as the field.
         */
        private boolean isServiceNumber;
        private int sportStatus;
        private int spriteStatus;
        private String updateDateShow;
        private String userId;
        private int yjStatus;

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public int getBodyStatus() {
            return bodyStatus;
        }

        public void setBodyStatus(int bodyStatus) {
            this.bodyStatus = bodyStatus;
        }

        public String getCreateDateShow() {
            return createDateShow;
        }

        public void setCreateDateShow(String createDateShow) {
            this.createDateShow = createDateShow;
        }

        public int getFoodStatus() {
            return foodStatus;
        }

        public void setFoodStatus(int foodStatus) {
            this.foodStatus = foodStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsServiceNumber() {
            return isServiceNumber;
        }

        public void setIsServiceNumber(boolean isServiceNumber) {
            this.isServiceNumber = isServiceNumber;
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

        public String getUpdateDateShow() {
            return updateDateShow;
        }

        public void setUpdateDateShow(String updateDateShow) {
            this.updateDateShow = updateDateShow;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getYjStatus() {
            return yjStatus;
        }

        public void setYjStatus(int yjStatus) {
            this.yjStatus = yjStatus;
        }
    }
}
