package com.velbelix.gjyunyingw.module.update;

/**
 * Told how an update check went: before and after the request, and whether a newer version exists.
 */
public class UpdateCallback {

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp() {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
