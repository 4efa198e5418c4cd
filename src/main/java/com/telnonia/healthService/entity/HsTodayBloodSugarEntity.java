/*
 * Carries one DataBean of four Strings under data: pbg and glu, each paired with a matching Result
 * string. Nothing is computed here; values stay null until set, and any number must be parsed by
 * the caller.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class HsTodayBloodSugarEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each value field sits right before its Result field; nothing links the two, so setting
         * one leaves the other unchanged.
         */
        private String pbg;
        private String pbgResult;
        private String glu;
        private String gluResult;

        public String getPbg() {
            return pbg;
        }

        public void setPbg(String pbg) {
            this.pbg = pbg;
        }

        public String getPbgResult() {
            return pbgResult;
        }

        public void setPbgResult(String pbgResult) {
            this.pbgResult = pbgResult;
        }

        public String getGlu() {
            return glu;
        }

        public void setGlu(String glu) {
            this.glu = glu;
        }

        public String getGluResult() {
            return gluResult;
        }

        public void setGluResult(String gluResult) {
            this.gluResult = gluResult;
        }
    }
}
