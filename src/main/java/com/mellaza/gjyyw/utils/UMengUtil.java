package com.mellaza.gjyyw.utils;

import android.content.Context;

import com.mellaza.lib_umeng.UMengConstants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

/**
 * UMeng set-up: preInit runs before consent and sends nothing; init starts statistics and push.
 */
public class UMengUtil {

    public static void preInit(Context context) {
        UMConfigure.setLogEnabled(false);
    }

    public static void init(Context context) {
        UMConfigure.init(context, UMengConstants.APP_KEY, UMengConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE,
                UMengConstants.MESSAGE_SECRET);
        PushAgent.getInstance(context).onAppStart();
    }
}
