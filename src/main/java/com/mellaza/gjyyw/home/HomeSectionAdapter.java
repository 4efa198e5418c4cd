/*
 * Draws one home-page section tile whose Integer data, 0 to 3, chooses the label, the icon and the
 * MainActivity navigation method. Codes 0, 1, 2 and 3 lead to toHouseKeeping, toGreenPath,
 * toVodList and toExperts, in that order.
 */
package com.mellaza.gjyyw.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseSingleLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.widgets.NoDoubleClickListener;

public class HomeSectionAdapter extends BaseSingleLayoutAdapter<Integer> {

  /**
   * The activity whose navigation methods the tile's tap calls.
   */
  private MainActivity mainActivity;

  public HomeSectionAdapter(MainActivity mainActivity, Integer data, LayoutHelper layoutHelper) {
    super(mainActivity, data, R.layout.adapter_home_section, layoutHelper);
    this.mainActivity = mainActivity;
  }

  @Override
  protected void bindData(BaseViewHolder holder, Integer data, int position) {
    ImageView sectionIcon = holder.getView(R.id.sectionIcon);
    TextView sectionName = holder.getView(R.id.sectionName);
    // The Integer is unboxed here, so data must not be null. A value outside 0 to 3 matches no
    // case and leaves the tile with whatever text, icon and listener it had from its layout or an
    // earlier bind.
    switch (data) {
      case 0:
        sectionName.setText("家政服务");
        sectionIcon.setImageResource(R.drawable.ic_home_house_keeping);
        // Each case sets its own root listener in place of the previous one, so a reused holder
        // always navigates to the section it now shows.
        holder.getRootView().setOnClickListener(new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            mainActivity.toHouseKeeping();
          }
        });
        break;
      case 1:
        sectionName.setText("绿色通道");
        sectionIcon.setImageResource(R.drawable.ic_home_green_way);
        holder.getRootView().setOnClickListener(new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            mainActivity.toGreenPath();
          }
        });
        break;
      case 2:
        sectionName.setText("孕婴大讲堂");
        sectionIcon.setImageResource(R.drawable.home_big_class);
        holder.getRootView().setOnClickListener(new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            mainActivity.toVodList();
          }
        });
        break;
      case 3:
        sectionName.setText("专家");
        sectionIcon.setImageResource(R.drawable.ic_home_expert);
        holder.getRootView().setOnClickListener(new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            mainActivity.toExperts();
          }
        });
        break;
    }
  }
}
