/*
 * Shows a web page in a screen with a back button. initEventAndData builds the AgentWeb view
 * inside the agent_view frame and then wires the back click to finish. The activity's pause,
 * resume and destroy callbacks are passed on to the web view's lifecycle, so mAgentWeb must
 * already exist when they run.
 */
package com.velbelix.gjyunyingw.module.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.just.agentweb.AgentWeb;

public class ToolsH5Activity extends BaseActivity {


    @BindView(R.id.title_bar_back)
    ImageView goBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.agent_view)
    FrameLayout mAgentView;

    /**
     * Set only in initWeb; the lifecycle overrides below read it without a null check.
     */
    protected AgentWeb mAgentWeb;

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tools_h5;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Returns no transition mode, and toggleOverridePendingTransition returns false, unlike
     * ToolsActivity, which uses FADE.
     */
    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        initWeb();
        initEvent();
    }

    private void initWeb() {
        // The web view fills the agent_view frame and loads the fixed page at once.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mAgentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go("http://www.app.example/pailuanqi.html");
    }

    private void initEvent() {
        goBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    finish();
            }
        });
    }

    /**
     * Starts the screen with a plain intent; the page loaded does not depend on anything the
     * caller passes.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ToolsH5Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause, and resumed before onResume
        // below.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Here the web view is torn down after super.onDestroy.
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
