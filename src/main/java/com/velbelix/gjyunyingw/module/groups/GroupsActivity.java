/*
 * Hosts a three-page screen: a tab strip above a ViewPager that holds the topic, joined and
 * interest fragments. actionStart opens the screen and carries the starting page in the POSITION
 * extra. initEventAndData reads that extra and picks a theme colour and app bar background from
 * BaseApp.stateBean. It then builds the tab titles, the tab strip, the pager and the back listener
 * in that order. The tab strip comes after initData because its adapter reads menuList.
 * ViewPagerHelper.bind makes the indicator follow the pager, and tab clicks move the pager.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
 * 乖乖怪团功能菜单主页
 * */
public class GroupsActivity extends BaseActivity {
    /**
     * Intent extra key for the starting page index, written by actionStart and read in
     * initEventAndData.
     */
    public static final String POSITION = "position";
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Tab titles; its size is the tab count. The tab at index i switches to pager page i, so this
     * order must match the fragment order in initViewPager (topics, joined, interest).
     */
    private List<MenuBean> menuList;
    /**
     * Starting page index, used once by initViewPager.
     */
    private int position;
    /**
     * Colour for the selected tab text and the indicator line. It is fixed once from the women/men
     * flag, before the tab strip is built.
     */
    private int themeColor;   //MagicIndicator颜色

    /**
     * position picks the page shown first; the pager holds three pages, numbered 0 to 2.
     */
    public static void actionStart(Context context,  int position) {
        Intent intent = new Intent(context, GroupsActivity.class);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_groups;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.groups_title);
        // A missing extra falls back to 0, the topics page.
        position = getIntent().getIntExtra(POSITION,0);
        // The flag chooses between two colour and drawable pairs. themeColor must be set here,
        // before initMagicIndicator passes it to the titles and the indicator.
        if (BaseApp.stateBean.isWomen()) {
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // Order matters: menuList must exist before the navigator adapter counts and labels the
        // tabs, and position must be read before initViewPager applies it.
        initData();
        initMagicIndicator();
        initViewPager();
        initEvents();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void initEvents() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps up to two pages on each side of the current one alive. With three pages, all three
        // fragments stay created whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);
    }

    private void initViewPager() {
        //创建 adapter
        PublicVPAdapter adapter = new PublicVPAdapter(getSupportFragmentManager());

        TopicsFragment topicsFragment = new TopicsFragment();  //热门话题
        JoinGroupsFragment groupsFragment = new JoinGroupsFragment(); //已加入
        InterestFragment interestFragment = new InterestFragment();   //感兴趣
        // Adding order fixes the page indices: topics 0, joined 1, interest 2.
        adapter.addFragment(topicsFragment);
        adapter.addFragment(groupsFragment);
        adapter.addFragment(interestFragment);

        mViewPager.setAdapter(adapter);
        // Called after setAdapter, because the pager can only move to a page once the adapter
        // gives it a page count.
        mViewPager.setCurrentItem(position);
    }

    private void initData() {
        menuList = new ArrayList<>();
        menuList.add(new MenuBean(getResources().getString(R.string.groups_topics), 0));
        menuList.add(new MenuBean(getResources().getString(R.string.groups_join),0));
        menuList.add(new MenuBean(getResources().getString(R.string.groups_interest),0));
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs if menuList has not been built yet.
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index comes from the navigator and lines up with menuList entries.
                simplePagerTitleView.setText(menuList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.baby_change_text));
                simplePagerTitleView.setSelectedColor(themeColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps its own tab's page number.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The 5 dp offset and 2 dp line height are turned into pixels for the screen
                // density.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(themeColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Makes the indicator follow the pager's scrolling and page changes, including the
        // starting page set in initViewPager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
