/*
 * Exercises the settings screen against the stub server while a user is already signed in. The
 * three tests cover deleting the account, opening the about page and changing the password. Each
 * test starts the screen, clicks through it and lets simulated time pass so the replies arrive. It
 * then checks both the app's saved state and what the server now accepts. setUp seeds the user and
 * saves the login before any screen starts.
 */
package com.velbelix.gjyunyingw.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velbelix.gjyunyingw.BuildConfig;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        // The server is reset before each test, and its Modules part is kept so tests can seed
        // users and look them up.
        server = Server.reset().part(Modules.class);
        server.addUser("13600000005", "secret1", "安安");
        phone = new Phone();
        // Logs in through the real service API and saves the returned user, so each test begins
        // signed in as the seeded account.
        User user = RetrofitHelper.getServiceAPI().login("13600000005", "secret1").blockingFirst();
        LoginUtils.saveUserInfo(phone.app, user);
    }

    @Test
    public void aDeletedAccountIsGoneAndCannotLogInAgain() {
        Activity settings = phone.start(new Intent(phone.app, SettingActivity.class));
        settings.findViewById(R.id.setting_unregister).performClick();
        // The unregister click opens a confirmation dialog, and the request follows the tap on its
        // sure button.
        Dialog sure = phone.dialog();
        sure.findViewById(R.id.tv_sure).performClick();
        // Two seconds of simulated time let the deletion reply arrive and the screen react before
        // anything is checked.
        phone.run(Duration.ofSeconds(2));

        // The account is checked gone at both ends: no local user under "save_user", no record on
        // the server, and a fresh login that the server refuses.
        assertNull(SaveObjectUtils.getObjectFromShare(phone.app, "save_user"));
        assertTrue(settings.isFinishing());
        assertNull(server.user("13600000005"));
        User again = RetrofitHelper.getServiceAPI().login("13600000005", "secret1").blockingFirst();
        assertFalse(again.isSuccess());
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity settings = phone.start(new Intent(phone.app, SettingActivity.class));
        settings.findViewById(R.id.setting_about).performClick();
        Activity about = phone.run(Duration.ofSeconds(1));

        assertTrue(about instanceof AboutActivity);
        // The expected label is the prefix followed by the build's VERSION_NAME, so the assertion
        // follows the build config.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }

    @Test
    public void aNewPasswordLogsInAndTheOldOneNoLonger() {
        Activity settings = phone.start(new Intent(phone.app, SettingActivity.class));
        settings.findViewById(R.id.setting_password).performClick();
        Activity alter = phone.run(Duration.ofSeconds(1));
        ((TextView) alter.findViewById(R.id.alter_old_password)).setText("secret1");
        ((TextView) alter.findViewById(R.id.alter_new_password)).setText("secret2");
        ((TextView) alter.findViewById(R.id.alter_confirm_password)).setText("secret2");
        alter.findViewById(R.id.alter_submit).performClick();
        phone.run(Duration.ofSeconds(2));

        assertTrue(alter.isFinishing());
        // Both logins go straight to the service, so they show what the server now accepts: the
        // new password works and the old one does not.
        assertTrue(RetrofitHelper.getServiceAPI().login("13600000005", "secret2").blockingFirst().isSuccess());
        assertFalse(RetrofitHelper.getServiceAPI().login("13600000005", "secret1").blockingFirst().isSuccess());
    }
}
