/*
 * Binds each evaluation entry into a list row: the reviewer name, avatar, text and time, plus up
 * to three thumbnails loaded with Glide. The thumbnail strip is hidden when the image list is null
 * or empty. Otherwise each of the three slots is shown or hidden by how many images there are.
 * Tapping a thumbnail opens the image at the same index in a full-size viewer through
 * RxImageUtils.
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
import com.velbelix.gjyunyingw.model.EvaluateBean;
import com.velbelix.gjyunyingw.utils.RxImageUtils;

import java.util.List;

public class EvaluationRVAdapter extends BaseRecyclerViewAdapter<EvaluateBean> {
    public EvaluationRVAdapter(Context context, List<EvaluateBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final EvaluateBean data, int position) {
        TextView title = holder.getView(R.id.evaluation_title);
        ImageView image = holder.getView(R.id.evaluation_image);
        TextView content = holder.getView(R.id.evaluation_content);
        TextView date = holder.getView(R.id.evaluation_date);
        ImageView image1 = holder.getView(R.id.evaluation_image1);
        ImageView image2 = holder.getView(R.id.evaluation_image2);
        ImageView image3 = holder.getView(R.id.evaluation_image3);
        View imageL = holder.getView(R.id.evaluation_image_layout);
        //评价图片
        int size = data.getImg_list() == null ? 0 : data.getImg_list().size();
        // A null list counts as zero images, and then the whole image layout is set GONE instead
        // of leaving blank space. With images, every slot is set explicitly because rows are
        // recycled, and an earlier row may have left a slot visible.
        if (size > 0) {
            imageL.setVisibility(View.VISIBLE);
            if (size >= 1) {
                image1.setVisibility(View.VISIBLE);
                // The same placeholder drawable is used while loading and on error, so a broken
                // link still fills the slot.
                Glide.with(context)
                        .asBitmap()
                        .load(data.getImg_list().get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_02).error(R.drawable.placeholder_02))
                        .into(image1);
            } else {
                image1.setVisibility(View.INVISIBLE);
            }
            // Slots past the image count become INVISIBLE rather than GONE, so the other
            // thumbnails keep their places. For example, two images fill slots one and two, and
            // slot three stays blank but still takes its space.
            if (size >= 2) {
                image2.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap()
                        .load(data.getImg_list().get(1))
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_02).error(R.drawable.placeholder_02))
                        .into(image2);
            } else {
                image2.setVisibility(View.INVISIBLE);
            }
            if (size >= 3) {
                image3.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap()
                        .load(data.getImg_list().get(2))
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder_02).error(R.drawable.placeholder_02))
                        .into(image3);
            } else {
                image3.setVisibility(View.INVISIBLE);
            }
        } else {
            imageL.setVisibility(View.GONE);
        }
        title.setText(data.getCustomer_name());
        // Without an avatar URL the default header image is set directly, which also replaces an
        // avatar left in a recycled view by an earlier row.
        if (data.getUser_avatar() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getUser_avatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.mine_header_default).error(R.mipmap.mine_header_default))
                    .into(image);
        } else {
            image.setImageResource(R.mipmap.mine_header_default);
        }
        content.setText(data.getEvaluate_content());
        date.setText(data.getEvaluate_time());
        // The listeners are attached again on every bind and capture this row's data. After
        // recycling, a tap reads the image list of the row currently bound, at the slot's fixed
        // index 0, 1 or 2.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxImageUtils.showBigImageView(context, data.getImg_list().get(0));
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxImageUtils.showBigImageView(context, data.getImg_list().get(1));
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxImageUtils.showBigImageView(context, data.getImg_list().get(2));
            }
        });
    }
}
