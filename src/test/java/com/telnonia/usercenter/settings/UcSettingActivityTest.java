/*
 * Covers the settings screens, each reached through its router name or an intent. Update check
 * answers according to the server's published version, and logout is confirmed in a dialog and
 * clears the token. Other tests open the about page, send feedback that the server stores per
 * phone, and save a nickname that is also returned in the result intent.
 */
package com.telnonia.usercenter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.UcTest;
import com.telnonia.usercenter.archives.UcModifyNicknameActivity;
import com.telnonia.usercenter.login.UcVerificationCodeLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UcSettingActivityTest {

    private final UcTest t = new UcTest();

    @Test
    public void checkUpdateTellsOfANewerServerVersionAndLogoutAsksThenOpensTheLogin() {
        // A published version of 1000 makes the update check toast "发现新版本"; 0 gives a toast
        // containing "--" instead.
        t.uc.publishedVersion = 1000;
        Activity settings = t.open(RouteNavigator.getPathForName("system_setting"));
        settings.findViewById(R.id.ll_app_update).performClick();
        t.await(() -> "发现新版本".equals(UcTest.toast()));

        t.uc.publishedVersion = 0;
        settings.findViewById(R.id.ll_app_update).performClick();
        t.await(() -> UcTest.toast().contains("--"));

        settings.findViewById(R.id.ll_logout).performClick();
        // The logout dialog's positive button confirms; logout happens only after it.
        t.phone.dialog().findViewById(R.id.tv_positive).performClick();
        // the open host main comes back to the front, closing the settings, with the login over it
        t.await(() -> t.phone.top() instanceof UcVerificationCodeLoginActivity && settings.isFinishing());
        // Either a null or an empty token counts as logged out.
        assertTrue(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken() == null
                || SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken().isEmpty());
    }

    @Test
    public void aboutPageOpensFromItsServerName() {
        assertTrue(t.open(RouteNavigator.getPathForName("about_us")) instanceof UcAboutActivity);
        assertTrue(t.phone.texts().contains("关于我们"));
    }

    @Test
    public void feedbackSentIsKeptByTheServer() {
        Activity feedback = t.open(RouteNavigator.getPathForName("liuyan_response"));
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800138000");
        feedback.findViewById(R.id.tv_commit).performClick();
        t.await(feedback::isFinishing);
        // Feedback is stored under the contact phone typed in the form, not under the account.
        assertEquals(List.of("希望增加夜间模式"), t.uc.feedbackOf("13800138000"));
    }

    @Test
    public void aNewNicknameIsSavedAndReturned() {
        Activity host = t.hostStart("13800138000");
        // The current nickname comes in as the "nickName" extra, the same key that the result
        // uses.
        Activity nick = t.phone.start(new Intent(host, UcModifyNicknameActivity.class).putExtra("nickName", "小王"));
        ((EditText) nick.findViewById(R.id.et_name)).setText("王小明");
        // The title bar's right text saves the name and finishes the screen.
        nick.findViewById(R.id.lib_tv_right).performClick();
        t.await(nick::isFinishing);
        assertEquals("王小明", t.uc.nicknameOf("13800138000"));
        // The caller gets the new name back in the result intent, as well as the server keeping
        // it.
        assertEquals("王小明", org.robolectric.Shadows.shadowOf(nick).getResultIntent().getStringExtra("nickName"));
    }
}
