package com.velbelix.gjyunyingw.module.update;

/**
 * Told how an update check went: onBefore, then hasNewApp or noNewApp, then onAfter.
 */
public interface UpdateCallback {
    void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    void noNewApp();

    void onBefore();

    void onAfter();
}
