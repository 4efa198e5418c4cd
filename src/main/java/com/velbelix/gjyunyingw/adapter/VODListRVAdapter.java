/*
 * Binds course list rows. Each CourseBean shows its name and mobile logo, and a play button starts
 * VODInfoActivity in portrait mode on the course's first kpoint. VODInfoActivity.newIntent builds
 * the intent, which is marked as not a VLMS online course and then started from the adapter's
 * context.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.module.video.VODInfoActivity;

import java.util.List;

/**
 * VOD课程列表
 */
public class VODListRVAdapter extends BaseRecyclerViewAdapter<CourseBean> {

    public VODListRVAdapter(Context context, List<CourseBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final CourseBean course, int position) {

        TextView vodListTitle = holder.getView(R.id.vod_list_title);
        ImageView vodListImage = holder.getView(R.id.vod_list_image);

        vodListTitle.setText(course.getName());
        // The mobile logo uses placeholder_01 both while loading and on failure.
        Glide.with(context).asBitmap()
                .load(course.getMobileLogo())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_01)
                        .error(R.drawable.placeholder_01))
                .into(vodListImage);


        // The play button starts the course's first kpoint, if it has one. It is read at bind time and
        // captured by the listener.
        final CourseBean.CourseKpointListBean kpoint = course.getFirstKpoint();

        holder.getView(R.id.vod_list_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a course without a first kpoint, the play button does nothing instead of
                // starting the player.
                if (kpoint == null) {
                    return;
                }
                // The kpoint's play count is converted to text to match the String argument that
                // newIntent takes here.
                Intent intent = VODInfoActivity.newIntent(context,
                        VODInfoActivity.PlayMode.portrait,
                        kpoint.getVideourl(),
                        kpoint.getCourseId(),
                        kpoint.getName(),
                        String.valueOf(kpoint.getPlaycount()));
                // 非VLMS线上课程
                intent.putExtra("isVlmsOnline", false);
                context.startActivity(intent);
            }
        });

    }

}
