/*
 * Robolectric test of the update check in SettingActivity against the stub server. With no newer
 * version published, no dialog appears. After a version is published, the offer dialog names it,
 * and accepting it downloads the package and starts the installer. setUp logs a user in through
 * the Retrofit API and saves the result, so the settings page runs as that user.
 */
package com.velbelix.gjyunyingw.module.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.mine.SettingActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

/** 检查更新 in the settings: nothing while the installed version is the newest; a newer one is offered, downloaded, installed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppManagerTest {
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        // Server.reset gives fresh state for each test; its Modules part holds the users and the
        // published versions.
        Server.start();
        server = Server.reset().part(Modules.class);
        server.addUser("13600000008", "secret1", "贝贝");
        phone = new Phone();
        User user = RetrofitHelper.getServiceAPI().login("13600000008", "secret1").blockingFirst();
        LoginUtils.saveUserInfo(phone.app, user);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Activity settings = phone.start(new Intent(phone.app, SettingActivity.class));
        settings.findViewById(R.id.setting_update).performClick();
        phone.run(Duration.ofSeconds(1));
        assertNull(phone.dialog());

        server.publishVersion("59");
        settings.findViewById(R.id.setting_update).performClick();
        phone.run(Duration.ofSeconds(1));
        Dialog offer = phone.dialog();
        // Published version 59 is expected to be offered as 1.59.
        assertEquals("是否升级到1.59版本？", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        offer.findViewById(R.id.btn_ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent install = null;
        // The download finishes off the main thread, so this polls on the wall clock, at most 50
        // passes of 20 ms, about one second. Each pass idles the main looper so posted callbacks
        // run before it checks for a started activity.
        for (int i = 0; i < 50 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            install = shadowOf(phone.app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.velbelix.gjyunyingw.fileprovider", install.getData().getAuthority());
        // Uses the external cache dir when there is one, else the internal cache, and takes the
        // file name from the URI's last path segment.
        java.io.File dir = phone.app.getExternalCacheDir() != null ? phone.app.getExternalCacheDir() : phone.app.getCacheDir();
        java.io.File apk = new java.io.File(dir, install.getData().getLastPathSegment());
        // The bytes on disk must be exactly what the server served for version 59.
        assertEquals("package of version 59", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));
    }
}
