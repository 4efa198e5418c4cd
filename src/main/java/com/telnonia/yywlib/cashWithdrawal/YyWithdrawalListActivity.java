/*
 * Shows a transaction record screen: a tab strip above a ViewPager that holds one TransFragment.
 * initView sets the status bar colour and the title, then initViewPager builds the page list, the
 * adapter and the tab data. It also wires two listeners so that selecting a page moves the tab and
 * selecting a tab moves the pager. Tabs and pages share one index, so the titles array and the
 * fragment list must keep the same length and order.
 */
package com.telnonia.yywlib.cashWithdrawal;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.healthService.entity.HsTabEntity;
import com.telnonia.yywlib.cashWithdrawal.fragment.TransFragment;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.widget.BsPagerAdapter;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;

import java.util.ArrayList;

/**
 * 交易记录界面
 */
public class YyWithdrawalListActivity extends BaseActivity {

    /**
     * Filled in by YyWithdrawalListActivity_ViewBinding, which finds the view by its id in the
     * layout.
     */
    @BindView(R2.id.ct_common_tab_layout)
    CommonTabScrollLayout mCommonTabLayout;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private void initViewPager() {
        // Cleared so the list holds only the fragments added below.
        mFragments.clear();
        mFragments.add(TransFragment.newInstance());

        BsPagerAdapter adapter = new BsPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // A limit of 2 keeps up to two pages on each side of the current one alive; with a single
        // page it has no effect.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index is used directly as the tab index.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //tab
        String[] titles = {"交易记录"};
        // Adds one entity per title, so the single title here gives one tab.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new HsTabEntity(titles[i]));
        }
        mCommonTabLayout.setTabData(mTabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            // Reselecting the current tab is ignored, since the pager is already on that page.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_withdrawal_list;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }
    @Override
    public void initView() {
        setStatusColor(false);
        mTitleView.getTextView().setText("交易记录");
        // Runs after the title is set and uses the bound tab layout and pager fields.
        initViewPager();
    }
}
