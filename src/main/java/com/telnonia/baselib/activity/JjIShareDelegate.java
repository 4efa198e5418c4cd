/*
 * Shares a link with its url, title and content, given a Context.
 */
package com.telnonia.baselib.activity;

import android.content.Context;

public interface JjIShareDelegate {

    void wxShareLink(Context activity, String url, String title, String content);
}
