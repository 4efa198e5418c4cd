/*
 * Shows the booking-success screen and lets the user go on to the order list or to the guide.
 * actionStart passes the type, which initTheme reads from the intent and the guide link forwards
 * to QuestionsActivity. Both links close this screen after starting the next one, so going back
 * does not return here. The screen has no presenter, and showError does nothing.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

/**
 * des：预约成功
 */

public class ReservationSucceedActivity extends BaseActivity {


    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.order_detail)
    TextView mOrderDetail;
    @BindView(R.id.guide)
    TextView mGuide;
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_reservation_succeed;
    }

    @Override
    protected void initEventAndData() {
        initTheme();
        initEvent();
    }

    private void initTheme() {
        mBarText.setText("预约成功");
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // The type is read here instead of in a separate data step; it must be set before the
        // guide listener runs, which is true because initEvent is called after initTheme.
        type = getIntent().getIntExtra("type", 0);
    }

    private void initEvent() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The order list opens and this screen finishes, so the success page is not left on the
        // back stack.
        mOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListActivity.actionStart(mContext);
                ReservationSucceedActivity.this.finish();
            }
        });
        mGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the same type it received, so the guide matches the service variant
                // that was booked; a missing extra becomes 0.
                QuestionsActivity.actionStart(ReservationSucceedActivity.this, type);
                ReservationSucceedActivity.this.finish();
            }
        });
    }

    /**
     * Uses startActivity without a request code; the screen that launched this one sets its own
     * result before starting it.
     */
    public static void actionStart(Activity context, int type) {
        Intent intent = new Intent(context, ReservationSucceedActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseActivity.TransitionMode.FADE;
    }

    @Override
    protected void createPresenter() {

    }
}
