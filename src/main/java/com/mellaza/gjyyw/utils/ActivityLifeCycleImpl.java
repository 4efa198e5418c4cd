/*
 * Counts started activities to tell when the app leaves the foreground. When a stop brings the
 * count to zero and that activity is not finishing, HijackingPrevent posts its background notice
 * 500 ms later, and every start cancels one that is still pending.
 */
package com.mellaza.gjyyw.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started screens: when none is left the anti-hijacking notice is posted, and it is withdrawn when one
 * starts again.
 */
public class ActivityLifeCycleImpl implements Application.ActivityLifecycleCallbacks {
    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        HijackingPrevent.getInstance().removeNotify();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        // Example: A starts (1), B starts (2), A stops (1), Home on B (0, not finishing) posts the
        // notice; leaving the last screen with finish() posts none.
        if (started == 0 && !activity.isFinishing()) HijackingPrevent.getInstance().notifyBackground(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
