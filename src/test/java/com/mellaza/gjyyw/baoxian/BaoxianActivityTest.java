/*
 * Checks the insurance entry of the main screen end to end against the stub server: a guest is
 * sent to the login screen, and once a user is saved the insurance page opens in a WebView whose
 * "android" JavaScript bridge turns a wechatShareImg message into a share intent sent outside the
 * app.
 */
package com.mellaza.gjyyw.baoxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mellaza.gjyyw.Ui;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class BaoxianActivityTest {

    @Test
    public void insuranceAsksAGuestToLogInAndShowsAUserThePageWhoseBridgeShares() {
        // The stub server starts with this one registered user, whose credentials are used for the
        // login below.
        Server.reset().part(Modules.class).addUser("13700000004", "secret1", "小满妈妈");
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toBaoxian();
        // As a guest, the insurance entry must bring up the login screen; it is finished so the
        // main screen can be used again.
        Activity login = phone.run(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class, login.getClass());
        login.finish();

        // Logs in through the service API directly and saves the returned user, so the second tap
        // sees a logged-in user without going through the login screen.
        LoginUtils.saveUserInfo(phone.app, RetrofitHelper.getServiceAPI().login("13700000004", "secret1").blockingFirst());
        main.toBaoxian();
        Activity insurance = phone.run(Duration.ofSeconds(1));
        // The WebView is found depth first under the agent view, as the layout does not give it an
        // id of its own.
        WebView web = Ui.find(insurance.findViewById(R.id.agent_view), WebView.class);
        assertEquals("http://insurance.insureserver.example", shadowOf(web).getLastLoadedUrl());
        ((AndroidInterface) shadowOf(web).getJavascriptInterface("android")).postMessage(
                "{\"method\":\"wechatShareImg\",\"params\":{\"imageUrl\":\"http://static.example/p/1.jpg\",\"scene\":0}}");
        phone.run(Duration.ofMillis(200));
        // The last intent sent outside the app carries the actual share intent under EXTRA_INTENT,
        // and that one names the platform.
        Intent send = phone.outside.get(phone.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("WEIXIN", send.getStringExtra("platform"));
    }
}
