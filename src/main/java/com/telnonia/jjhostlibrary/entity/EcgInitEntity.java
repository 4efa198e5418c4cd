/*
 * Carries a start-up payload: a BaseEntity wrapper holding one DataBean. The DataBean holds five
 * boolean flags and two nested records, CardEcgBean with appid, ip and password, and PasterEcgBean
 * with ip and userId. All three nested classes are static and only store and return fields, so
 * each layer is null until it is set. A caller therefore walks data, then cardEcg or pasterEcg,
 * and checks for null at each step.
 */
package com.telnonia.jjhostlibrary.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class EcgInitEntity extends BaseEntity {

    /**
     * Stays null until setData is called; getData does not create a default DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CardEcgBean cardEcg;
        /**
         * The five flags are primitives, so an unset flag reads false rather than null, and a
         * caller cannot tell an explicit false from a missing value.
         */
        private boolean dietStatus;
        private boolean homeFlag;
        private PasterEcgBean pasterEcg;
        private boolean paySlowStatus;
        private boolean sportFlag;
        private boolean sportStatus;

        public CardEcgBean getCardEcg() {
            return cardEcg;
        }

        public PasterEcgBean getPasterEcg() {
            return pasterEcg;
        }

        public boolean isDietStatus() {
            return dietStatus;
        }

        public boolean isHomeFlag() {
            return homeFlag;
        }

        public boolean isPaySlowStatus() {
            return paySlowStatus;
        }

        public boolean isSportFlag() {
            return sportFlag;
        }

        public boolean isSportStatus() {
            return sportStatus;
        }

        public void setCardEcg(CardEcgBean cardEcg) {
            this.cardEcg = cardEcg;
        }

        public void setDietStatus(boolean dietStatus) {
            this.dietStatus = dietStatus;
        }

        public void setHomeFlag(boolean homeFlag) {
            this.homeFlag = homeFlag;
        }

        public void setPasterEcg(PasterEcgBean pasterEcg) {
            this.pasterEcg = pasterEcg;
        }

        public void setPaySlowStatus(boolean paySlowStatus) {
            this.paySlowStatus = paySlowStatus;
        }

        public void setSportFlag(boolean sportFlag) {
            this.sportFlag = sportFlag;
        }

        public void setSportStatus(boolean sportStatus) {
            this.sportStatus = sportStatus;
        }

        /**
         * Both ip fields are plain Strings. Nothing here parses or checks their format, so any
         * text, including empty or null, is returned exactly as stored.
         */
        public static class CardEcgBean {

            private String appid;
            private String ip;
            private String password;

            public String getAppid() {
                return appid;
            }

            public String getIp() {
                return ip;
            }

            public String getPassword() {
                return password;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setPassword(String password) {
                this.password = password;
            }
        }

        public static class PasterEcgBean {

            private String ip;
            private String userId;

            public String getIp() {
                return ip;
            }

            public String getUserId() {
                return userId;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
