package com.mellaza.gjyyw.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellaza.gjyyw.mengbao.MengbaoSignupActivity;
import com.mellaza.gjyyw.web.AndroidInterface;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void thePagesBridgeSharesToWeChatAndTheSignUpLinkOpensTheContestForm() {
        Phone phone = new Phone();
        WebviewActivity page = (WebviewActivity) phone.start(new Intent(phone.app, WebviewActivity.class)
                .putExtra("title", "萌宝大赛").putExtra("path", "http://www.host.example/active/mb4/index"));
        assertEquals("萌宝大赛", ((TextView) page.findViewById(R.id.title_bar_text)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.agent_view)).getChildAt(0);
        assertEquals("http://www.host.example/active/mb4/index", shadowOf(web).getLastLoadedUrl());

        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.postMessage("{\"method\":\"wechatShareLink\",\"params\":{\"webpageUrl\":\"http://www.host.example/share/7\","
                + "\"title\":\"萌宝报名\",\"description\":\"快来参加\",\"scene\":1}}");
        shadowOf(page.getMainLooper()).idle();
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.host.example/share/7", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("萌宝报名", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("WEIXIN_CIRCLE", send.getStringExtra("platform"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.host.example/active/mb4/signUpPage");
        assertEquals(MengbaoSignupActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
