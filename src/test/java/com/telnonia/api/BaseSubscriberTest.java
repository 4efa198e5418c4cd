/*
 * Checks how the API layer handles an expired session. A user-info request made with a token the
 * stub server rejects comes back as a 401, which BaseSubscriber passes to onStatusError and also
 * answers with an expired-account dialog. Confirming the dialog clears the stored token and starts
 * the host MainActivity with exitApp set, provided the SDK was entered from the host. Setup order
 * matters: the process, AppUtils and the environment are prepared before any account or activity
 * exists.
 */
package com.telnonia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LoginInfoEntity;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.jjhostlibrary.module.HostGuideActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    @Test
    public void expiredSessionGoesToTheStatusErrorAndAsksForANewLogin() throws Exception {
        Server.reset();
        com.velbelix.gjyunyingw.Phone.freshProcess(); // the app's native library folder, which Fresco's SoLoader reads at the SDK's init
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The API environment is fixed before the client is first used.
        ApiConfig.setEnvironment(0);
        LoginInfoEntity login = new LoginInfoEntity();
        login.setToken("no-such-token");
        // The current account carries a token the server does not know, so the next request fails
        // with a session error.
        SettingData.getInstance().setCurrentAccount(login);
        HostGuideActivity activity = Robolectric.buildActivity(HostGuideActivity.class).setup().get();

        AtomicReference<HttpStatus> error = new AtomicReference<>();
        // onSuccess is left empty because the request is expected to fail, and only the status
        // error is recorded.
        ApiClient.getInstance().fetchUserInfo(activity, new BaseSubscriber<UserInfo>(activity) {
            @Override
            protected void onSuccess(UserInfo userInfo) {
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
                error.set(httpStatus);
            }
        });
        // The callback arrives asynchronously, so the test polls until a status has been stored.
        JjSplashActivityTest.await(() -> error.get() != null);

        assertEquals("401", error.get().getCode());
        // The expired-account dialog is read back as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号已过期", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // signing in again from the host's entry: the account is cleared and the host main asked to close the SDK
        SettingData.getInstance().setmEntryType(0);
        dialog.findViewById(R.id.tv_positive).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("exitApp", false));
        // After confirming, the stored account's token reads back empty.
        assertTrue(android.text.TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken()));
    }
}
