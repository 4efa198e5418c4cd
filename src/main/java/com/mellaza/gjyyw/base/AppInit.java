/*
 * Runs the app's startup setup. Every process pre-initialises the analytics helper and the utils
 * helper. Only the main process, as UMUtils reports it, sets up key-value storage, activity
 * lifecycle callbacks, the QR scanner, routing rules, the HTTP client and the image loader.
 * Analytics and video SDK setup waits for stored privacy consent, and onAgreePrivacy runs that
 * deferred part once consent is given.
 */
package com.mellaza.gjyyw.base;

import android.app.Application;
import android.content.Context;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.bumptech.glide.Glide;
import com.velbelix.gjyunyingw.RouterRuleCreator;
import com.velbelix.gjyunyingw.utils.Utils;
import com.mellaza.gjyyw.utils.ActivityLifeCycleImpl;
import com.mellaza.gjyyw.utils.MMKVUtil;
import com.mellaza.gjyyw.utils.PolyvUtil;
import com.mellaza.gjyyw.utils.UMengUtil;
import com.lzh.nonview.router.RouterConfiguration;
import com.umeng.commonsdk.utils.UMUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class AppInit {
    public static void init(final Application context) {
        UMengUtil.preInit(context);
        Utils.init(context);
        boolean isMainProgress = UMUtils.isMainProgress(context);
        if (isMainProgress) {
            MMKVUtil.init(context);
            context.registerActivityLifecycleCallbacks(new ActivityLifeCycleImpl());
            ZXingLibrary.initDisplayOpinion(context);
            initTimber();
            initRouter();
            QupaiHttpFinal.getInstance().initOkHttpFinal();
            Glide.get(context);
        }

        // SDKs are only initialised after the user has agreed to the privacy policy
        boolean agreed = context.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
        if (!agreed) return;
        if (isMainProgress) {
            // In the main process the SDK setup runs on a new background thread off the startup
            // path, while other processes only get the analytics init, on the calling thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    UMengUtil.init(context);
                    PolyvUtil.init(context);
                }
            });
            thread.start();
        } else {
            UMengUtil.init(context);
        }
    }

    private static void initRouter() {
        RouterConfiguration.get().addRouteCreator(new RouterRuleCreator());
    }

    private static void initTimber() {
    }

    public static void onAgreePrivacy(Context context) {
        UMengUtil.init(context);
        PolyvUtil.init(context);
    }
}
