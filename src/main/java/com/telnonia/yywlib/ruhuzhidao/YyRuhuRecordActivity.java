/*
 * Shows two tabs, a record list and a completed-course list, each a YyRuhuRecordFragment for the
 * same memberId taken from the launching intent. The tab layout and the ViewPager drive each
 * other: selecting a tab moves the pager, and swiping the pager selects the matching tab.
 */
package com.telnonia.yywlib.ruhuzhidao;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.ruhuzhidao.fragment.YyRuhuRecordFragment;

import java.util.ArrayList;

public class YyRuhuRecordActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.cl_container)
    ConstraintLayout mClContainer;
    @BindView(R2.id.ct_common_tab_layout)
    CommonTabScrollLayout mCommonTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_act_v1;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_ruhu_zhidao_record_title;
    }

    @Override
    public void initView() {
        mClContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.base_bg_page));

        ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();
        // Tab order must match the fragment order below, so tab i shows the fragment created with
        // type i.
        String[] mTitles = {"指导记录","已完成课程"};
        for (int i = 0; i < mTitles.length; i++) {
            tabEntitys.add(new HsTabEntity(mTitles[i]));
        }
        mCommonTabLayout.setTabData(tabEntitys);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mCommonTabLayout.setCurrentTab(0);

        // Clearing first keeps exactly two fragments even if initView runs again.
        mFragments.clear();
        // If the intent has no memberId, getStringExtra returns null and both fragments receive
        // null.
        String userId = getIntent().getStringExtra("memberId");
        mFragments.add(YyRuhuRecordFragment.newInstance(0,userId));
        mFragments.add(YyRuhuRecordFragment.newInstance(1,userId));
        FragmentListAdapter mAdapter = new FragmentListAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 covers both pages, so the pager keeps both fragments alive while the other
        // one is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
