package com.telnonia.yywlib;

import static com.telnonia.yywlib.YywTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telnonia.baselib.data.SettingData;
import com.telnonia.jgchat.activity.JgSplashActivity;
import com.telnonia.yywlib.lib.data.LoginParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class JjLoginUtilTest {

    /** The session-expired dialog's re-login: a new sign-in whose token the yyw requests then carry. */
    @Test
    public void restartSignsInAgainAndOpensTheChatSplash() {
        Server server = YywTest.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        JjLoginUtil.create(host).restart(new LoginParam("YOUR_YYW_APP_KEY", YywTest.MOBILE, "1", "2024-01-02", "", "", ""));
        await(() -> !SettingData.getInstance().getYywUserToken().isEmpty());

        assertEquals(server.part(Yywlib.class).users.get(YywTest.MOBILE).token, SettingData.getInstance().getYywUserToken());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(JgSplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
