/*
 * Application subclass that exposes its static instance field through getInstance.
 */
package com.telnonia.baselib.activity;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance(){
        return instance;
    }
}
