/*
 * Holds one parsed response for today's values as a single DataBean rather than a list. Its five
 * fields are kept as strings, so any number formatting or conversion is left to the code that
 * shows them.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * Today's blood-fat and uric-acid values (fetchtodaybloodfat), as text; null when not measured.
 */
public class HsTodayBloodFatEntity extends BaseEntity {

    /**
     * Null until setData is called or the parser fills it, so readers should check it before
     * reading a field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder with one getter and one setter per field, and no checks or conversion.
     */
    public static class DataBean {
        private String tc;
        private String tg;
        private String hdl;
        private String ldl;
        private String ua;

        public String getTc() {
            return tc;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }

        public String getTg() {
            return tg;
        }

        public void setTg(String tg) {
            this.tg = tg;
        }

        public String getHdl() {
            return hdl;
        }

        public void setHdl(String hdl) {
            this.hdl = hdl;
        }

        public String getLdl() {
            return ldl;
        }

        public void setLdl(String ldl) {
            this.ldl = ldl;
        }

        public String getUa() {
            return ua;
        }

        public void setUa(String ua) {
            this.ua = ua;
        }
    }
}
