package com.mellaza.gjyyw.utils;

import android.app.Activity;
import android.content.Context;

import com.telnonia.baselib.activity.JjIShareDelegate;

/**
 * The app's share delegate for the health SDK, which looks it up in this package: links go to WeChat through ShareUtil.
 */
public class JjShareDelegate implements JjIShareDelegate {

    /** Both of the SDK's callers hand the title third and the text fourth, whatever the interface names them. */
    @Override
    public void wxShareLink(Context activity, String url, String title, String content) {
        ShareUtil.shareLink((Activity) activity, url, title, content);
    }
}
