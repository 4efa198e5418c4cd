package com.telnonia.jjhostlibrary.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.velbelix.gjyunyingw.Phone;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/** The SDK entry as its outer host starts it: sign-in by mobile against the replacement server, then the host main. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class JjSplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        Server.reset();
        app = RuntimeEnvironment.getApplication();
        Phone.freshProcess(); // the app's native library folder, which Fresco's SoLoader reads at the SDK's init
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /** The outer host's start of the SDK: the entry screen with the host's user data. */
    public static Intent hostIntent(String phone) {
        return new Intent(RuntimeEnvironment.getApplication(), JjSplashActivity.class).putExtra("PHONE", phone).putExtra("HEIGHT", "165")
                .putExtra("WEIGHT", "58").putExtra("SEX", "2").putExtra("BIRTHDAY", "1995-03-08").putExtra("RELEASE_TYPE", 0);
    }

    /** A fresh server, the permissions the SDK asks for, then the host's start played through to the host main. */
    public static MainActivity hostMain(Phone phone) throws InterruptedException {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        phone.start(hostIntent("13800138000"));
        for (int i = 0; i < 100 && !(phone.top() instanceof MainActivity); i++) phone.run(Duration.ofMillis(200));
        assertTrue("host main not reached: " + phone.top() + " " + phone.texts(), phone.top() instanceof MainActivity);
        return (MainActivity) phone.top();
    }

    /** Runs the main looper until the condition holds; the network answers on its own thread. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    @Test
    public void hostStartSignsInByMobileAndOpensTheHostMain() throws Exception {
        ActivityController<JjSplashActivity> controller = Robolectric.buildActivity(JjSplashActivity.class, hostIntent("13800138000")).setup();
        JjSplashActivity splash = controller.get();

        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        UserDataEntity account = SettingData.getInstance().getCurrentAccount();
        assertEquals("13800138000", account.getLoginInfo().getMobile());
        assertFalse(account.getLoginInfo().getToken().isEmpty());
        assertEquals("165", account.getUserInfo().getPerson_height());
        assertEquals("女", account.getUserInfo().getGenderName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedSignInOffersRetryAndExit() throws Exception {
        JjSplashActivity splash = Robolectric.buildActivity(JjSplashActivity.class, hostIntent("123")).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("手机号格式不正确", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

        // retry with the number corrected: the sign-in goes through
        splash.setIntent(hostIntent("13900139000"));
        dialog.findViewById(R.id.tv_positive).performClick();
        await(() -> "13900139000".equals(SettingData.getInstance().getCurrentAccount().getLoginInfo().getMobile()));

        // exit leaves the SDK
        JjSplashActivity again = Robolectric.buildActivity(JjSplashActivity.class, hostIntent("123")).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(again.isFinishing());
    }
}
