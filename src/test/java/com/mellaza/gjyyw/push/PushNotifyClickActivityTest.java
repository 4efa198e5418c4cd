/*
 * Checks that clicking a push notification opens the in-app web page, using the title and url from
 * the payload's nested body when after_open is go_url.
 */
package com.mellaza.gjyyw.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.mellaza.gjyyw.home.WebviewActivity;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PushNotifyClickActivityTest {

    @Test
    public void aClickedPushOpensItsPageUnderItsTitle() {
        Phone phone = new Phone();
        // The "body" extra holds the whole push message as JSON, and its inner body object carries
        // the title, after_open and url that the assertions below expect.
        Intent push = new Intent(phone.app, PushNotifyClickActivity.class).putExtra("body",
                "{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"育儿讲座开课\",\"text\":\"今晚八点\","
                        + "\"after_open\":\"go_url\",\"url\":\"http://www.host.example/live/8\"}}");
        PushNotifyClickActivity click = (PushNotifyClickActivity) phone.start(push);
        // The click is handled by passing the same intent to onMessage. phone.run then advances
        // the clock a second and returns the activity it ends on, which should be the page that
        // was started.
        click.onMessage(push);
        Activity page = phone.run(Duration.ofSeconds(1));
        assertEquals(WebviewActivity.class, page.getClass());
        assertEquals("育儿讲座开课", page.getIntent().getStringExtra("title"));
        assertEquals("http://www.host.example/live/8", page.getIntent().getStringExtra("path"));
    }
}
