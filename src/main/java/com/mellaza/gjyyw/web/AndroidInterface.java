/*
 * Bridges a web page to native WeChat sharing and payment. The page calls postMessage with a JSON
 * string that names a method and carries a params object. The work is reposted to the main thread,
 * parsed with Gson, and dispatched to image sharing, link sharing or payment. Sharing builds a
 * UMShare action and hands it to ShareUtil, with the scene number mapped to a share target.
 * Payment copies page-supplied order fields into a PayReq, signs them with createSign over the
 * sorted parameters, and sends the request through the IWXAPI registered in the constructor.
 */
package com.mellaza.gjyyw.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.velbelix.gjyunyingw.utils.MD5Util;
import com.velbelix.gjyunyingw.wxapi.WXPayEntryActivity;
import com.mellaza.gjyyw.utils.ShareUtil;
import com.mellaza.gjyyw.utils.UMShare;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import timber.log.Timber;

public class AndroidInterface {

    /**
     * The same id is passed to createWXAPI and to registerApp.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * WebView calls JavaScript interface methods on its own background thread, so postMessage
     * hands its work to this main-looper handler before calling into the sharing or payment SDKs.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private Activity context;
    private IWXAPI msgApi;
    private AgentWeb agent;

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
        // 将该app注册到微信
        msgApi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID);
        // Registration runs once per instance, before wechatPay can call sendReq on this api.
        msgApi.registerApp(WECHAT_APP_ID);
    }

    /**
     * Expects JSON such as {"method":"wechatShareLink","params":{"webpageUrl":...,"scene":1}}; the
     * method returns at once and the page gets no result back.
     */
    @JavascriptInterface
    public void postMessage(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Timber.d(msg);
                try {
                    MsgBean msgBean = RetrofitHelper.getGson().fromJson(msg, MsgBean.class);
                    MsgBean.Params params = msgBean.params;
                    // Unknown method names do nothing. Malformed JSON, a null method (switch on
                    // null throws) or null params end in the catch below, where they are only
                    // printed.
                    switch (msgBean.method) {
                        case "wechatShareImg":
                            wechatShareImg(context, params.imageUrl, params.thumbImageUrl, params.scene);
                            break;
                        case "wechatShareLink":
                            wechatShareLink(context, params.webpageUrl, params.title, params.description, params.thumbImageUrl, params.scene);
                            break;
                        case "wechatPay":
                            wechatPay(params);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gson target for bridge messages. Params holds the fields of all three methods together.
     * Sharing reads the six fields from description to imageUrl, and payment reads appid, mch_id,
     * prepay_id and nonce_str.
     */
    public static final class MsgBean {
        public String method;
        public Params params;

        public static final class Params {
            public String description;
            /**
             * 0, 1 or any other value picks the share target; see getShareMedia.
             */
            public int scene;
            public String thumbImageUrl;
            public String title;
            public String webpageUrl;

            public String imageUrl;

            public String appid;
            public String mch_id;
            public String nonce_str;
            public String sign;
            public String prepay_id;
            public String result_code;
            public String return_code;
            public String return_msg;
            public String trade_type;
        }
    }

    public void wechatPay(MsgBean.Params params) {
        // Whole seconds since the epoch; the same value goes into PayReq.timeStamp and into the
        // signed string.
        long timestamp = System.currentTimeMillis() / 1000;
        // Static flag on WXPayEntryActivity, set before sendReq so it is already in place when the
        // request is sent.
        WXPayEntryActivity.flag = "fromWebview";
        msgApi.sendReq(genPayReq(params, timestamp));
    }

    private PayReq genPayReq(MsgBean.Params params, long timestamp) {

        PayReq req = new PayReq();
        req.appId = params.appid;
        req.partnerId = params.mch_id;
        req.prepayId = params.prepay_id;
        // Fixed package value; it is also one of the signed fields.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = params.nonce_str;
        req.timeStamp = String.valueOf(timestamp);
        // A TreeMap keeps its keys sorted, so createSign joins them in the order appid, noncestr,
        // package, partnerid, prepayid, timestamp. The keys are the lower-case signing names, not
        // the PayReq field names.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("appid", req.appId);
        parameters.put("noncestr", req.nonceStr);
        parameters.put("package", req.packageValue);
        parameters.put("partnerid", req.partnerId);
        parameters.put("prepayid", req.prepayId);
        parameters.put("timestamp", req.timeStamp);
        req.sign = createSign("UTF-8", parameters);
        return req;
    }

    /**
     * Walks the map in its sorted order and appends "k=v&" for each entry. It skips null or empty
     * values and the keys sign and key, then appends the fixed key= pair and upper-cases the MD5
     * result in the given encoding. Example: {appid=a, noncestr=n} becomes
     * "appid=a&noncestr=n&key=" plus the fixed suffix before hashing. Keys must be Strings, or the
     * cast throws ClassCastException.
     */
    public static String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet(); // 所有参与传参的元素
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // An empty or null field drops its whole pair, so which pairs are signed depends on
            // which order fields the page sent.
            if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }

        sb.append("key=YOUR_SIGN_KEY");
        return MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
    }

    /**
     * @param activity       视图
     * @param webpageUrl     网页地址
     * @param title          标题
     * @param description    内容描述
     * @param thumbImageUrl  图标地址
     * @param scene          0 (微信好友 ),1(微信朋友圈),2(微信收藏)
     */
    public static void wechatShareLink(Activity activity, String webpageUrl, String title, String description
            , String thumbImageUrl, int scene) {
        // Builds the link action through UMShare and shares it to the target chosen by scene.
        ShareUtil.shareAction(activity, UMShare.shareLinkAction(activity, webpageUrl, title, description,
                thumbImageUrl), getShareMedia(scene));
    }

    public static void wechatShareImg(Activity activity,
                                      String imagUrl, String ThumbImagUrl, int scene) {
        ShareUtil.shareAction(activity, UMShare.shareImageAction(activity, imagUrl, ThumbImagUrl), getShareMedia(scene));
    }

    /**
     * 0 gives WEIXIN and 1 gives WEIXIN_CIRCLE; every other value, including 2 and negatives,
     * gives WEIXIN_FAVORITE.
     */
    private static SHARE_MEDIA getShareMedia(int scene) {
        return scene == 0 ? SHARE_MEDIA.WEIXIN : scene == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN_FAVORITE;
    }
}
