/*
 * Sends empty or lightly filled messages through a Handler so callers need no null check of their
 * own; each method either sends at once or after a delay, with an optional object or int payload.
 */
package com.telnonia.baselib.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 发送 Handler 消息; a null handler is skipped.
 */
public class HandlerUtils {

    public static void sendMessage(Handler handler, int what) {
        if (handler != null) handler.sendEmptyMessage(what);
    }

    public static void sendMessageDelayed(Handler handler, int what, long delayMillis) {
        if (handler != null) handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public static void sendMessageWithObj(Handler handler, int what, Object obj) {
        if (handler != null) handler.sendMessage(Message.obtain(handler, what, obj));
    }

    public static void sendMessageWithArg(Handler handler, int what, int arg) {
        // The int goes into arg1, and arg2 is always 0.
        if (handler != null) handler.sendMessage(Message.obtain(handler, what, arg, 0));
    }
}
