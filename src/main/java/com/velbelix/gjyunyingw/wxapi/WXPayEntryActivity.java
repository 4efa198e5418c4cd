package com.velbelix.gjyunyingw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mellaza.gjyyw.web.WechatPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the result of a payment to this class name in the wxapi package. A payment started from a web page
 * (flag "fromWebview") is answered to that page with a WechatPayEvent; one started from a booking opens
 * PaySucceedActivity, which asks the server how the order stands.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static String flag;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if ("fromWebview".equals(flag)) {
                flag = null;
                EventBus.getDefault().post(new WechatPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
            } else {
                PaySucceedActivity.actionStart(this);
            }
        }
        finish();
    }
}
