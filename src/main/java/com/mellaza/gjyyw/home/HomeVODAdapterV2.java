/*
 * Binds the home-page video block: four fixed course slots filled from the first four entries of
 * HomeBean.getVideo(). Each slot gets the course logo and title. Each slot's button opens
 * VODInfoActivity in portrait mode for that course's first kpoint. The kpoints are read once per
 * bind and captured by the listeners, so a tap uses the data bound most recently.
 */
package com.mellaza.gjyyw.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.video.VODInfoActivity;

import java.util.List;

public class HomeVODAdapterV2 extends BaseSingleDataAdapter<HomeBean> {

  public HomeVODAdapterV2(Context context) {
    super(context, R.layout.home_vod_layout_v2, new SingleLayoutHelper());
  }

  @Override
  protected void bindData(BaseViewHolder holder, HomeBean data, int position) {
    // The list must hold at least four courses, or binding throws. A course without kpoints plays
    // nothing.
    List<CourseBean> videos = data.getVideo();
    // Slots take list positions 0 to 3 in order, and entries after the fourth are never shown.
    final CourseBean video01 = videos.get(0);
    final CourseBean video02 = videos.get(1);
    final CourseBean video03 = videos.get(2);
    final CourseBean video04 = videos.get(3);

    ImageView homeTitleImage = holder.getView(R.id.home_title_image);
    ImageView vodImage01 = holder.getView(R.id.vod_image_01);
    ImageView vodImage02 = holder.getView(R.id.vod_image_02);
    ImageView vodImage03 = holder.getView(R.id.vod_image_03);
    ImageView vodImage04 = holder.getView(R.id.vod_image_04);

    TextView vodTitle01 = holder.getView(R.id.vod_title_01);
    TextView vodTitle02 = holder.getView(R.id.vod_title_02);
    TextView vodTitle03 = holder.getView(R.id.vod_title_03);
    TextView vodTitle04 = holder.getView(R.id.vod_title_04);

    // Logos load with no placeholder or error drawable set, unlike the other home lists.
    Glide.with(context).asBitmap().load(video01.getLogo()).into(vodImage01);
    Glide.with(context).asBitmap().load(video02.getLogo()).into(vodImage02);
    Glide.with(context).asBitmap().load(video03.getLogo()).into(vodImage03);
    Glide.with(context).asBitmap().load(video04.getLogo()).into(vodImage04);

    vodTitle01.setText(video01.getTitle());
    vodTitle02.setText(video02.getTitle());
    vodTitle03.setText(video03.getTitle());
    vodTitle04.setText(video04.getTitle());

    // The first kpoint is read here, outside the listeners, so each slot's target is fixed when
    // the slot is bound, not when it is tapped.
    final CourseBean.CourseKpointListBean kpoint01 = video01.getFirstKpoint();
    final CourseBean.CourseKpointListBean kpoint02 = video02.getFirstKpoint();
    final CourseBean.CourseKpointListBean kpoint03 = video03.getFirstKpoint();
    final CourseBean.CourseKpointListBean kpoint04 = video04.getFirstKpoint();

    holder.getView(R.id.vod_image_bt_01).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (kpoint01 == null) return;
        // The kpoint's video URL, course id, name and page count are passed in that order. The
        // count goes through String.valueOf, so 12 becomes "12".
        Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
            kpoint01.getVideourl(),
            kpoint01.getCourseId(),
            kpoint01.getName(),
            String.valueOf(kpoint01.getPageCount()));
        // Every slot sets the isVlmsOnline extra to false before starting; the four listeners
        // differ only in which kpoint they read.
        intent.putExtra("isVlmsOnline",false);
        context.startActivity(intent);
      }
    });
    holder.getView(R.id.vod_image_bt_02).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (kpoint02 == null) return;
        Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
            kpoint02.getVideourl(),
            kpoint02.getCourseId(),
            kpoint02.getName(),
            String.valueOf(kpoint02.getPageCount()));
        intent.putExtra("isVlmsOnline",false);
        context.startActivity(intent);
      }
    });
    holder.getView(R.id.vod_image_bt_03).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (kpoint03 == null) return;
        Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
            kpoint03.getVideourl(),
            kpoint03.getCourseId(),
            kpoint03.getName(),
            String.valueOf(kpoint03.getPageCount()));
        intent.putExtra("isVlmsOnline",false);
        context.startActivity(intent);
      }
    });
    holder.getView(R.id.vod_image_bt_04).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (kpoint04 == null) return;
        Intent intent = VODInfoActivity.newIntent(context, VODInfoActivity.PlayMode.portrait,
            kpoint04.getVideourl(),
            kpoint04.getCourseId(),
            kpoint04.getName(),
            String.valueOf(kpoint04.getPageCount()));
        intent.putExtra("isVlmsOnline",false);
        context.startActivity(intent);
      }
    });

  }

}
