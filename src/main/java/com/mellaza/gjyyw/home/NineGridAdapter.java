/*
 * Shows the home nine-grid navigation block and sends taps on its eight views to MainActivity. The
 * adapter is the shared click listener. onClick maps six ids to navigation methods. The other two
 * ids, tuoyuzhongxin and zhuanjiazixun, fall to the default branch, which shows a short fixed
 * toast and does not navigate.
 */
package com.mellaza.gjyyw.home;

import android.view.View;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseNestingAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.utils.ToastUtils;

import java.util.List;

public class NineGridAdapter extends BaseNestingAdapter implements View.OnClickListener {
  private MainActivity mainActivity;

  public NineGridAdapter(MainActivity mainActivity) {
    // The data list is null: the block is built entirely from the layout, and bindData only wires
    // listeners.
    super(mainActivity, null, R.layout.home_nine_grid, new SingleLayoutHelper());
    this.mainActivity = mainActivity;
  }

  @Override
  protected void bindData(BaseViewHolder holder, List data, int position) {
    holder.getView(R.id.tuoyuzhongxin).setOnClickListener(this);
    holder.getView(R.id.jiazhengfuwu).setOnClickListener(this);
    holder.getView(R.id.lvsetongdao).setOnClickListener(this);
    holder.getView(R.id.fengxianpinggu).setOnClickListener(this);
    holder.getView(R.id.zhuanjiajiangtang).setOnClickListener(this);
    holder.getView(R.id.kepuzhishi).setOnClickListener(this);
    holder.getView(R.id.zhengshuchaxun).setOnClickListener(this);
    holder.getView(R.id.zhuanjiazixun).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Three ids reuse the section tiles' targets: jiazhengfuwu calls toHouseKeeping, lvsetongdao
    // calls toGreenPath and zhuanjiajiangtang calls toVodList. These are the methods
    // HomeSectionAdapter calls for codes 0, 1 and 2.
    switch (v.getId()) {
      case R.id.fengxianpinggu:
        mainActivity.toRiskEstimate();
        break;
      case R.id.jiazhengfuwu:
        mainActivity.toHouseKeeping();
        break;
      case R.id.kepuzhishi:
        mainActivity.toKepu();
        break;
      case R.id.lvsetongdao:
        mainActivity.toGreenPath();
        break;
      case R.id.zhengshuchaxun:
        mainActivity.toZscx();
        break;
      case R.id.zhuanjiajiangtang:
        mainActivity.toVodList();
        break;
      default:
        ToastUtils.showShort("即将上线");
        break;
    }
  }
}
