/*
 * Handles a tap on a push notification. The push library passes the message intent to onMessage,
 * which parses its JSON body into a UMessage and posts it to a Handler. The Handler opens a web
 * page with the message's title and url, then closes this screen.
 */
package com.mellaza.gjyyw.push;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 小米推送，同时兼备友盟推送
 * 打开对应url
 */
public class PushNotifyClickActivity extends UmengNotifyClickActivity {

    /**
     * This Handler is created while the activity is built, so it handles messages on that thread's
     * looper. msg.obj must be a UMessage, because the cast below fails for any other type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            UMessage message = (UMessage) msg.obj;
            WebviewActivity.start(PushNotifyClickActivity.this, message.title, message.url);
            // Finishing removes this screen once the web page has been started, so it only passes
            // the tap through.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //xiaomi
        setContentView(R.layout.activity_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // If the body is missing or is not valid JSON, the parse throws. The catch only prints the
        // trace, so no page opens and the activity stays open.
        try {
            String body = intent.getStringExtra("body");
            //友盟
            UMessage msg = new UMessage(new JSONObject(body));
            //handler消费
            handler.sendMessage(Message.obtain(handler, 0, msg));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
