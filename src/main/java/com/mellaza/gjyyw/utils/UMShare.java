/*
 * Builds UMeng ShareActions carrying a web link or an image. No platform is set and nothing is
 * sent; the caller picks the platform and shares.
 */
package com.mellaza.gjyyw.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Builds the UMeng share actions for a link or an image; ShareUtil sends them.
 */
public class UMShare {

    public static ShareAction shareLinkAction(Activity activity, String url, String title, String desc, String thumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // A thumbnail is attached only for a non-empty thumb; ShareUtil.shareLink passes null, so
        // its links carry none.
        if (!TextUtils.isEmpty(thumb)) web.setThumb(new UMImage(activity, thumb));
        return new ShareAction(activity).withMedia(web);
    }

    public static ShareAction shareImageAction(Activity activity, String imageUrl, String thumbUrl) {
        UMImage image = new UMImage(activity, imageUrl);
        return new ShareAction(activity).withMedia(image);
    }
}
