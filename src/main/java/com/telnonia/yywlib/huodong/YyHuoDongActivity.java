/*
 * Loads one activity category's configuration from the server and shows it as a banner carousel
 * above a tabbed pager of activity lists. initView reads the category index from the intent,
 * titles the page and calls getData. A non-empty response leads to initFragment, which builds the
 * page fragments and passes the title list to initViewPager, and then to initBanner. mTitles and
 * mTypes are parallel arrays indexed by mType, and mFragments is shared between initFragment and
 * the pager adapter. The error page's retry calls getData again.
 */
package com.telnonia.yywlib.huodong;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.ultraviewpager.PageViewHolder;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.baselib.widget.ultraviewpager.UltraPagerAdapter;
import com.telnonia.baselib.widget.ultraviewpager.ViewHolderCreator;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.HuoDongBannerEntity;
import com.telnonia.yywlib.lib.data.HuoDongEntity;
import com.telnonia.yywlib.lib.data.HuoDongTitleEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.widget.BsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class YyHuoDongActivity extends BaseActivity<ApiServices> {
    /**
     * Indexed by mType together with mTypes, so the two arrays must keep the same length and
     * order.
     */
    private String[] mTitles = new String[]{"看护小课堂", "首席看护人行动", "在线培训", "活动", "居家急救知识科普"};
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Read from the "type" intent extra and defaulting to 0; a value outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException when the arrays are indexed.
     */
    private int mType;

    /**
     * The entry at mType is the category key sent to the server.
     */
    private String[] mTypes = new String[]{"baby_keep_watch", "first_guardian", "online_learning", "baby_active", "baby_emergency"};

    @BindView(R2.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.ultra_viewpager)
    UltraViewPager mUvpBanner;
    @BindView(R2.id.cl_banner)
    ConstraintLayout mClBanner;
    @BindView(R2.id.appbar_layout)
    AppBarLayout mAppBarLayout;


    @Override
    protected int getTitleResId() {
        return R.string.yy_huodong_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_huo_dong;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        mType = getIntent().getIntExtra("type", 0);

        mTitleView.getTextView().setText(mTitles[mType]);

        getData();
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        getData();
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The page is put into error state 2 before the request; the response replaces it with
        // content or with another error state.
        showErrorPage(2);

        httpService.getHuoDongConfig(mTypes[mType]).subscribe(new HttpObserver<Result<HuoDongEntity>>(activity) {

            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            protected void failed(Result<HuoDongEntity> result) {
                super.failed(result);

                showErrorPage(0);
            }

            @Override
            protected void success(Result<HuoDongEntity> result) {
                super.success(result);

                // && binds before ||, so the empty page appears only when both the activity list
                // and the banner list are null or empty. For example, no activities but two
                // banners still shows content: the banner plus one empty placeholder page.
                if (result == null || result.getData() == null ||
                        (result.getData().getActivity()==null || result.getData().getActivity().size() == 0) &&
                                (result.getData().getBanner()==null || result.getData().getBanner().size() == 0)) {
                    showErrorPage(1, "页面空空如也");
                    return;
                }

                showContent();

                initFragment(result.getData().getActivity());

                initBanner(result.getData().getBanner());
            }

            @Override
            protected void error(String message) {
                super.error(message);

                showErrorPage(0);
            }
        });
    }

    /**
     * 初始化fragment
     */
    private void initFragment(List<HuoDongTitleEntity> list) {
        // Cleared first so a reload after an error refresh replaces the pages instead of appending
        // to them.
        mFragments.clear();

        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            // A one-element placeholder keeps the title list the same size as mFragments, which
            // holds only the empty fragment, so getPageTitle(0) still finds an entry.
            list.add(new HuoDongTitleEntity(new ArrayList<>(), "", " ", "", "", ""));

            mTabLayout.setVisibility(View.GONE);

            // With no tabs, the top bar is set not to scroll away.
            banAppBarScroll(false);

            mFragments.add(YyEmptyFragment.newInstance());
        } else {
            for (int i = 0; i < list.size(); i++) {
                // One fragment per category entry, in list order, so tab i shows list.get(i).
                mFragments.add(YyHuoDongFragment.newInstance(list.get(i)));
            }
        }

        initViewPager(list);
    }

    /**
     * 设置顶部栏的滚动方式
     */
    private void banAppBarScroll(boolean isScroll) {
        AppBarLayout.LayoutParams appLayoutParams = null;
        // Getting the layout params of the first child, and change the scroll flags.
        appLayoutParams = (AppBarLayout.LayoutParams) mAppBarLayout.getChildAt(0).getLayoutParams();

        if (isScroll) {
            // Scroll and snap
            appLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    |AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            mAppBarLayout.getChildAt(0).setLayoutParams(appLayoutParams);
        } else {
            // No scrolling
            appLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner(final List<HuoDongBannerEntity> list) {

        // With no banners, the whole banner area is hidden and the pager gets no adapter.
        if (list == null || list.size() == 0) {
            mClBanner.setVisibility(View.GONE);
            return;
        }

        mClBanner.setVisibility(View.VISIBLE);

        //设置幻灯片的模式
        mUvpBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        mUvpBanner.initIndicator();

        // The indicator, infinite looping and 3000 ms auto scroll are set up only for two or more
        // banners, so a single banner stays still. The dot padding equals the banner count in dp:
        // three banners give 3 dp converted to pixels.
        if (list.size() > 1) {
            //给UltraViewPager添加Indicator
            mUvpBanner.getIndicator()
                    .setRadius(ScreenUtils.dp2px(mContext, 4f))
                    .setMargin(0, 0, 0, ScreenUtils.dp2px(mContext, 10f))
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(ContextCompat.getColor(mContext, R.color.base_color_02CFA4))
                    .setNormalColor(ContextCompat.getColor(mContext, R.color.base_color_D8D8D8))
                    .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, list.size(), mContext.getResources().getDisplayMetrics()));
            //构造indicator,绑定到UltraViewPager
            mUvpBanner.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            mUvpBanner.getIndicator().build();

            //开启自动轮播
            mUvpBanner.setInfiniteLoop(true);
            mUvpBanner.setAutoScroll(3000);
        }

        // Each page gets its own HuoDongBannerHolder, since a holder keeps only the image view of
        // the page it created.
        UltraPagerAdapter ultraPagerAdapter = new UltraPagerAdapter<>(list, new ViewHolderCreator() {
            @Override
            public PageViewHolder createViewHolder() {
                return new HuoDongBannerHolder();
            }
        });

        mUvpBanner.setAdapter(ultraPagerAdapter);
        ultraPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 填充数据到viewpager中
     */
    private void initViewPager(final List<HuoDongTitleEntity> list) {
        // The adapter reads titles from list by position, so list must be at least as long as
        // mFragments; initFragment builds both from the same entries.
        mViewPager.setAdapter(new BsPagerAdapter(getSupportFragmentManager(), mFragments) {
            @Override
            public CharSequence getPageTitle(int position) {

                // 控制长度
                if (TextUtils.isEmpty(list.get(position).getContent())) {
                    return "";
                } else if (list.get(position).getContent().length() > 5) {
                    // Titles longer than five characters are cut to five plus "...": a
                    // seven-character title keeps its first five characters, and a title of
                    // exactly five stays whole.
                    return list.get(position).getContent().substring(0, 5) + "...";
                } else {
                    return list.get(position).getContent();
                }
            }
        });

        // Passing false means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        mTabLayout.setupWithViewPager(mViewPager, false);

        //设置自定义标签视图
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Each tab gets the custom text view here. The first tab is styled as selected now
            // because the listener below is added only after the tabs exist, so it does not run
            // for the initial selection of tab 0.
            if (mTabLayout.getTabAt(i).getCustomView() == null) {
                mTabLayout.getTabAt(i).setCustomView(R.layout.yy_layout_huodong_tab_item);
                TextView tabOne = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.text1);

                tabOne.setText(mTabLayout.getTabAt(i).getText());

                if (i == 0) {
                    tabOne.setTextAppearance(this, R.style.YyTabLayoutTextSelected);
                }
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab without a custom view gets one here, so the selection styling also works
                // for tabs the loop above did not reach.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.yy_layout_huodong_tab_item);
                    view = tab.getCustomView();
                }

                TextView tabText = view.findViewById(R.id.text1);
                tabText.setSelected(true);
                tabText.setText(tab.getText());
                tabText.setTextAppearance(YyHuoDongActivity.this, R.style.YyTabLayoutTextSelected);
                tabText.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting also inflates a missing custom view, then applies the unselected
                // style.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.yy_layout_huodong_tab_item);
                }

                TextView tabText = tab.getCustomView().findViewById(R.id.text1);
                tabText.setSelected(false);
                tabText.setText(tab.getText());
                tabText.setTextAppearance(YyHuoDongActivity.this, R.style.YyTabLayoutTextUnSelected);
                tabText.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
