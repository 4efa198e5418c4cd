package com.telnonia.yywlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jgchat.activity.JgSplashActivity;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.yywlib.bx.YywBaoXianDetailsActivity;
import com.telnonia.yywlib.bx.YywBxListActivity;
import com.telnonia.yywlib.main.MainActivityYYW;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    /** The session-expired dialog's re-login: a new sign-in whose token the yyw requests then carry. */
    @Test
    public void expiredSessionDialogSignsInAgainAndOpensTheChatSplash() {
        Activity host = YywTest.start(JJyyw.State.other);
        SettingData.getInstance().setmEntryType(1);

        SettingData.getInstance().showLoginDialog(host, "账号已过期", "重新登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        YywTest.afterDoubleTap();
        dialog.findViewById(R.id.tv_negative).performClick();
        YywTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);

        assertEquals(JgSplashActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(YywTest.MOBILE, SettingData.getInstance().getCurrentAccount().getLoginInfo().getMobile());
        assertFalse(SettingData.getInstance().getYywUserToken().isEmpty());
    }
}
