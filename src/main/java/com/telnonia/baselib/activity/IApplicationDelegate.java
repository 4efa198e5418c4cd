/*
 * Lifecycle callbacks matching Application's onCreate, onTerminate, onLowMemory and onTrimMemory.
 */
package com.telnonia.baselib.activity;

public interface IApplicationDelegate {
    void onCreate();
    void onTerminate();
    void onLowMemory();
    void onTrimMemory(int level);
}
