/*
 * Binds each check item to a card in a list. It fills the icon, texts and unit, and hides the
 * outer dividers on the first and last cards. A tap goes either to a web page or to an in-app
 * path, depending on whether the item is native.
 */
package com.telnonia.jjhostlibrary.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.router.RouteNavigator;
import com.telnonia.jjhostlibrary.entity.HomeCheckItemEntity;

import java.util.List;

public class HomeMoreCheckItemAdapter extends BaseQuickAdapter<HomeCheckItemEntity, BaseViewHolder> {

    public HomeMoreCheckItemAdapter() {
        super(R.layout.host_layout_check_item);
    }

    public HomeMoreCheckItemAdapter(List<HomeCheckItemEntity> data) {
        super(R.layout.host_layout_check_item, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeCheckItemEntity item) {
        // Comparing positions hides the right divider on the last card and the left divider on the
        // first; with a single item, both are hidden.
        viewHolder.setGone(R.id.v_check_item_right_divider,viewHolder.getAdapterPosition() == getData().size() - 1)
        .setGone(R.id.v_check_item_left_divider,viewHolder.getAdapterPosition() == 0);

        viewHolder.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
        ((JingjueImageView) viewHolder.getView(R.id.iv_icon))
                .setImageResId(mContext.getResources().getIdentifier(item.getPicture(), "drawable", AppUtils.getApplication().getPackageName()));
        viewHolder.setText(R.id.tv_name,item.getTitle())
                .setText(R.id.tv_times_invisible,item.getValue())
        .setText(R.id.tv_times,item.getTips())
                .setText(R.id.tv_unit,item.getUnit());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Non-native targets open as web URLs, and the tap does nothing when their path is
                // empty.
                if (!item.isNative()) {
                    if (!TextUtils.isEmpty(item.getTargetPath())) {
                        RouteNavigator.openWebUrl(mContext, item.getTargetPath());
                    }
                } else {
                    // Reached for native items.
                    RouteNavigator.openPath(mContext, item.getTargetPath());
                }

            }
        });

    }
}
