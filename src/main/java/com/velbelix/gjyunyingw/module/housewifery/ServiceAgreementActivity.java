/*
 * Shows the household service agreement under a themed title bar, with a back button that only
 * finishes this screen. The screen has no presenter and no data of its own. It is started without
 * a result through actionStart, with only a Context. Unlike the reservation screens, it returns
 * false from toggleOverridePendingTransition, and its transition mode is null.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.content.Context;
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
 * des：国家孕婴网家政服务协议
 */

public class ServiceAgreementActivity extends BaseActivity {


    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_agreement;
    }

    @Override
    protected void initEventAndData() {

        // The bar background follows the same stateBean flag as the other reservation screens.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        mBarText.setText("国家孕婴网家政服务协议");

        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        // Returns null, which goes together with toggleOverridePendingTransition returning false
        // below.
        return null;
    }

    /**
     * Accepts any Context, not only an Activity, because no result is expected back.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ServiceAgreementActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void showError(String message) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
