/*
 * Shows the house-service navigation block and sends taps on its five views to MainActivity. The
 * adapter itself is the click listener for each view. onClick picks the MainActivity method from
 * the tapped view's id.
 */
package com.mellaza.gjyyw.home;

import android.view.View;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.MainActivity;

import java.util.List;

public class HouseServiceAdapter extends BaseNestingAdapter implements View.OnClickListener {
  private MainActivity mainActivity;

  public HouseServiceAdapter(MainActivity mainActivity) {
    // Passes null as the data; bindData ignores its list argument and only wires listeners.
    super(mainActivity, null, R.layout.home_nav_house, new SingleLayoutHelper());
    this.mainActivity = mainActivity;
  }

  @Override
  protected void bindData(BaseViewHolder holder, List data, int position) {
    // Listeners are set on every bind, so each new or reused holder sends its taps back to this
    // adapter.
    holder.getView(R.id.yuesao).setOnClickListener(this);
    holder.getView(R.id.yuersao).setOnClickListener(this);
    holder.getView(R.id.baibanyuersao).setOnClickListener(this);
    holder.getView(R.id.yuezihuisuo).setOnClickListener(this);
    holder.getView(R.id.risk_banner).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.yuesao:
        mainActivity.toYuesao();
        break;
      case R.id.yuersao:
        mainActivity.toYuersao();
        break;
      case R.id.baibanyuersao:
        mainActivity.toBaibanyuersao();
        break;
      case R.id.yuezihuisuo:
        mainActivity.toYuezihuisuo();
        break;
      case R.id.risk_banner:
        mainActivity.toRiskEstimate();
        break;
    }
  }
}
