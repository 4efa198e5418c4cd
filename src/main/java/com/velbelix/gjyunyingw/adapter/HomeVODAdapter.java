/*
 * Binds the home video block of three fixed course cards, filled from the first three courses in
 * the list. Each card gets a logo loaded with Glide and a title; the header icon and label
 * backgrounds are themed by BaseApp.stateBean. A card's button builds a portrait-mode
 * VODInfoActivity intent from that course's first kpoint, sets isVlmsOnline to false and starts
 * it. "More" opens VODListActivity.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.module.video.VODInfoActivity;
import com.velbelix.gjyunyingw.module.video.VODListActivity;

import java.util.List;

public class HomeVODAdapter extends BaseNestingAdapter<CourseBean> {

    public HomeVODAdapter(Context context, List<CourseBean> dataList, int layoutId, LayoutHelper layoutHelper) {
        super(context, dataList, layoutId, layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, List<CourseBean> courseBeanList, int position) {
        // Precondition: the list must hold at least three courses, or List.get throws
        // IndexOutOfBoundsException before any view is filled; entries after the third are
        // ignored.
        CourseBean courseBean01 = courseBeanList.get(0);
        CourseBean courseBean02 = courseBeanList.get(1);
        CourseBean courseBean03 = courseBeanList.get(2);

        ImageView mImageView = holder.getView(R.id.home_title_image);
        ImageView textBG01 = holder.getView(R.id.vod_text_bg_01);
        ImageView textBG02 = holder.getView(R.id.vod_text_bg_02);
        ImageView textBG03 = holder.getView(R.id.vod_text_bg_03);
        ImageView vodImage01 = holder.getView(R.id.vod_image_01);
        ImageView vodImage02 = holder.getView(R.id.vod_image_02);
        ImageView vodImage03 = holder.getView(R.id.vod_image_03);
        TextView vodTitle01 = holder.getView(R.id.vod_title_01);
        TextView vodTitle02 = holder.getView(R.id.vod_title_02);
        TextView vodTitle03 = holder.getView(R.id.vod_title_03);

        // These loads set no placeholder or error drawable, unlike the group and topic adapters,
        // so the image view shows whatever it held until the load finishes.
        Glide.with(context).asBitmap().load(courseBean01.getLogo()).into(vodImage01);
        Glide.with(context).asBitmap().load(courseBean02.getLogo()).into(vodImage02);
        Glide.with(context).asBitmap().load(courseBean03.getLogo()).into(vodImage03);
        vodTitle01.setText(courseBean01.getTitle());
        vodTitle02.setText(courseBean02.getTitle());
        vodTitle03.setText(courseBean03.getTitle());

        // The women palette is red, orange, red; the other is blue, green, blue, so the middle
        // label always differs from the two outer ones.
        if (BaseApp.stateBean.isWomen()) {
            mImageView.setImageResource(R.mipmap.home_expert_live);
            textBG01.setImageResource(R.drawable.home_video_red_bg);
            textBG02.setImageResource(R.drawable.home_video_orange_bg);
            textBG03.setImageResource(R.drawable.home_video_red_bg);
        } else {
            mImageView.setImageResource(R.mipmap.home_expert_live_blue);
            textBG01.setImageResource(R.drawable.home_video_blue_bg);
            textBG02.setImageResource(R.drawable.home_video_green_bg);
            textBG03.setImageResource(R.drawable.home_video_blue_bg);
        }

        // Only a course's first kpoint plays; a course without one plays nothing. These are read
        // at bind time so the click handlers below capture them.
        CourseBean.CourseKpointListBean kpoint01 = courseBean01.getFirstKpoint();
        CourseBean.CourseKpointListBean kpoint02 = courseBean02.getFirstKpoint();
        CourseBean.CourseKpointListBean kpoint03 = courseBean03.getFirstKpoint();

        holder.getView(R.id.vod_image_bt_01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null kpoint makes the tap a no-op. Otherwise the intent carries the video URL,
                // course id, kpoint name and page count converted to text, for example 12 becomes
                // "12".
                if (kpoint01 == null) return;
                Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
                        kpoint01.getVideourl(), kpoint01.getCourseId(), kpoint01.getName(),
                        String.valueOf(kpoint01.getPageCount()));
                // Added after newIntent builds the intent, so this false value replaces anything
                // newIntent may have put under the same key.
                intent.putExtra("isVlmsOnline", false);
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.vod_image_bt_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the first card, using the second course's first kpoint.
                if (kpoint02 == null) return;
                Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
                        kpoint02.getVideourl(), kpoint02.getCourseId(), kpoint02.getName(),
                        String.valueOf(kpoint02.getPageCount()));
                intent.putExtra("isVlmsOnline", false);
                context.startActivity(intent);
            }
        });
        holder.getView(R.id.vod_image_bt_03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow again, using the third course's first kpoint.
                if (kpoint03 == null) return;
                Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
                        kpoint03.getVideourl(), kpoint03.getCourseId(), kpoint03.getName(),
                        String.valueOf(kpoint03.getPageCount()));
                intent.putExtra("isVlmsOnline", false);
                context.startActivity(intent);
            }
        });
        // Opens the full video list; it does not depend on the three bound courses.
        holder.getView(R.id.home_vod_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VODListActivity.actionStart(context);
            }
        });
    }
}
