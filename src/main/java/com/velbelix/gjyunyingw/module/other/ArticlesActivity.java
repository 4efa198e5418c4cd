/*
 * Shows a tabbed screen of article lists, where a fixed list of seven titled categories, each with
 * a numeric label id, drives both the tab strip and the pages. initEventAndData first picks the
 * theme colour and bar background from the user's state. It then builds the category list, and
 * only after that builds the tab strip and the pager, because both read menuList and the tabs also
 * read themeColor. Each page is an ArticlesFragment given its category id and the type extra that
 * actionStart put on the intent. The tab strip is bound to the pager so taps and swipes stay in
 * step.
 */
package com.velbelix.gjyunyingw.module.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.PublicVPAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.MenuBean;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.ScaleTransitionPagerTitleView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 文章 政策文件 大事纪
 */
public class ArticlesActivity extends BaseActivity {

    /**
     * These fields are set by ArticlesActivity_ViewBinding from the views with the matching ids,
     * and cleared again when it unbinds.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Tab titles and label ids in tab order, so entry i names tab i and supplies the id for page
     * i; it stays null until initData runs, which is why getCount checks for null.
     */
    private List<MenuBean> menuList;
    /**
     * Colour of the selected tab title and of the indicator line; it is set before the tab strip
     * is built so the navigator adapter reads the final value.
     */
    private int themeColor;

    @Override
    protected int getLayout() {
        return R.layout.activity_articles;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.home_articles_title);
        if (BaseApp.stateBean.isWomen()) {
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // Order matters: menuList must be filled before initMagicIndicator and initViewPager read
        // it.
        initData();
        initMagicIndicator();
        initViewPager();
        initEvents();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(String msg) {

    }

    private void initEvents() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pager keeps up to three pages on each side of the current one in memory, so with
        // seven tabs the middle tab has every page kept around it.
        mViewPager.setOffscreenPageLimit(3);
    }

    // 创建ViewPager
    private void initViewPager() {
        // One fragment is made per menu entry, in menuList order, so page i matches tab i. Each
        // gets the category id under id_label and the launch type under type (0 when the intent
        // has no type); ArticlesFragment reads both keys.
        PublicVPAdapter mPagerAdapter = new PublicVPAdapter(getSupportFragmentManager());
        for (MenuBean menuBean : menuList) {
            ArticlesFragment articlesFragment = new ArticlesFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("id_label", menuBean.getId());
            bundle.putInt("type", getIntent().getIntExtra("type", 0));
            articlesFragment.setArguments(bundle);
            mPagerAdapter.addFragment(articlesFragment);
        }
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void initData() {
        menuList = new ArrayList<>();
        // Each label id is passed unchanged down to ArticlesPresenter.getData; the titles come
        // from string resources.
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_00), 590221666156544L));
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_01), 590872072683520L));
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_02), 590914691006464L));
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_03), 590984412921856L));
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_04), 591088255500288L));
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_05), 591172716199936L));
        menuList.add(new MenuBean(getResources().getString(R.string.articles_title_06), 591218325061632L));
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles use the fixed normal colour until selected and themeColor when selected.
                // index is final so the click listener can move the pager to this same position.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(menuList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.baby_change_text));
                simplePagerTitleView.setSelectedColor(themeColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 2dp line with a 5dp Y offset in themeColor; the accelerate and decelerate
                // interpolators move its start and end edges at different rates while it slides
                // between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(themeColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding sends pager scrolling and selection to the indicator; tab clicks go the other
        // way through setCurrentItem above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * type selects which endpoint every page loads from; ArticlesPresenter.getData matches it
     * against the ArticlesContract constants.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, ArticlesActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
