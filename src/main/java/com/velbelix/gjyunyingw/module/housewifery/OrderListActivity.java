/*
 * Hosts the order list screen: a ViewPager with one OrderFragment per order state and a
 * MagicIndicator tab strip bound to it. initEventAndData sets the theme colour first and then the
 * menu list. The tab strip and the pager are both built from that list in the same order, so tab i
 * and page i refer to the same MenuBean. Each fragment receives its state id through the
 * 'id_label' argument, and actionStart opens the screen.
 */
package com.velbelix.gjyunyingw.module.housewifery;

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
 * 订单列表
 */
public class OrderListActivity extends BaseActivity{
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    /**
     * Tabs in display order; each id is the order state that the matching fragment filters by,
     * with -2 for the first tab.
     */
    private List<MenuBean> menuList;
    /**
     * Colour for the selected title and the indicator line, chosen in initTheme and read when the
     * navigator creates its views.
     */
    private int themeColor;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected void initEventAndData() {
        // initTheme runs before initMagicIndicator because the title and indicator views take
        // themeColor; initData must come before both builders, which iterate menuList.
        initTheme();
        initData();
        initMagicIndicator();
        initViewPager();
        initEvents();
    }

    private void initEvents(){
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With twelve pages, a limit of 11 on each side of the current page keeps every fragment
        // alive, so switching tabs does not destroy them.
        mViewPager.setOffscreenPageLimit(11);
    }

    private void initTheme(){
        mBarText.setText("我的预约");
        // BaseApp.stateBean chooses between two pairs of theme colour and bar background.
        if (BaseApp.stateBean.isWomen()){
           themeColor= ContextCompat.getColor(mContext,R.color.public_women_color);
           mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape));
        }else {
          themeColor= ContextCompat.getColor(mContext,R.color.public_men_color);
          mBarLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.jb_shape_bule));

        }
    }


    private void initData() {
        menuList = new ArrayList<>();
        // The order here fixes both tab and page order; ids are not sorted, e.g. 40 and 50 sit
        // between 4 and 5.
        menuList.add(new MenuBean("全部订单",-2));
        menuList.add(new MenuBean("待接单",1));
        menuList.add(new MenuBean("待联系",2));
        menuList.add(new MenuBean("待面试",3));
        menuList.add(new MenuBean("待签单",4));
        menuList.add(new MenuBean("待确认",40));
        menuList.add(new MenuBean("待支付",50));
        menuList.add(new MenuBean("待服务",5));
        menuList.add(new MenuBean("服务中",6));
        menuList.add(new MenuBean("服务完成",7));
        menuList.add(new MenuBean("已评价",8));
        menuList.add(new MenuBean("已取消",-1));

    }

    private void initViewPager() {
        PublicVPAdapter vpAdapter = new PublicVPAdapter(getSupportFragmentManager());
        for (MenuBean bean : menuList) {
            // A new fragment for each entry, carrying the entry's id as the long 'id_label' that
            // OrderFragment.initData reads.
            OrderFragment fragment = new OrderFragment();
            Bundle bundle=new Bundle();
            bundle.putLong("id_label",bean.getId());
            fragment.setArguments(bundle);
            vpAdapter.addFragment(fragment);
        }
        mViewPager.setAdapter(vpAdapter);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while menuList is not yet built, so the navigator shows no tabs.
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The scaling title view is used through the SimplePagerTitleView API for text and
                // colours.
                SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(menuList.get(index).getTitle());
                pagerTitleView.setTextSize(18);
                pagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.baby_change_text));
                pagerTitleView.setSelectedColor(themeColor);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; index is final so each listener keeps
                        // its own tab position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The indicator line is 2dp high and offset by 5dp.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(themeColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scrolling and selection to the strip so the tabs follow swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.SCALE;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    /**
     * Static entry point that starts this screen with a plain Intent carrying no extras.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
