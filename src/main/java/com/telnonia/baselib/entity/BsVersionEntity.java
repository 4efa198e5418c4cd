/*
 * Extends BaseEntity with one DataBean describing a version record: an int currentVersion, a
 * string versionValue, description, platform, download link, id and a force-update flag. Getters
 * return stored values unchanged, so an unset DataBean leaves currentVersion and id at 0 and
 * forceUpdate false.
 */
package com.telnonia.baselib.entity;

public class BsVersionEntity extends BaseEntity{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String description;
        /**
         * currentVersion is an int while versionValue is a string; comparing the ints avoids
         * string ordering, where "10" sorts before "9". Any comparison with an installed version
         * is left to callers.
         */
        private int currentVersion;
        private String platform;
        private boolean forceUpdate;
        private String downLink;
        private int id;
        private String versionValue;

        public int getCurrentVersion() {
            return currentVersion;
        }

        public String getDescription() {
            return description;
        }

        public String getDownLink() {
            return downLink;
        }

        public int getId() {
            return id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getVersionValue() {
            return versionValue;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setCurrentVersion(int currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setVersionValue(String versionValue) {
            this.versionValue = versionValue;
        }
    }
}
