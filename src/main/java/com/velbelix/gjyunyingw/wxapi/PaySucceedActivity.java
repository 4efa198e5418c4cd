/*
 * Shows the outcome of a WeChat payment. After a two-second wait behind a loading dialog, it asks
 * WXPayPresenter for the order identified by the static ORDER_ID. It renders success or failure
 * when the answer comes back through payResult or showError. Those callbacks run on the main
 * thread, so they update views directly. updateTheme is the only place the hidden result views are
 * made visible, and the buttons then lead to the order details or the home screen.
 */
package com.velbelix.gjyunyingw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.OrderDetailsBean;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.housewifery.OrderDetailsActivity;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

public class PaySucceedActivity extends BaseActivity<WXPayPresenter> implements WXPayContract.IWXPayView {
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.title_bar_text)
    TextView mBarText;

    @BindView(R.id.order_detail)
    TextView mOrderDetail;
    @BindView(R.id.pay_img)
    ImageView mPayImage;
    @BindView(R.id.pay_title)
    TextView mPayTitle;
    @BindView(R.id.pay_info)
    TextView mPayInfo;
    @BindView(R.id.go_home)
    TextView mGoHome;

    /**
     * Static order id read by both the delayed query and the order-detail button. actionStart puts
     * no id in the intent, so callers must set this before starting the activity.
     */
    public static long ORDER_ID;
    private CountDownTimer timer;

    private boolean isSuccess;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected void initEventAndData() {
        initTheme();
        initEvent();
        initData();
    }

    private void initData() {
        loading.setLoadingText("获取支付结果...");
        loading.show();
        deferTime();
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    private void initTheme() {
        mBarText.setText("支付结果");

        if (BaseApp.stateBean.isWomen()) {
            //妇产行业
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            //家政行业
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens details for the same ORDER_ID that was queried, then finishes so that back
                // does not return to this screen.
                OrderDetailsActivity.actionStart(mContext, ORDER_ID);
                finish();
            }
        });

        mGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.actionStart(PaySucceedActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WXPayPresenter();
    }

    @Override
    public void showError(String errorInfo) {
        // A network error shows the failure page and passes the error text to the loading dialog.
        updateTheme(false);
        loading.cancel(errorInfo);
    }

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, PaySucceedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /******************************************************** 微信支付结果 *******************************************************/
    @Override
    public void payResult(OrderDetailsBean result) {
        // A null response, a response flagged unsuccessful, or one without an entity only closes
        // the dialog with an error text. updateTheme is not called, so the result views keep the
        // visibility the layout gave them.
        if (result == null || !result.isSuccess() || result.getEntity() == null) {
            loading.cancel("服务器错误");
            return;
        }

        // Only state 5 takes the success branch; any other value, such as 4 or 6, takes the
        // failure branch.
        if (result.getEntity().getOrder().getState() == 5) {
            //完全支付
            updateTheme(true);
        } else {
            //部分支付或未支付
            updateTheme(false);
        }
        loading.cancel();
    }

    //刷新支付成功或失败的页面
    private void updateTheme(boolean isPaySuccess) {
        mOrderDetail.setVisibility(View.VISIBLE);
        mPayTitle.setVisibility(View.VISIBLE);
        mPayInfo.setVisibility(View.VISIBLE);
        mGoHome.setVisibility(View.VISIBLE);

        if (isPaySuccess) {
            //支付成功
            mPayImage.setVisibility(View.VISIBLE);
            mPayTitle.setText("支付成功");
        } else {
            //支付失败
            mPayImage.setVisibility(View.INVISIBLE);
            mPayTitle.setText("支付失败");
            mPayInfo.setText("可能由于网络延迟，请稍后刷新订单");
        }
    }

    private void deferTime() {
        // Fires once after 2000 ms. The 1000 ms ticks do nothing, so the only effect is the
        // delayed getPayState call.
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mPresenter.getPayState(ORDER_ID);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from calling the presenter after the activity is destroyed;
        // timer is null only if initData never ran.
        if (timer != null) {
            timer.cancel();
        }
    }
}
