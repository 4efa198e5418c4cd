/*
 * Wraps a plan response whose DataBean payload stores per-meal values, crate, frate, prate and a
 * total, all as Strings read through plain accessors.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * getData is null until setData runs or the payload is filled, so callers must check it before
 * reaching the fields.
 */
public class HsFoodPlanEntity extends BaseEntity {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each value is text, not a number, so comparing or summing them needs a parse, and an empty
     * or non-numeric string is kept as given.
     */
    public static class DataBean {
        private String breakfast;
        private String crate;
        private String dinner;
        private String frate;
        private String lunch;
        /**
         * other sits beside breakfast, lunch and dinner as the fourth meal; this class names it
         * other, while the record and request classes name it snack.
         */
        private String other;
        private String prate;
        private String total;

        public String getBreakfast() {
            return breakfast;
        }

        public String getCrate() {
            return crate;
        }

        public String getDinner() {
            return dinner;
        }

        public String getFrate() {
            return frate;
        }

        public String getLunch() {
            return lunch;
        }

        public String getOther() {
            return other;
        }

        public String getPrate() {
            return prate;
        }

        public String getTotal() {
            return total;
        }

        public void setBreakfast(String breakfast) {
            this.breakfast = breakfast;
        }

        public void setCrate(String crate) {
            this.crate = crate;
        }

        public void setDinner(String dinner) {
            this.dinner = dinner;
        }

        public void setFrate(String frate) {
            this.frate = frate;
        }

        public void setLunch(String lunch) {
            this.lunch = lunch;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setPrate(String prate) {
            this.prate = prate;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
