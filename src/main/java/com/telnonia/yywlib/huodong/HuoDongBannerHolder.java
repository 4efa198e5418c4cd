/*
 * Builds and binds one banner page: createView inflates the image layout and keeps its image view
 * in iv_top, and onBind loads the banner photo into that view and sets its click target. onBind
 * relies on iv_top from the preceding createView call on the same holder.
 */
package com.telnonia.yywlib.huodong;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.telnonia.R;
import com.telnonia.router.RouteNavigator;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.yywlib.lib.data.HuoDongBannerEntity;

public class HuoDongBannerHolder implements PageViewHolder<HuoDongBannerEntity> {

    private JingjueImageView iv_top;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyw_huodong_banner_img_item, null);

        iv_top = view.findViewById(R.id.iv_top);

        return view;
    }

    @Override
    public void onBind(Context context, final int position, final HuoDongBannerEntity data) {
        iv_top.setImageURL(data.getBannerPhoto());


        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 区分跳转逻辑
                if (TextUtils.equals("url", data.getUrl_type())) {
                    if (!TextUtils.isEmpty(data.getDetail_url())) {
                        RouteNavigator.openWebUrl(context, data.getDetail_url());
                    }
                } else {
                    if (!TextUtils.isEmpty(data.getDetail_url())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("consultId", data.getDetail_url());
                        RouteNavigator.openPathWithBundle(context, "/yyw/careDetails", bundle);
                    }
                }
            }
        });
    }
}
