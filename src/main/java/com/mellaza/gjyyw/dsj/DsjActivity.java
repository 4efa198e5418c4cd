/*
 * Shows the 大事纪 screen: a title bar with a back button over a tab strip and a pager holding two
 * article lists. ButterKnife fills the annotated fields, and initEventAndData then sets the title,
 * builds the pager and wires the back click. Each tab is an ArticlesFragment told which list to
 * load by a "type" argument.
 */
package com.mellaza.gjyyw.dsj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.module.other.ArticlesFragment;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.mellaza.gjyyw.common.widget.TabAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 大事纪
 */
public class DsjActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    /**
     * This id comes from com.telnonia.R, not the app's own R.
     */
    @BindView(com.telnonia.R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    protected int getLayout() {
        return R.layout.act_dsj_main;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText("大事纪");
        initViewPager();
        initEvents();
    }

    private void initEvents() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mViewPager.setOffscreenPageLimit(0);
    }

    private void initViewPager() {
        final TabAdapter mViewpagerAdapter = new TabAdapter(getSupportFragmentManager());
        // Tab order is fixed: index 0 gets type 2 and index 1 gets type 1, which matches
        // setCurrentItem(1) below, so the screen opens on the second tab.
        mViewpagerAdapter.addFragment("政策文件", createFragment(2));
        mViewpagerAdapter.addFragment("大事纪", createFragment(1));
        mViewPager.setAdapter(mViewpagerAdapter);
        mViewPager.setCurrentItem(1);
        // Linking comes last, once the pager already has its adapter and current page, since the
        // tab strip takes its tabs from that adapter.
        tabLayout.setupWithViewPager(mViewPager);
    }

    private ArticlesFragment createFragment(int type) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle bundle = new Bundle();
        // The list kind travels in the fragment arguments under the "type" key.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Starts this screen with a plain intent carrying no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DsjActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
