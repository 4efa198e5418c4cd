package com.telnonia.yywlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppUtils2;
import com.telnonia.yywlib.lib.data.LoginParam;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YywUserInfo;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpClient;

import io.reactivex.observers.TestObserver;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

/** Shared set-up of the yyw tests: the replacement server, the SDK's initialiser, a logged-in user. */
public final class YywTest {

    public static final String MOBILE = "13800001234";

    private YywTest() {
    }

    /** A fresh server and the SDK initialised, as the host app does before any yyw screen. */
    public static Server start() {
        Server server = Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        AppUtils2.init2(app);
        HttpClient.getSingleton().resetHttpClient();
        return server;
    }

    /** Logs MOBILE in through the yyw login service and keeps the user as JjLoginUtil does. */
    public static YywUserInfo login() {
        TestObserver<Result<YywUserInfo>> t = HttpClient.getSingleton().getService(ApiServices.class)
                .login(new LoginParam("YOUR_YYW_APP_KEY", MOBILE, "1", "", "", "", "")).test();
        await(() -> t.valueCount() > 0);
        YywUserInfo user = t.values().get(0).getData();
        SettingData.getInstance().setYywUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that {@code from} asked for, the way the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
