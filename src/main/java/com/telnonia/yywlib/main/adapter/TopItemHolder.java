/*
 * Builds and fills one banner page. createView inflates the page and keeps its image view; onBind
 * then loads the item's picture and sets a click that opens the item's url as a web page when that
 * url is not empty.
 */
package com.telnonia.yywlib.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.lib.data.YYWTopItem;

/**
 * One banner page of the yyw home: the picture; a tap opens the banner's url as a web page.
 */
public class TopItemHolder implements PageViewHolder<YYWTopItem> {

    /**
     * Set by createView and used by onBind, so createView must run first, and each holder serves
     * the one view it created.
     */
    private JingjueImageView iv_top;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyw_huodong_banner_img_item, null);
        iv_top = view.findViewById(R.id.iv_top);
        return view;
    }

    @Override
    public void onBind(Context context, int position, YYWTopItem data) {
        iv_top.setImageURL(data.getPic());
        iv_top.setOnClickListener(view -> {
            // A null or empty url makes the tap do nothing.
            if (!TextUtils.isEmpty(data.getUrl())) {
                RouteNavigator.openWebUrl(context, data.getUrl());
            }
        });
    }
}
