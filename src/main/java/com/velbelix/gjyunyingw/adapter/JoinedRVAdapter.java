/*
 * Binds one compact card per GroupBean with just the name and a Glide-loaded image, and opens
 * GroupsInfoActivity for that group on tap when the login check passes.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.module.groups.GroupsInfoActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;

import java.util.List;

public class JoinedRVAdapter extends BaseRecyclerViewAdapter<GroupBean> {

    public JoinedRVAdapter(Context context, List<GroupBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final GroupBean data, int position) {

        TextView title = holder.getView(R.id.joined_title);
        ImageView image = holder.getView(R.id.joined_image);
        title.setText(data.getName());

        // Both branches set an image: the placeholder directly for a null URL, or as Glide's
        // loading and error drawable, so a recycled card never shows another group's image.
        if (data.getImageUrl() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getImageUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_06)
                            .error(R.drawable.placeholder_06))
                    .into(image);
        } else {
            image.setImageResource(R.drawable.placeholder_06);
        }


        // data is final so the listener keeps this row's group; the activity starts only if
        // LoginUtils.isLogin returns true.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtils.isLogin(context, true)) {
                    GroupsInfoActivity.actionStart(context, data);
                }
            }
        });
    }
}
