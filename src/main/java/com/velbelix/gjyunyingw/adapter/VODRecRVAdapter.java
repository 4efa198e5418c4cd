/*
 * Binds recommended course rows. On a tap it posts the tapped CourseBean on the default EventBus
 * instead of opening a screen itself, so a subscriber decides what to play. A single lastClick
 * time shared by all rows throttles those posts to one per second.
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
import com.velbelix.gjyunyingw.model.CourseBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * VOD课程推荐
 */
public class VODRecRVAdapter extends BaseRecyclerViewAdapter<CourseBean> {

    /**
     * Holds the milliseconds of the last posted click and is shared by every row; its starting
     * value of 0 lets the first tap through.
     */
    long lastClick = 0;

    public VODRecRVAdapter(Context context, List<CourseBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final CourseBean data, int position) {

        ImageView vodItemImage = holder.getView(R.id.vod_item_image);
        TextView vodItemTitle = holder.getView(R.id.vod_item_title);
        TextView vodItemAuthor = holder.getView(R.id.vod_item_author);
        TextView vodItemDescription = holder.getView(R.id.vod_item_description);
        TextView vodPlayCount = holder.getView(R.id.vod_play_count);

        Glide.with(context).asBitmap()
                .load(data.getLogo())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_01)
                        .error(R.drawable.placeholder_01))
                .into(vodItemImage);

        vodItemTitle.setText(data.getName());
        // Only the first teacher is shown. A null or empty teacher list shows fixed placeholder
        // text for author and description.
        if (data.getTeacherList() != null && data.getTeacherList().size() > 0) {
            vodItemAuthor.setText(data.getTeacherList().get(0).getName());
            vodItemDescription.setText(data.getTeacherList().get(0).getEducation());
        } else {
            vodItemAuthor.setText("未知");
            vodItemDescription.setText("无");
        }
        vodPlayCount.setText(String.valueOf(data.getPlaycount()));

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a post at 5000 ms stores 5000, a tap at 5600 is dropped (600 < 1000),
                // and a tap at 6100 posts. Dropped taps do not update lastClick.
                if (System.currentTimeMillis() - lastClick < 1000) {
                    return;
                }
                EventBus.getDefault().post(data);
                lastClick = System.currentTimeMillis();
            }
        });

    }

}
