/*
 * Models the history-report response: the base fields from BaseEntity plus a list of report
 * entries under data. Nothing converts missing values to defaults, so an absent list and every
 * absent string reach callers as null.
 */
package com.telnonia.torvovik.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

public class TorvovikHistoryListEntity extends BaseEntity{

    /**
     * Stays null when the response has no data key. Callers have to check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One history report. Gson fills it by field name from each element of the data array.
     */
    public static class DataBean {

        private String appointId;
        private String dateCreateShow;
        private String id;
        private String reportPath;
        private String reportPathShow;
        private String type;
        private String userId;

        /**
         * Returns the raw field, null included, unlike the "" defaults in Account and Config.
         */
        public String getAppointId() {
            return appointId;
        }

        public String getDateCreateShow() {
            return dateCreateShow;
        }

        public String getId() {
            return id;
        }

        public String getReportPath() {
            return reportPath;
        }

        public String getReportPathShow() {
            return reportPathShow;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setAppointId(String appointId) {
            this.appointId = appointId;
        }

        public void setDateCreateShow(String dateCreateShow) {
            this.dateCreateShow = dateCreateShow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReportPath(String reportPath) {
            this.reportPath = reportPath;
        }

        public void setReportPathShow(String reportPathShow) {
            this.reportPathShow = reportPathShow;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
