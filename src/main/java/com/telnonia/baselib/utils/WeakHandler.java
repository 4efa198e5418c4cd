/*
 * Handler that holds its target through a weak reference and passes each message to handle only
 * while the target is still reachable; messages arriving after it is collected are dropped.
 */
package com.telnonia.baselib.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {

    private WeakReference<T> mTargets;

    public WeakHandler(T t) {
        mTargets = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        T t = mTargets.get();
        if (null != t) {
            handle(t,msg);
        }
    }

    public abstract void handle(T t,Message msg);
}
