/*
 * Response model with a single blood-pressure payload. DataBean holds four integer counts and two
 * lists, records and recordsAll, of BpsBean readings. BpsBean keeps every reading as a string and
 * exposes two sets of accessor names over the same fields, so callers using either naming read and
 * write the same storage. Nothing is computed; the counts default to 0 and the lists to null until
 * they are set.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class HsBloodPressureEntityV1 extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int bobad;
        private int bphigh;
        private int bplow;
        private int prbad;
        /**
         * records and recordsAll are independent lists; setting one leaves the other unchanged.
         */
        private List<BpsBean> records;
        private List<BpsBean> recordsAll;

        public int getBobad() {
            return bobad;
        }

        public void setBobad(int bobad) {
            this.bobad = bobad;
        }

        public int getBphigh() {
            return bphigh;
        }

        public void setBphigh(int bphigh) {
            this.bphigh = bphigh;
        }

        public int getBplow() {
            return bplow;
        }

        public void setBplow(int bplow) {
            this.bplow = bplow;
        }

        public int getPrbad() {
            return prbad;
        }

        public void setPrbad(int prbad) {
            this.prbad = prbad;
        }

        public List<BpsBean> getRecords() {
            return records;
        }

        public void setRecords(List<BpsBean> records) {
            this.records = records;
        }

        public List<BpsBean> getRecordsAll() {
            return recordsAll;
        }

        public void setRecordsAll(List<BpsBean> recordsAll) {
            this.recordsAll = recordsAll;
        }

        public static class BpsBean {
            // sp/dp/datetime are aliases of upper/floor/time
            private String upper;
            private String floor;

            private String bo;
            private String dateShow;
            private String time;
            private String timeShow;
            private String pr;

            /**
             * Because both accessor pairs touch the same field, setSp("120") followed by
             * getUpper() returns "120"; dp and floor behave the same way.
             */
            public String getSp() {
                return  upper;
            }
            public void setSp(String sp) {
                this.upper = sp;
            }

            public String getDp() {
                return floor;
            }
            public void setDp(String dp) {
                this.floor = dp;
            }

            public String getBo() {
                return bo;
            }

            public void setBo(String bo) {
                this.bo = bo;
            }

            public String getDateShow() {
                return dateShow;
            }

            public void setDateShow(String dateShow) {
                this.dateShow = dateShow;
            }

            /**
             * This is the only accessor pair for the time field; there is no getTime or setTime,
             * so callers must use the datetime names.
             */
            public String getDatetime() {
                return time;
            }

            public void setDatetime(String datetime) {
                this.time = datetime;
            }

            public String getPr() {
                return pr;
            }

            public void setPr(String pr) {
                this.pr = pr;
            }

            /**
             * timeShow and dateShow are stored apart from time and are never derived from it in
             * this class.
             */
            public String getTimeShow() {
                return timeShow;
            }

            public void setTimeShow(String timeShow) {
                this.timeShow = timeShow;
            }

            public String getUpper() {
                return upper;
            }

            public void setUpper(String upper) {
                this.upper = upper;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }
        }
    }
}
