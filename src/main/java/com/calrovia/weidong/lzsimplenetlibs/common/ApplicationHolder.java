// Calrovia scale SDK public surface, written from its callers (com.telnonia.lsweight).
package com.calrovia.weidong.lzsimplenetlibs.common;

import android.app.Application;

public class ApplicationHolder {
    private static Application mApplication;

    public static void setmApplication(Application application) {
        mApplication = application;
    }

    public static Application getmApplication() {
        return mApplication;
    }
}
