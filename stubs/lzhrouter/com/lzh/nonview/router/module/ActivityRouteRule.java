// Stand-in for the lzh Router library (not served): a rule that starts an activity.
package com.lzh.nonview.router.module;

import android.app.Activity;

public class ActivityRouteRule extends RouteRule<ActivityRouteRule> {
    public ActivityRouteRule(Class<? extends Activity> clz) {
        super(clz.getName());
    }
}
