package com.telnonia.yywlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;


import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jgchat.activity.JgSplashActivity;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.yywlib.bx.YywBaoXianDetailsActivity;
import com.telnonia.yywlib.bx.YywBxListActivity;
import com.telnonia.yywlib.main.MainActivityYYW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class JjLoginUtilTest {

    private static String opened(JJyyw.State state) {
        YywTest.start(state);
        return YywTest.started.size() == 2 ? YywTest.started.get(0).getComponent().getClassName() : null;
    }

    /** The host's start signs in, then opens the screen its state names, then the chat splash. */
    @Test
    public void startOpensTheScreenOfItsState() {
        assertEquals(MainActivityYYW.class.getName(), opened(JJyyw.State.Yyw));
        assertEquals(MainActivity.class.getName(), opened(JJyyw.State.Zhangkang));
        SettingData.getInstance().setmBaoXianId("");
        assertEquals(YywBxListActivity.class.getName(), opened(JJyyw.State.BaoXian));
        assertEquals(null, opened(JJyyw.State.other));
        assertEquals(YywTest.MOBILE, SettingData.getInstance().getCurrentAccount().getLoginInfo().getMobile());

        SettingData.getInstance().setmBaoXianId("2");
        assertEquals(YywBaoXianDetailsActivity.class.getName(), opened(JJyyw.State.BaoXian));
        assertEquals("2", YywTest.started.get(0).getStringExtra("id"));
    }

    /** A session the server no longer knows: the home's reload asks to sign in again; the re-login keeps the user on the home. */
    @Test
    public void aSessionTheServerForgotAsksToSignInAgainOnTheScreenItIsOn() {
        YywTest.start(JJyyw.State.Yyw);
        ActivityController<MainActivityYYW> screen = Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup();
        MainActivityYYW home = screen.get();
        YywTest.await(() -> YywTest.rows(home.findViewById(R.id.mRecyclerViewAct)) > 0);
        String token = SettingData.getInstance().getYywUserToken();

        Server.reset(); // the server forgets its sessions
        screen.pause().stop().restart().start().resume(); // back on the home, which reloads its data
        YywTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        YywTest.afterDoubleTap();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        YywTest.await(() -> shadowOf(home).peekNextStartedActivity() != null);

        // signed in again in place: the home stays, the chat splash opens, the requests carry the new session
        assertEquals(JgSplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals(token, SettingData.getInstance().getYywUserToken());
    }
}
