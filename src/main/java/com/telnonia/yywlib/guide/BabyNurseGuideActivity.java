/*
 * Runs an eight-page guide in a pager whose fragments all write into one CreateBabyEntity reached
 * through getBabyInfo, and call goNext to move forward. Forward moves come from the pages or from
 * the header's right text. Back steps one page earlier, and a new intent either closes the
 * activity or returns to the first page. Every move pairs setCurrentItem with initTitle, because
 * the page-change listener only hides the keyboard and updates the progress bar, never the titles.
 */
package com.telnonia.yywlib.guide;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.widget.NoScrollViewPager;
import com.telnonia.yywlib.guide.fragment.BabyBirthFragment;
import com.telnonia.yywlib.guide.fragment.BabyBirthInfoFragment;
import com.telnonia.yywlib.guide.fragment.BabyEndFragment;
import com.telnonia.yywlib.guide.fragment.BabyHeightFragment;
import com.telnonia.yywlib.guide.fragment.BabyNameFragment;
import com.telnonia.yywlib.guide.fragment.NurseInfoFragment;
import com.telnonia.yywlib.guide.fragment.NurseQrcodeFragment;
import com.telnonia.yywlib.guide.fragment.NurseStartFragment;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.CreateBabyEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.widget.BsPagerAdapter;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;

import java.util.ArrayList;
import java.util.List;

public class BabyNurseGuideActivity extends BaseActivity<ApiServices> {

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;


    /**
     * Both arrays are indexed by page position, so each needs one entry per fragment added in
     * initView (eight). An empty right title leaves the header's right text blank.
     */
    String[] mTitles = {"首席看护人“行动”", "首席看护人信息", "绑定看护指导人", "宝宝出身档案", "宝宝出身档案","宝宝出身档案","宝宝出身档案", "宝宝当前信息"};
    String[] mRightTitles = {"", "跳过", "", "跳过", "跳过", "跳过", "跳过", ""};

    private List<Fragment> mFragments = new ArrayList<>();
    private CreateBabyEntity babyEntity;

    /**
     * Created lazily on first call and then reused, so every page reads and fills the same
     * instance for as long as the activity lives.
     */
    public CreateBabyEntity getBabyInfo() {
        if (babyEntity == null) {
            babyEntity = new CreateBabyEntity();
        }
        return babyEntity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_activity_main;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }


    /**
     * Returns early when AppUtils.isFastClickWithin(300) reports true. ViewPager clamps an index
     * past the end, so on page 7 the pager stays put and initTitle redraws page 7.
     */
    public void goNext() {
        if (AppUtils.isFastClickWithin(300)) return;
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        initTitle(mViewPager.getCurrentItem());
    }

    /**
     * pos must lie in 0..7 to index both title arrays.
     */
    public void initTitle(int pos) {
        mTitleView.getTextView().setText(mTitles[pos]);// 头部中间标题
        mTitleView.getRightTextView().setText(mRightTitles[pos]);// 头部右边标题
    }

    @Override
    public void initView() {
        setStatusColor(false);
        // The first title is set here by hand because onPageSelected does not set titles.
        initTitle(0);
        mFragments.add(NurseStartFragment.newInstance());
        mFragments.add(NurseInfoFragment.newInstance(null));
        mFragments.add(NurseQrcodeFragment.newInstance());
        mFragments.add(BabyNameFragment.newInstance());
        mFragments.add(BabyBirthFragment.newInstance());
        mFragments.add(BabyHeightFragment.newInstance());
        mFragments.add(BabyBirthInfoFragment.newInstance());
        mFragments.add(BabyEndFragment.newInstance());

        BsPagerAdapter mBsPagerAdapter = new BsPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mBsPagerAdapter);
        // A limit of 7 with eight pages keeps every fragment alive, so values typed on earlier
        // pages survive moving back and forth.
        mViewPager.setOffscreenPageLimit(7);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                AppUtils.hideKeyboard(activity);//隐藏键盘
                //设置进度条
                int progress = BigDecimalUtils.multiplyStrings("" + BigDecimalUtils.divide(position, 7.0, 2), "100").intValue();
                // progress is position over 7 as a percentage: page 0 gives 0 and hides the bar,
                // page 3 gives 0.43 times 100, which is 43, and page 7 gives 100.
                if (progress == 0) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(progress);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The header's right text, which shows a label only where mRightTitles is non-empty,
        // advances exactly as a page's own button does.
        mTitleView.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;

        // An exitApp extra of true closes the flow, and any other new intent returns to the first
        // page. The shared entity keeps whatever was already entered.
        if (intent.getBooleanExtra("exitApp", false)) {
            finish();
        } else {
            mViewPager.setCurrentItem(0);
            initTitle(0);
        }
    }

    @Override
    protected void onBack() {
        // Moves one page back with animation and redraws the title. Only on the first page does
        // back close the activity.
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            initTitle(mViewPager.getCurrentItem());
        } else {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Writes entry type 2 to the shared settings on every resume.
        SettingData.getInstance().setmEntryType(2);
    }
}
