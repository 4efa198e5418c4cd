/*
 * Hosts a step-data fragment and a health-gain fragment in a NoScrollViewPager linked to a sliding
 * tab strip. The adapter creates both fragments once, in its constructor, in title order.
 * initViews then reads the intent extras "isFirstGain" and "type" to decide whether to open on the
 * gain page. It reaches into that same fragment instance when the gains picker must be shown.
 */
package com.telnonia.sport.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.widget.tablayout.SlidingTabLayout;
import com.telnonia.sport.gain.HealthGainFragment;
import com.telnonia.sport.gain.StepDataFragment;
import com.telnonia.baselib.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SportHistoryActivity extends BaseActivity {

    @BindView(5859)
    SlidingTabLayout mTabLayout;
    @BindView(6658)
    NoScrollViewPager mViewPager;

    /**
     * Taken when the activity object is constructed and passed to the adapter in initViews.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    HistoryPagerAdapter pagerAdapter;
    /**
     * Indexed by page position and must match the adapter's fragment order: 0 is steps, 1 is
     * health gain.
     */
    private String[] titles = {"步数", "健康增益"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_sport_history;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.sport_his_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        pagerAdapter = new HistoryPagerAdapter(this, fragmentManager);
        mViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
        boolean isFirstGain = getIntent().getBooleanExtra("isFirstGain", false);
        // Defaults are false and 0, so an intent without extras stays on page 0. Example: type 1
        // without isFirstGain opens page 1 with no picker, while isFirstGain true with type 0
        // opens page 1 and shows the picker.
        int type = getIntent().getIntExtra("type", 0);
        // Either flag opens the gain page. Only isFirstGain also shows that fragment's gains
        // picker.
        if (isFirstGain || type == 1) {
            // Checks the page count and the fragment type before the cast below, so a changed
            // fragment order skips the jump instead of throwing.
            if (pagerAdapter.getCount() > 1 && pagerAdapter.getItem(1) instanceof HealthGainFragment) {
                mViewPager.setCurrentItem(1);
                if (isFirstGain)
                    ((HealthGainFragment) pagerAdapter.getItem(1)).showGainsPicker();
            }
        }
    }

    class HistoryPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public HistoryPagerAdapter(Context context, FragmentManager fm) {
            // Only the visible fragment is moved to the resumed state, and the other stays
            // started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragments = new ArrayList<>();
            // Instances are created once, so getItem always returns the same objects that
            // initViews casts and calls.
            fragments.add(StepDataFragment.newInstance());
            fragments.add(HealthGainFragment.newInstance());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 or 1, the bounds of titles.
            return titles[position];
        }
    }
}
