/*
 * Carries one body-composition record returned after a weighing. The outer class extends
 * BaseEntity and adds a single data slot, and the nested DataBean holds the record's values. Every
 * value in DataBean is stored as a String, including numeric ones such as weight, bmi and water,
 * so callers must parse before doing arithmetic and must handle null for any value never set.
 * There is no logic beyond plain getters and setters, so no field is checked, converted or derived
 * from another.
 */
package com.telnonia.lsweight.lsdevices.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class BackWeightEntity extends BaseEntity {

    /**
     * Stays null until setData is called or the field is bound, so getData can return null and
     * callers should check before reading the bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer BackWeightEntity instance, which
     * a reflection-based mapper needs.
     */
    public static class DataBean {
        private String addTime;
        private String bmi;
        private String bone;
        private String deviceId;
        private String id;
        private String muscle;
        private String pbf;
        private String resistance;
        private String sn;
        private String userId;
        private String userNo;
        private String water;
        private String weight;

        public String getAddTime() {
            return addTime;
        }

        public String getBmi() {
            return bmi;
        }

        public String getBone() {
            return bone;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getId() {
            return id;
        }

        public String getMuscle() {
            return muscle;
        }

        public String getPbf() {
            return pbf;
        }

        public String getResistance() {
            return resistance;
        }

        public String getSn() {
            return sn;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getWater() {
            return water;
        }

        public String getWeight() {
            return weight;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public void setBone(String bone) {
            this.bone = bone;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMuscle(String muscle) {
            this.muscle = muscle;
        }

        public void setPbf(String pbf) {
            this.pbf = pbf;
        }

        public void setResistance(String resistance) {
            this.resistance = resistance;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public void setWater(String water) {
            this.water = water;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
