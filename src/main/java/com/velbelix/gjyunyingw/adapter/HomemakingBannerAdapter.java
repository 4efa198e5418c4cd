/*
 * Shows one banner section whose items are images loaded from the Integer values in the data list.
 * bindData makes this class the banner's item adapter and hands it the list. The banner then calls
 * fillBannerItem for each page.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

import java.util.List;

public class HomemakingBannerAdapter extends BaseNestingAdapter<Integer> implements BGABanner.Adapter<ImageView, Integer> {

    public HomemakingBannerAdapter(Context context, List<Integer> dataList, int layoutId, LayoutHelper helper) {
        super(context, dataList, layoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<Integer> list, int position) {
        BGABanner banner = (BGABanner) holder.getView(R.id.banner);
        // Registering this as the banner adapter makes fillBannerItem fill every page.
        banner.setAdapter(this);
        // The second argument is null, so no tips are set alongside the images.
        banner.setData(list, null);
        banner.setDelegate(new BGABanner.Delegate<ImageView, Integer>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Integer model, int position) {
            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, Integer model, int position) {
        // Glide treats an Integer model as a resource id. centerCrop fills the page, and
        // dontAnimate drops the fade.
        Glide.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .centerCrop())
                .into(itemView);
    }

}
