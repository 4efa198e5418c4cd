// Stand-in for the lzh Router library (not served): the registered route tables and the global callback.
package com.lzh.nonview.router;

import com.lzh.nonview.router.module.ActivityRouteRule;
import com.lzh.nonview.router.module.RouteCreator;
import com.lzh.nonview.router.route.RouteCallback;

import java.util.HashMap;
import java.util.Map;

public final class RouterConfiguration {
    private static final RouterConfiguration INSTANCE = new RouterConfiguration();
    private final Map<String, ActivityRouteRule> activityRules = new HashMap<>();
    private RouteCallback callback;

    public static RouterConfiguration get() {
        return INSTANCE;
    }

    public void addRouteCreator(RouteCreator creator) {
        // Only activity rules are kept; the creator's action and creator tables are ignored,
        // though the library routes those too.
        activityRules.putAll(creator.createActivityRouteRules());
    }

    public void setCallback(RouteCallback callback) {
        this.callback = callback;
    }

    public RouteCallback getCallback() {
        return callback;
    }

    ActivityRouteRule find(String route) {
        return activityRules.get(route);
    }
}
