package com.mellaza.gjyyw.wyh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.housewifery.HomemakingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    private static Activity link(Phone phone, String uri) {
        return phone.start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(phone.app, RouterActivity.class));
    }

    @Test
    public void deepLinksOpenHousekeepingOrLogInThenTheLinkedPageWithTheMobile() {
        Server.reset().part(Modules.class).addUser("13700000004", "secret1", "小满妈妈");
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, MainActivity.class));
        assertEquals(HomemakingActivity.class, link(phone, "gjyyw://app/house_service").getClass());

        Activity login = link(phone, "gjyyw://app/login?url=" + Uri.encode("http://www.host.example/vip?mobile="));
        ((TextView) login.findViewById(R.id.register_login_user_txt)).setText("13700000004");
        ((TextView) login.findViewById(R.id.register_login_password_txt)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.privacyCheckbox)).setChecked(true);
        login.findViewById(R.id.register_login_button).performClick();
        phone.run(Duration.ofSeconds(2));
        Intent view = phone.outside.get(phone.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.host.example/vip?mobile=13700000004", view.getDataString());
    }
}
