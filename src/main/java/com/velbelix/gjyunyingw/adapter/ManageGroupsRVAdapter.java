/*
 * Binds each managed group's name and image. The image URL is taken straight from the bean with no
 * prefix added.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ManageGroupsBean;

import java.util.List;

/**
 * Rows get no click handling here; only the name and image are bound.
 */
public class ManageGroupsRVAdapter extends BaseRecyclerViewAdapter<ManageGroupsBean.EntityBean.ManageGroupListBean> {

    public ManageGroupsRVAdapter(Context context, List<ManageGroupsBean.EntityBean.ManageGroupListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ManageGroupsBean.EntityBean.ManageGroupListBean bean, final int position) {
        TextView groupName = (TextView) holder.getView(R.id.joined_title);
        ImageView groupImage = (ImageView) holder.getView(R.id.joined_image);
        groupName.setText(bean.getGroupName());
        // With a URL, Glide shows placeholder_06 while loading and if loading fails. Without one,
        // the placeholder is set directly, so a recycled row never keeps another group's image.
        if (bean.getImageUrl() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(bean.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_06)
                            .error(R.drawable.placeholder_06))
                    .into(groupImage);
        } else {
            groupImage.setImageResource(R.drawable.placeholder_06);
        }
    }

}
