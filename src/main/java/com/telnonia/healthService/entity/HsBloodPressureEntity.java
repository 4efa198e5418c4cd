/*
 * Response model whose data is a list of readings; each DataBean holds sp, dp, pr, bo and datetime
 * as strings. DataBean has three constructors: an empty one for filling through setters, a
 * four-argument one that leaves datetime null, and a five-argument one that also sets datetime.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class HsBloodPressureEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All reading values are plain strings; nothing here validates or converts them.
     */
    public static class DataBean {

        private String bo;
        private String dp;
        private String pr;
        private String sp;
        private String datetime;

        public DataBean() {
        }

        public String getBo() {
            return bo;
        }

        public void setBo(String bo) {
            this.bo = bo;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getDp() {
            return dp;
        }

        public void setDp(String dp) {
            this.dp = dp;
        }

        public String getPr() {
            return pr;
        }

        public void setPr(String pr) {
            this.pr = pr;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        /**
         * The arguments are in the order sp, dp, pr, bo, which differs from the field declaration
         * order, so passing them by field order would swap values.
         */
        public DataBean(String sp, String dp, String pr, String bo) {
            this.sp = sp;
            this.dp = dp;
            this.pr = pr;
            this.bo = bo;
        }

        public DataBean(String sp, String dp, String pr, String bo, String datetime) {
            this.sp = sp;
            this.dp = dp;
            this.pr = pr;
            this.bo = bo;
            this.datetime = datetime;
        }
    }
}
