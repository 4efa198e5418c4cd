/*
 * Shows blood oxygen details as two pages, a data list and a data chart, switched by tapping a tab
 * or by swiping. setupTabs, run from initViews, fills the tab bar with two titled entries. It then
 * gives the ViewPager an adapter over two fragments in the same order. Listeners in both
 * directions keep the tab index equal to the page index. No presenter is created, and attachView
 * and initData do nothing.
 */
package com.telnonia.healthService.serviceitem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.healthService.entity.HsTabEntity;
import com.telnonia.healthService.serviceitem.fragment.HsBloodOxygenChartFragment;
import com.telnonia.healthService.serviceitem.fragment.HsBloodOxygenListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧详情界面
 */
public class HsBloodOxygenActivity extends BaseActivity {

    /**
     * Assigned by HsBloodOxygenActivity_ViewBinding, which finds the same views through their R.id
     * values.
     */
    @BindView(R2.id.commonTabLayout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int attachLayoutRes() {
        return R.layout.hs_activity_blood_oxygen;
    }

    @Override
    protected int getTitleResId() {
        return R.string.hs_title_blood_oxygen_details;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        setupTabs();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private void setupTabs() {
        // Title order fixes the tab indexes: 0 is the data list and 1 is the data chart, matching
        // the fragment order below.
        String[] mTitles = {"数据列表", "数据图表"};

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            HsTabEntity tabEntity = new HsTabEntity(mTitles[i]);
            mTabEntities.add(tabEntity);
        }
        mCommonTabLayout.setTabData(mTabEntities);

        // A tab tap moves the pager to the same index; tapping the current tab again does nothing.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Added in title order, so page 0 is HsBloodOxygenListFragment and page 1 is
        // HsBloodOxygenChartFragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HsBloodOxygenListFragment.newInstance());
        fragmentList.add(HsBloodOxygenChartFragment.newInstance());

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);


        // ViewPager滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step after a swipe. After a tab tap, setCurrentItem also
                // triggers this, which then sets a tab that is already current.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
