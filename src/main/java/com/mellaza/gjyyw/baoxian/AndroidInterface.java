/*
 * Bridges a web page to WeChat sharing: the page calls postMessage with a JSON string, which is
 * parsed on the main thread into MsgBean and routed by its method field to wechatShareImg or
 * wechatShareLink. Both static helpers build a share action through UMShare and hand it to
 * ShareUtil with the target chosen by getShareMedia.
 */
package com.mellaza.gjyyw.baoxian;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.velbelix.gjyunyingw.net.RetrofitHelper;
import com.mellaza.gjyyw.utils.ShareUtil;
import com.mellaza.gjyyw.utils.UMShare;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.bean.SHARE_MEDIA;

import timber.log.Timber;

public class AndroidInterface {
    /**
     * JavaScript interface calls arrive on a WebView background thread, so parsing and the share
     * calls are posted to this main-looper handler to run on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private AgentWeb agent;
    private Activity context;

    public AndroidInterface(AgentWeb agent, Activity activity) {
        this.agent = agent;
        this.context = activity;
    }

    @JavascriptInterface
    public void postMessage(final String msg) {
        deliver.post(new Runnable() {
            @Override
            public void run() {
                Timber.d(msg);

                try {
                    // Expects JSON such as
                    // {"method":"wechatShareLink","params":{"title":"...","scene":1}}. A method
                    // other than the two handled names does nothing, while malformed JSON or a
                    // missing params object throws and is only printed by the catch below.
                    MsgBean msgBean = RetrofitHelper.getGson().fromJson(msg, MsgBean.class);
                    MsgBean.Params params = msgBean.params;
                    if ("wechatShareImg".equals(msgBean.method)) {
                        wechatShareImg(context, params.imageUrl, params.thumbImageUrl, params.scene);
                    } else if ("wechatShareLink".equals(msgBean.method)) {
                        wechatShareLink(context, params.webpageUrl, params.title, params.description, params.thumbImageUrl, params.scene);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 微信分享链接
     * @param webpageUrl 分享页面地址页面（H5页面）
     * @param title 标题
     * @param description 描述
     * @param thumbImageUrl 分享时显示的图标
     * @param shareType 类型(0=好友; 1=朋友圈; 2=收藏)
     */
    public static void wechatShareLink(Activity context, String webpageUrl, String title, String description, String thumbImageUrl, int shareType) {
        ShareUtil.shareAction(context, UMShare.shareLinkAction(context, webpageUrl, title, description, thumbImageUrl), getShareMedia(shareType));
    }


    /**
     * 微信分享图片
     * @param shareType 类型(0=好友; 1=朋友圈; 2=收藏)
     */
    public static void wechatShareImg(Activity context, String imageUrl, String thumbImageUrl, int shareType) {
        ShareUtil.shareAction(context, UMShare.shareImageAction(context, imageUrl, thumbImageUrl), getShareMedia(shareType));
    }

    private static SHARE_MEDIA getShareMedia(int shareType) {
        // Maps the scene code: 0 gives WEIXIN, 1 gives WEIXIN_CIRCLE, and any other value, for
        // example 2 or 7, falls through to WEIXIN_FAVORITE.
        return shareType == 0
                ? SHARE_MEDIA.WEIXIN
                : shareType == 1
                ? SHARE_MEDIA.WEIXIN_CIRCLE
                : SHARE_MEDIA.WEIXIN_FAVORITE;
    }


    /**
     * Gson target for the page's message, so field names must match the JSON keys; if scene is
     * absent from the JSON it stays 0, which shares to a friend.
     */
    public final static class MsgBean {
        public String method;
        public Params params;

        public final static class Params {
            public String description;//描述
            public String imageUrl;
            public int scene;//类型(0好友1朋友圈2收藏)
            public String thumbImageUrl;//图标
            public String title;//标题
            public String webpageUrl;//页面地址
        }
    }
}
