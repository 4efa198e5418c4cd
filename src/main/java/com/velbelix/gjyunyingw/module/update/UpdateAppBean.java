/*
 * Holds the parsed newest-version reply: a success flag, a message and an entity wrapping one
 * version record. UpdateAppManager reads version_number as an int and compares it with the
 * installed code. It shows version_name, or the number when the name is null, together with
 * update_log, and it downloads from download_url.
 */
package com.velbelix.gjyunyingw.module.update;

import java.io.Serializable;

/**
 * The newest published version of the app (app/newVersion/get).
 */
public class UpdateAppBean implements Serializable {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    /**
     * The nested beans are Serializable too, since Java serialization writes every reachable
     * object and fails on any that is not.
     */
    public static class EntityBean implements Serializable {
        private AppVersionManageBean appVersionManage;

        public AppVersionManageBean getAppVersionManage() {
            return appVersionManage;
        }
    }

    /** version_number is the version code as text; download_url the package. */
    public static class AppVersionManageBean implements Serializable {
        private String version_number;
        private String version_name;
        private String update_log;
        private String download_url;

        public String getVersion_number() {
            return version_number;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
