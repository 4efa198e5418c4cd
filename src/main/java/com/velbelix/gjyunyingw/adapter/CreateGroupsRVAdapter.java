/*
 * Binds group entries to rows showing the group name and an image. The image is loaded with Glide
 * when a URL is present; otherwise the placeholder_06 drawable is set directly.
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
import com.velbelix.gjyunyingw.model.CreateGroupsBean;

import java.util.List;

public class CreateGroupsRVAdapter extends BaseRecyclerViewAdapter<CreateGroupsBean.EntityBean.GroupListBean> {

    public CreateGroupsRVAdapter(Context context, List<CreateGroupsBean.EntityBean.GroupListBean> groupList, int layoutId) {
        super(context, groupList, layoutId);
    }


    @Override
    protected void bindData(BaseViewHolder holder, CreateGroupsBean.EntityBean.GroupListBean data, int position) {

      TextView joined_title =holder.getView(R.id.joined_title);
      ImageView joined_image=holder.getView(R.id.joined_image);

      joined_title.setText(data.getName());


      // Only a null URL skips Glide; an empty, non-null string still goes through the Glide
      // request with placeholder_06 as its error image.
      if (data.getImageUrl()!=null){

          Glide.with(context).asBitmap()
                  .load(data.getImageUrl())
                  .apply(new RequestOptions().placeholder(R.drawable.placeholder_06)
                          .error(R.drawable.placeholder_06))
                  .into(joined_image);
      }else {
          // Setting the drawable directly also replaces any image left over in a reused holder.
          joined_image.setImageResource(R.drawable.placeholder_06);
      }

    }




}
