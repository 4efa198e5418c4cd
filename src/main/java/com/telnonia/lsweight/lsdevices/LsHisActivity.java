/*
 * Shows two fragments in a ViewPager and keeps CommonTabLayout and the pager in step through one
 * listener in each direction. The title's right-hand text toggles edit mode on the page shown now.
 * The editing flag is shared by both pages, and moving to the other page while editing turns edit
 * mode off on the page just left.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.lsweight.lsdevices.fragment.LsBodyGirthHisFragment;
import com.telnonia.lsweight.lsdevices.fragment.LsWeightHisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐心 - 历史记录: the weight history and the circumference history, one tab each; the title's
 * "编辑" puts the shown tab in edit mode (pick rows and delete them), "完成" or another tab ends it.
 */
public class LsHisActivity extends BaseActivity {

    private CommonTabLayout mCommonTabLayout;
    private ViewPager mViewPager;
    /**
     * The order matches the tab titles: 0 is the weight list and 1 is the circumference list.
     * onPageSelected and the cast in setEditMode both depend on this order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Mirrors the title text: true while it reads "完成". One flag serves both pages.
     */
    private boolean editing;

    @Override
    protected int getTitleResId() {
        return R.string.ls_his_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_his;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        mCommonTabLayout = findViewById(R.id.commonTabLayout);
        mViewPager = findViewById(R.id.viewPager);
        String[] titles = {"体重记录", "围度记录"};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            tabEntities.add(new HsTabEntity(title));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager. The pager's listener then sets the same tab
                // again, which changes nothing.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        fragments.add(LsWeightHisFragment.newInstance());
        fragments.add(LsBodyGirthHisFragment.newInstance());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
                // With two pages, 1 - position is the page just left. For example, moving to page
                // 1 while editing ends edit mode on page 0 and sets the title back to "编辑".
                if (editing) setEditMode(fragments.get(1 - position), false);
            }
        });
        mTitleView.getRightView().setVisibility(View.VISIBLE);
        mTitleView.getRightView().setText("编辑");
        // Acts on the page shown now: the first tap turns edit mode on, and the next tap turns it
        // off.
        mTitleView.getRightView().setOnClickListener(v -> setEditMode(fragments.get(mViewPager.getCurrentItem()), !editing));
    }

    private void setEditMode(Fragment tab, boolean edit) {
        editing = edit;
        mTitleView.getRightView().setText(edit ? "完成" : "编辑");
        // Each fragment passed in must be one of the two history types. Anything that is not the
        // weight list goes to the cast in the else branch.
        if (tab instanceof LsWeightHisFragment) ((LsWeightHisFragment) tab).setEditMode(edit);
        else ((LsBodyGirthHisFragment) tab).setEditMode(edit);
    }

    @Override
    protected void initData() {
    }
}
