package com.velbelix.gjyunyingw.base;

import android.app.Application;
import android.content.Context;

import com.velbelix.gjyunyingw.model.StateBean;
import com.mellaza.gjyyw.base.AppInit;

/**
 * The application: holds the global state and runs the app's setup.
 */
public class BaseApp extends Application {

    /** Days of the parenting calendar (six years). */
    public static int YE_TOTAL_DAYS = 6 * 365;

    /** The user's stage and baby data; SplashActivity replaces it with the stored one. */
    public static StateBean stateBean = new StateBean();

    private static BaseApp instance;

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInit.init(this);
    }
}
