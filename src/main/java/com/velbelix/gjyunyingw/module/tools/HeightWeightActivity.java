/*
 * Hosts two ToolsBabyFragment pages, one given the "sex" argument true and one false, under a tab
 * indicator titled boy and girl. initEventAndData picks the theme color and bar background from
 * the user's gender flag. It then builds the tab titles, the indicator and the pager in that
 * order, because the indicator reads menuList and themeColor. Tab and page indexes line up because
 * both lists are filled boy first, girl second. ViewPagerHelper ties the indicator to the pager so
 * swipes and title taps stay in sync.
 */
package com.velbelix.gjyunyingw.module.tools;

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

public class HeightWeightActivity extends BaseActivity {

    // 顶部
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;

    // 滑动标题切换
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    // viewPager
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    // 数据
    private List<MenuBean> menuList;

    // 控件颜色
    private int themeColor = R.color.public_women_color;      // 在 initEventAndData 中按性别设置

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.tools_height_weight);
        // Women get the women color and jb_shape, and everyone else gets the men color and
        // jb_shape_bule.
        if (BaseApp.stateBean.isWomen()) {
            // themeColor was a color resource id until this assignment and now holds a resolved
            // color int. The title views and indicator line use it as a color value, so
            // initMagicIndicator must run after this.
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }

        initData();
        initMagicIndicator();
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
    }

    private void initViewPager() {
        PublicVPAdapter adapter = new PublicVPAdapter(getSupportFragmentManager());
        // The two pages differ only in their "sex" argument: true for this one and false for the
        // second.
        ToolsBabyFragment boyFragment = new ToolsBabyFragment();
        Bundle boyBundle = new Bundle();
        boyBundle.putBoolean("sex", true);
        boyFragment.setArguments(boyBundle);
        // Add order sets page order, with boy at 0 and girl at 1, matching menuList.
        adapter.addFragment(boyFragment);
        ToolsBabyFragment girlFragment = new ToolsBabyFragment();
        Bundle girlBundle = new Bundle();
        girlBundle.putBoolean("sex", false);
        girlFragment.setArguments(girlBundle);
        adapter.addFragment(girlFragment);

        mViewPager.setAdapter(adapter);
        // Opens on the boy page.
        mViewPager.setCurrentItem(0);
    }

    private void initData() {
        menuList = new ArrayList<>();
        // Titles are added in the same order as the pages; both MenuBeans get 0L as the second
        // argument.
        menuList.add(new MenuBean(getResources().getString(R.string.tools_boy), 0L));
        menuList.add(new MenuBean(getResources().getString(R.string.tools_girl), 0L));
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full bar width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An unset list yields no tabs instead of a null dereference.
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(menuList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.baby_change_text));
                // The selected title takes themeColor, and unselected ones use baby_change_text.
                simplePagerTitleView.setSelectedColor(themeColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title's listener jumps to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The accelerating start and decelerating end let the line's two edges move at
                // different speeds while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Sizes are converted from dp: the line is 2dp thick and offset 5dp.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(themeColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // highlight and the title colors.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_height_weight;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Starts the screen with no extras; both tabs are always built.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HeightWeightActivity.class);
        context.startActivity(intent);
    }
}
