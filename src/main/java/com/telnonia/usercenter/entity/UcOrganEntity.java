/*
 * data holds two values: improveStatus, which says whether the archive is complete, and the
 * assessment batch number, kept as a String.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

/**
 * Answer of choosing an organisation: whether the archive is complete, and the assessment batch.
 */
public class UcOrganEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to false when never set; data itself is null until set.
         */
        private boolean improveStatus;
        private String batchNo;

        public boolean isImproveStatus() {
            return improveStatus;
        }

        public void setImproveStatus(boolean improveStatus) {
            this.improveStatus = improveStatus;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }
    }
}
