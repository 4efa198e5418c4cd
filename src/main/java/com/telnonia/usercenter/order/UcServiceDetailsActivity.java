/*
 * Shows a service-details screen whose only behavior is an arrow that expands and collapses a
 * block of service-content text. The bound name, user, due-time, amount and price views are not
 * filled in here, and the lifecycle hooks are empty. expanded is the one piece of state, and each
 * arrow click flips it.
 */
package com.telnonia.usercenter.order;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;

public class UcServiceDetailsActivity extends BaseActivity {

  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.tv_user_name)
  TextView mTvUserName;
  @BindView(R.id.tv_due_time)
  TextView mTvDueTime;
  @BindView(R.id.tv_payment_amount)
  TextView mTvPaymentAmount;
  @BindView(R.id.tv_price)
  TextView mTvPrice;
  @BindView(R.id.iv_arrow)
  AppCompatImageView mIvArrow;
  @BindView(R.id.tv_service_content)
  TextView mTvServiceContent;

  /**
   * False at start, so the first click expands; each later click flips it.
   */
  private boolean expanded;

  @Override
  protected int getTitleResId() {
    return R.string.uc_health_my_service;
  }

  @Override
  protected int attachLayoutRes() {
    return R.layout.uc_activity_service_details;
  }

  @Override
  protected void attachView() {

  }

  @Override
  protected void initData() {

  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void initViews() {

  }

  @OnClick({R.id.iv_arrow})
  public void onClick(View view){
    switch (view.getId()){
      case R.id.iv_arrow:
        expanded = !expanded;
        // On expand the text is set and shown and the arrow switches to the up icon; on collapse
        // GONE hides the view and frees its layout space, and the arrow points down again.
        if(expanded){
          mTvServiceContent.setVisibility(View.VISIBLE);
          // The same fixed text is reassigned on every expand rather than only once.
          mTvServiceContent.setText("服务内容\n" +
                  "\n" +
                  "1、卡片心电服务（5次）\n" +
                  "\n" +
                  "2、运动+膳食（不限）\n" +
                  "\n" +
                  "3、血压（不限）\n" +
                  "\n" +
                  "4、血氧（不限）\n" + "\n" +
                  "1、卡片心电服务（5次）\n" +
                  "\n" +
                  "2、运动+膳食（不限）\n" +
                  "\n" +
                  "3、血压（不限）\n" +
                  "\n" +
                  "4、血氧（不限）\n" + "\n" +
                  "1、卡片心电服务（5次）\n" +
                  "\n" +
                  "2、运动+膳食（不限）\n" +
                  "\n" +
                  "3、血压（不限）\n" +
                  "\n" +
                  "4、血氧（不限）");
          mIvArrow.setImageResource(R.drawable.uc_ic_arrow_up_green);
        }else{
          mTvServiceContent.setVisibility(View.GONE);
          mIvArrow.setImageResource(R.drawable.uc_ic_arrow_down_green);
        }
        break;
    }
  }


}
