/*
 * Drives the app from the main screen into the insurance customer-service screen and checks its
 * two buttons. The phone button must send a dial intent for the hotline out of the app. The chat
 * button must open the web view screen with the chat address in its "path" extra. Each step clicks
 * a view, then advances the simulated phone so the resulting screen is on top before the test
 * asserts.
 */
package com.mellaza.gjyyw.baoxian;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.mellaza.gjyyw.home.WebviewActivity;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class KefuActivityTest {

    @Test
    public void insuranceServiceTileDialsTheHotlineAndOpensTheOnlineChat() {
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        // Three simulated seconds let the main screen finish loading before its tile is clicked.
        phone.run(Duration.ofSeconds(3));
        main.findViewById(R.id.baoxiankefu).performClick();
        Activity kefu = phone.run(Duration.ofSeconds(1));
        assertEquals(KefuActivity.class, kefu.getClass());

        kefu.findViewById(R.id.btn_phone).performClick();
        phone.run(Duration.ofMillis(200));
        // Only the most recent intent recorded in phone.outside is checked, so an earlier outgoing
        // intent cannot satisfy the assertions.
        Intent dial = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());

        kefu.findViewById(R.id.btn_im).performClick();
        Activity chat = phone.run(Duration.ofSeconds(1));
        assertEquals(WebviewActivity.class, chat.getClass());
        assertEquals("https://YOUR_KF5_SUBDOMAIN.kf5.com/kchat/YOUR_KF5_CHAT_ID#/", chat.getIntent().getStringExtra("path"));
    }
}
