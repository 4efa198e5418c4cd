/*
 * Tests the web view screen's JavaScript bridge, registered under the name "android". It receives
 * JSON messages made of a method and params. A wechatShareLink message must start an activity
 * whose EXTRA_INTENT carries the link, the title and the Moments platform. A wechatPay message
 * must leave the page open until the pay answer is ERR_OK, then finish it and open the
 * payment-result page for the logged-in user. answer delivers a PayResp to a newly created pay
 * entry screen.
 */
package com.mellaza.gjyyw.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.web.AndroidInterface;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Modules;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void thePagesBridgeSharesALinkToWeChatMoments() {
        Phone phone = new Phone();
        WebviewActivity page = (WebviewActivity) phone.start(new Intent(phone.app, WebviewActivity.class)
                .putExtra("title", "萌宝大赛").putExtra("path", "http://www.host.example/active/mb4/index"));
        // The "title" extra becomes the title bar text, and the "path" extra is the first URL
        // loaded.
        assertEquals("萌宝大赛", ((TextView) page.findViewById(R.id.title_bar_text)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.agent_view)).getChildAt(0);
        assertEquals("http://www.host.example/active/mb4/index", shadowOf(web).getLastLoadedUrl());

        // postMessage is called on the bridge object directly, with no page script involved.
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.postMessage("{\"method\":\"wechatShareLink\",\"params\":{\"webpageUrl\":\"http://www.host.example/share/7\","
                + "\"title\":\"萌宝报名\",\"description\":\"快来参加\",\"scene\":1}}");
        // Idling the main looper runs anything the bridge queued there before the started activity
        // is read.
        shadowOf(page.getMainLooper()).idle();
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.host.example/share/7", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("萌宝报名", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // scene 1 in the params is expected to give the "WEIXIN_CIRCLE" platform, meaning Moments.
        assertEquals("WEIXIN_CIRCLE", send.getStringExtra("platform"));
    }

    @Test
    public void payFromThePageStaysUnpaidUntilWeChatAnswersPaidThenTheContractPageOpens() {
        Server.reset().part(Modules.class).addUser("13700000004", "secret1", "小满妈妈");
        Phone phone = new Phone();
        User user = RetrofitHelper.getServiceAPI().login("13700000004", "secret1").blockingFirst();
        LoginUtils.saveUserInfo(phone.app, user);
        // The user is saved before the page starts, because the result path must carry that user's
        // id.
        Activity page = phone.start(new Intent(phone.app, WebviewActivity.class).putExtra("path", "file:///android_asset/youjiao/index.html#payment"));
        AndroidInterface bridge = (AndroidInterface) shadowOf(Ui.find(page.findViewById(R.id.agent_view), WebView.class)).getJavascriptInterface("android");
        String pay = "{\"method\":\"wechatPay\",\"params\":{\"appid\":\"wx1\",\"mch_id\":\"m1\",\"prepay_id\":\"p1\",\"nonce_str\":\"n1\"}}";

        bridge.postMessage(pay);
        phone.run(Duration.ofSeconds(1));
        // ERR_USER_CANCEL must not close the page, so the same WebviewActivity is still on top
        // afterwards.
        answer(phone, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertSame(page, phone.top());

        bridge.postMessage(pay);
        phone.run(Duration.ofSeconds(1));
        // After ERR_OK the page finishes, and the new top screen's path is the payResult anchor
        // with the saved user's id appended as userId.
        answer(phone, BaseResp.ErrCode.ERR_OK);
        assertTrue(page.isFinishing());
        assertEquals("file:///android_asset/youjiao/index.html#payResult?userId=" + user.getEntity().getUser().getId(),
                phone.top().getIntent().getStringExtra("path"));
    }

    /** WeChat hands its pay answer to the app's pay entry screen. */
    private static void answer(Phone phone, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The pay entry screen is only created, not resumed, and onResp is then called on it
        // directly. The following run lets whatever it starts take effect.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        phone.run(Duration.ofSeconds(1));
    }
}
