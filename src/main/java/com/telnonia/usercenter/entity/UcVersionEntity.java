/*
 * Holds a response whose data is one DataBean describing a version record: an int currentVersion,
 * a String versionValue, a platform string, a description, an int id and three date strings. The
 * class only stores values; it does not compare versions or relate currentVersion to versionValue.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class UcVersionEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int beside the String versionValue; nothing here keeps the two in step, so code that
         * compares versions must choose which one to use.
         */
        private int currentVersion;
        private String dateCreate;
        /**
         * A String here, whereas the verification-code entity types its dateDelete as Object.
         */
        private String dateDelete;
        private String dateUpdate;
        private String description;
        /**
         * Primitive int, so it reads 0 when absent.
         */
        private int id;
        private String platform;
        private String versionValue;

        public int getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(int currentVersion) {
            this.currentVersion = currentVersion;
        }

        public String getDateCreate() {
            return dateCreate;
        }

        public void setDateCreate(String dateCreate) {
            this.dateCreate = dateCreate;
        }

        public String getDateDelete() {
            return dateDelete;
        }

        public void setDateDelete(String dateDelete) {
            this.dateDelete = dateDelete;
        }

        public String getDateUpdate() {
            return dateUpdate;
        }

        public void setDateUpdate(String dateUpdate) {
            this.dateUpdate = dateUpdate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersionValue() {
            return versionValue;
        }

        public void setVersionValue(String versionValue) {
            this.versionValue = versionValue;
        }
    }
}
