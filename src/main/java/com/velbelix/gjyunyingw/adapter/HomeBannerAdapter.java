/*
 * Puts a BGABanner into a single home-page row and also acts as the banner's item adapter.
 * bindData gives the banner its item list. The banner calls fillBannerItem for each page, which
 * loads the item image center-cropped. A tap opens the item's jump link in a web view screen
 * titled with the item's title.
 */
package com.velbelix.gjyunyingw.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.mellaza.gjyyw.home.BannerItem;
import com.mellaza.gjyyw.home.BaseSingleDataAdapter;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.mellaza.gjyyw.utils.ImageLoader;

import java.util.List;

public class HomeBannerAdapter extends BaseSingleDataAdapter<List<BannerItem>> implements BGABanner.Adapter<ImageView, BannerItem> {

    public HomeBannerAdapter(Context context, int layoutId, LayoutHelper helper) {
        super(context, layoutId, helper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<BannerItem> data, int pos) {
        BGABanner bgabanner = holder.getView(R.id.banner);
        // The adapter is set on every bind, so a recycled banner view always fills pages through
        // this class.
        bgabanner.setAdapter(this);
        bgabanner.setData(data, null);
        bgabanner.setDelegate(new BGABanner.Delegate<ImageView, BannerItem>(){

            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerItem model, int position) {
                // TextUtils.isEmpty also catches null, so a tap on an item without a link does
                // nothing.
                if(!TextUtils.isEmpty(model.getJumpLink())){
                    // The cast needs the adapter's context to be an Activity.
                    WebviewActivity.start((Activity) context,model.getTitle(),model.getJumpLink());
                }
            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, BannerItem model, int position) {
        ImageLoader.centerCrop(itemView,model.getImage());
    }
}
