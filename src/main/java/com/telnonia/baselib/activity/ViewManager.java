package com.telnonia.baselib.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * The SDK's open activities, in the order they were opened.
 */
public class ViewManager {

    private static final ViewManager instance = new ViewManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ViewManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Forgets the activity and finishes it if it is still running. */
    public void finishActivity(Activity activity) {
        if (activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
