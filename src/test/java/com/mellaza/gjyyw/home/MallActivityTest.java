/*
 * Checks the URL the shop tab loads in the mall screen's web view, first for a guest and then
 * after a login against the stub server. shopTab starts a fresh main screen on each call, clicks
 * the bottom bar's fourth tab, and returns the last URL loaded into the web view under agent_view.
 * A guest gets the bare shop address. A saved user gets mobile, a 32-hex-digit token from the
 * login, and isCaretaker=0 as query parameters.
 */
package com.mellaza.gjyyw.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mellaza.gjyyw.Ui;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.widgets.BottomTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    private static String shopTab(Phone phone) {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        ((BottomTabView) main.findViewById(R.id.bottomTabView)).getChildAt(3).performClick();
        Activity mall = phone.run(Duration.ofSeconds(2));
        assertTrue(mall instanceof MallActivity);
        return shadowOf(Ui.find(mall.findViewById(R.id.agent_view), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void shopTabOpensTheShopBareForAGuestAndWithTheServersTokenForAUser() {
        Server.reset().part(Modules.class).addUser("13700000004", "secret1", "小满妈妈");
        Phone phone = new Phone();
        assertEquals("https://h5.shop.example", shopTab(phone));

        // blockingFirst waits for the login result, so the user is saved before the second shopTab
        // call starts its main screen.
        LoginUtils.saveUserInfo(phone.app, RetrofitHelper.getServiceAPI().login("13700000004", "secret1").blockingFirst());
        String url = shopTab(phone);
        assertTrue(url, url.matches("https://h5\\.shop\\.example\\?mobile=13700000004&token=[0-9a-f]{32}&isCaretaker=0"));
    }
}
