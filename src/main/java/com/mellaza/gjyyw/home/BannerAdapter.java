/*
 * A vlayout home section that holds a BGABanner carousel of drawable resource ids. The same object
 * serves as the section adapter and as the banner's item adapter. bindData gives the banner its id
 * list and sets a click delegate, and fillBannerItem loads each id into its page with Glide.
 */
package com.mellaza.gjyyw.home;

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

public class BannerAdapter extends BaseNestingAdapter<Integer> implements BGABanner.Adapter<ImageView, Integer> {

    public BannerAdapter(Context context, List<Integer> data, LayoutHelper layoutHelper) {
        super(context, data, R.layout.home_banner, layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, List<Integer> data, int position) {
        BGABanner bgaBanner = viewHolder.getView(R.id.banner);
        // Registering itself as the banner adapter is what makes BGABanner call fillBannerItem for
        // each page.
        bgaBanner.setAdapter(this);
        bgaBanner.setData(data, null);

        // The delegate's click method is empty, so tapping a banner page does nothing.
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, Integer>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Integer model, int position) {

            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, Integer model, int position) {
        // Each model is a drawable resource id, loaded with center crop and no fade, so pages
        // don't flash while the carousel scrolls.
        Glide.with(itemView.getContext())
                .load(model)
                .apply(new RequestOptions().dontAnimate().centerCrop())
                .into(itemView);
    }
}
