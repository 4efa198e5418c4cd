/*
 * Adds a single home-page block that shows a horizontal strip of experts from a HomeBean. Each
 * time the block is bound, bindData configures the strip's inner RecyclerView and gives it a fresh
 * ExpertInnerAdapter over data.getExpertBeans(). That inner adapter shows each expert's name and
 * photo and opens ExpertInfoActivity on tap.
 */
package com.mellaza.gjyyw.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.mellaza.gjyyw.expert.ExpertInfoActivity;
import com.mellaza.gjyyw.utils.ScreenUtils;
import com.mellaza.gjyyw.utils.VHSpaceItemDecoration;

import java.util.List;

public class HomeExpertAdapter extends BaseSingleDataAdapter<HomeBean> {

  private MainActivity mainActivity;
  /**
   * Holds the inner adapter created by the latest bindData call and is replaced on every bind.
   */
  ExpertInnerAdapter mExpertInnerAdapter;

  public HomeExpertAdapter(MainActivity mainActivity) {
    super(mainActivity, R.layout.home_expert,new SingleLayoutHelper());
    this.mainActivity = mainActivity;
  }

  @Override
  protected void bindData(BaseViewHolder holder, HomeBean data, int position) {
    RecyclerView recyclerView = holder.getView(R.id.expertRecycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
    // The holder's RecyclerView survives rebinding, so the spacing decoration is added only once.
    // Adding it on every bind would stack the gaps.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new VHSpaceItemDecoration(0, ScreenUtils.pt2Px(5)));
    }
    // A new inner adapter is built on each bind instead of updating the old one, so the strip
    // always shows the expert list of the HomeBean just bound.
    recyclerView.setAdapter(mExpertInnerAdapter = new ExpertInnerAdapter(context, data.getExpertBeans(), R.layout.expert_item));
  }

  private static final class ExpertInnerAdapter extends BaseRecyclerViewAdapter<ExpertBean> {

    public ExpertInnerAdapter(Context context, List<ExpertBean> data, int layoutId) {
      super(context, data, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ExpertBean data, int position) {
      ImageView expertImage = (ImageView) holder.getView(R.id.expertImage);
      TextView expertName = (TextView) holder.getView(R.id.expertName);
      expertName.setText(data.getName());

      // Without an image URL the placeholder is set directly, which also replaces any photo a
      // recycled view still showed.
      if (data.getImage() != null) {
        Glide.with(context).asBitmap().load(data.getImage()).apply(new RequestOptions().placeholder(R.drawable.placeholder_06).error(R.drawable.placeholder_06)).into(expertImage);
      } else {
        expertImage.setImageResource(R.drawable.placeholder_06);
      }
      holder.getRootView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The context is cast to Activity, so the inner adapter must be given an Activity as its
          // context.
          ExpertInfoActivity.start((Activity) context,data);
        }
      });
    }
  }

}
