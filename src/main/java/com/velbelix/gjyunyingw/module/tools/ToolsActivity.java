/*
 * Shows the tools screen: a title bar with a fixed title, an app bar whose background depends on a
 * shared state flag, and a back button that closes the screen. Other screens open it through
 * actionStart, and initEventAndData uses the bound view fields, so they must be filled before it
 * runs.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.google.android.material.appbar.AppBarLayout;

public class ToolsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tools;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.tools_title);
        // When isWomen() is true the bar uses jb_shape, otherwise jb_shape_bule; the drawable is
        // read through ContextCompat with mContext.
        if (BaseApp.stateBean.isWomen()) {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        initEvent();
    }

    private void initEvent() {
        goBack.setOnClickListener(this);
    }

    /**
     * Starts the screen with a plain intent and no extras; the caller's context must be able to
     * start activities.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ToolsActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; a click from any other view falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.title_bar_back:
                this.finish();
                break;
        }
    }
}
