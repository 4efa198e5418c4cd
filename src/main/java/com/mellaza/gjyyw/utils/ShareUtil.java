package com.mellaza.gjyyw.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sends share actions to WeChat through UMeng.
 */
public class ShareUtil {

    public static void shareAction(Activity activity, ShareAction action, SHARE_MEDIA media) {
        action.setPlatform(media).share();
    }

    /** Shares a link to WeChat friends. */
    public static void shareLink(Activity activity, String url, String title, String desc) {
        shareAction(activity, UMShare.shareLinkAction(activity, url, title, desc, null), SHARE_MEDIA.WEIXIN);
    }
}
