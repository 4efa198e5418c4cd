/*
 * Response model for blood-fat results, extending the shared base entity with a single data
 * payload. DataBean holds five integer counts and two lists of FatBean records. Each FatBean
 * carries one record as strings: hdlc, ldlc, tc, tg and ua values, a result, an id, and raw and
 * display forms of the time. Nothing is parsed or computed; unset counts stay 0, and unset lists
 * and strings stay null.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class HsBloodFatEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts are primitive ints, so an absent count reads as 0 and cannot be told apart from a
     * real zero.
     */
    public static class DataBean {

        private int hdlccount;
        private int ldlccount;
        private int tccount;
        private int tgcount;
        private int uacount;

        public int getUacount() {
            return uacount;
        }

        public void setUacount(int uacount) {
            this.uacount = uacount;
        }

        /**
         * ualt and tclt both hold FatBean records and are independent of each other; each getter
         * returns the stored list itself, not a copy.
         */
        public List<FatBean> getUalt() {
            return ualt;
        }

        private List<FatBean> ualt;

        public void setUalt(List<FatBean> ualt) {
            this.ualt = ualt;
        }

        private List<FatBean> tclt;

        public int getHdlccount() {
            return hdlccount;
        }

        public void setHdlccount(int hdlccount) {
            this.hdlccount = hdlccount;
        }

        public int getLdlccount() {
            return ldlccount;
        }

        public void setLdlccount(int ldlccount) {
            this.ldlccount = ldlccount;
        }

        public int getTccount() {
            return tccount;
        }

        public void setTccount(int tccount) {
            this.tccount = tccount;
        }

        public List<FatBean> getTclt() {
            return tclt;
        }

        public void setTclt(List<FatBean> tclt) {
            this.tclt = tclt;
        }

        public int getTgcount() {
            return tgcount;
        }

        public void setTgcount(int tgcount) {
            this.tgcount = tgcount;
        }

        /**
         * Every value in a record is a String, so callers must parse numbers themselves and handle
         * null or non-numeric text. dateShow and timeShow are stored next to the raw time and are
         * not derived from it here.
         */
        public static class FatBean {

            private String dateShow;
            private String hdlc;
            private String id;
            private String ldlc;
            private String result;
            private String tc;
            private String tg;
            private String time;
            private String timeShow;

            private String ua;

            public String getUa() {
                return ua;
            }

            public void setUa(String ua) {
                this.ua = ua;
            }

            public String getDateShow() {
                return dateShow;
            }

            public void setDateShow(String dateShow) {
                this.dateShow = dateShow;
            }

            public String getHdlc() {
                return hdlc;
            }

            public void setHdlc(String hdlc) {
                this.hdlc = hdlc;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLdlc() {
                return ldlc;
            }

            public void setLdlc(String ldlc) {
                this.ldlc = ldlc;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTimeShow() {
                return timeShow;
            }

            public void setTimeShow(String timeShow) {
                this.timeShow = timeShow;
            }
        }
    }
}
