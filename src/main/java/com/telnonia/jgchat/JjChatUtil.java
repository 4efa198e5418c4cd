package com.telnonia.jgchat;

import android.app.Application;

import cn.jpush.im.android.api.JMessageClient;

/**
 * Starts the IM client with the application.
 */
public class JjChatUtil {

    public static void init(Application application) {
        JMessageClient.init(application);
    }
}
