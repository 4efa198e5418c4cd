package com.velbelix.gjyunyingw.module.update;

/**
 * The newest published version of the app.
 */
public class UpdateAppBean {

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

    public static class EntityBean {
        private AppVersionManageBean appVersionManage;

        public AppVersionManageBean getAppVersionManage() {
            return appVersionManage;
        }
    }

    public static class AppVersionManageBean {
        private String version_number;
        private String version_name;
        private String download_url;

        public String getVersion_number() {
            return version_number;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
