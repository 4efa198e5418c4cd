/*
 * Response model with a single blood-sugar payload. DataBean carries two integer counts and two
 * lists, records and recordsAll, of BssBean readings. Each BssBean keeps glu, glu2h, value, result
 * and the display strings as text, with no parsing or checks, so callers convert the values and
 * check for null themselves. The counts default to 0 and the lists to null when they are absent.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class HsBloodSugarEntityV1 extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int sugarhigh;
        private int sugarlow;
        private List<BssBean> records;
        private List<BssBean> recordsAll;

        public int getSugarhigh() {
            return sugarhigh;
        }

        public void setSugarhigh(int sugarhigh) {
            this.sugarhigh = sugarhigh;
        }

        public int getSugarlow() {
            return sugarlow;
        }

        public void setSugarlow(int sugarlow) {
            this.sugarlow = sugarlow;
        }

        public List<BssBean> getRecords() {
            return records;
        }

        public void setRecords(List<BssBean> records) {
            this.records = records;
        }

        public List<BssBean> getRecordsAll() {
            return recordsAll;
        }

        public void setRecordsAll(List<BssBean> recordsAll) {
            this.recordsAll = recordsAll;
        }

        /**
         * The time field's only accessors are getDatetime and setDatetime, the same naming used by
         * the V1 blood-pressure reading.
         */
        public static class BssBean {

            private String dateShow;
            private String time;
            private String glu;
            private String glu2h;
            private String result;
            private String timeShow;
            private String value;

            public String getDateShow() {
                return dateShow;
            }

            public void setDateShow(String dateShow) {
                this.dateShow = dateShow;
            }

            public String getDatetime() {
                return time;
            }

            public void setDatetime(String datetime) {
                this.time = datetime;
            }

            /**
             * glu, glu2h and value are separate strings; none of them is derived from another in
             * this class.
             */
            public String getGlu() {
                return glu;
            }

            public void setGlu(String glu) {
                this.glu = glu;
            }

            public String getGlu2h() {
                return glu2h;
            }

            public void setGlu2h(String glu2h) {
                this.glu2h = glu2h;
            }


            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getTimeShow() {
                return timeShow;
            }

            public void setTimeShow(String timeShow) {
                this.timeShow = timeShow;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
