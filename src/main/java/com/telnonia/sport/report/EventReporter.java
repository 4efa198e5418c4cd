/*
 * Static entry points for sending events: the className-only overload passes an empty action name
 * and the Map overload passes paras.toString(), both calling the three-argument form. That form
 * only calls TextUtils.isEmpty on actionName and discards the result.
 */
package com.telnonia.sport.report;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

public class EventReporter {
    
    /**
     * Static synchronized, so all calls share the class lock and run one at a time.
     */
    public final static synchronized void sendEvent(Context context, String className, String actionName) {
       TextUtils.isEmpty(actionName);
    }
    
    public final static synchronized void sendEvent(Context context, String className) {
        EventReporter.sendEvent(context, className, "");
    }
    
    /**
     * paras.toString() runs before the call, so a null map throws NullPointerException here.
     */
    public final static synchronized void sendEvent(Context context, String className, Map<String, String> paras) {
        EventReporter.sendEvent(context, className, paras.toString());
    }
}
