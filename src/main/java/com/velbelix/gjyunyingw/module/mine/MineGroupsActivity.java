/*
 * Shows three swipeable group lists under a tab strip whose colours depend on
 * BaseApp.stateBean.isWomen(). initEventAndData first picks themeColor and the app bar drawable.
 * It then builds the tab titles in menuList, the MagicIndicator navigator that reads both, and the
 * ViewPager adapter, and finally wires the back button. Titles and fragments are matched only by
 * list position: clicking title i calls setCurrentItem(i), and ViewPagerHelper keeps the strip
 * following swipes.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.PublicVPAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.MenuBean;
import com.velbelix.gjyunyingw.module.groups.JoinGroupsFragment;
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

public class MineGroupsActivity extends BaseActivity {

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
     * Tab titles in display order, where index i labels ViewPager page i; while this is null the
     * navigator's getCount reports zero tabs.
     */
    private List<MenuBean> menuList;
    private int themeColor = R.color.public_women_color;

    /**
     * Opens the screen with an explicit intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MineGroupsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_groups;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.mine_circle);
        // Both branches set themeColor and the bar background together, and this must happen
        // before initMagicIndicator, because the title views and the indicator copy themeColor
        // when they are created.
        if (BaseApp.stateBean.isWomen()) {
            themeColor = getResources().getColor(R.color.public_women_color);
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape));
        } else {
            themeColor = getResources().getColor(R.color.public_men_color);
            mBarLayout.setBackground(getResources().getDrawable(R.drawable.jb_shape_bule));
        }
        // initData must run before initMagicIndicator; otherwise getCount sees a null menuList and
        // the strip shows no tabs.
        initData();
        initMagicIndicator();
        initViewPager();
        initEvents();
    }

    /**
     * Besides making the back button close the activity, this sets an offscreen limit of 2. From
     * any of the three pages the other two are within two positions, so no fragment is torn down
     * while switching tabs.
     */
    private void initEvents() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //默认加载3个页面
        mViewPager.setOffscreenPageLimit(2);
    }

    private void initViewPager() {
        PublicVPAdapter adapter = new PublicVPAdapter(getSupportFragmentManager());
        // Page order must match menuList: position 0 is JoinGroupsFragment, 1 is the
        // ManageGroupsFragment with type 1, and 2 is the one with type 2. They sit under the
        // joined, creation and administration titles respectively.
        JoinGroupsFragment joinGroupsFragment = new JoinGroupsFragment();
        ManageGroupsFragment manageGroupsFragment = new ManageGroupsFragment();
        Bundle bundle = new Bundle();
        // Each ManageGroupsFragment gets its own Bundle, and the two differ only by the int stored
        // under "type".
        bundle.putInt("type", 1);
        manageGroupsFragment.setArguments(bundle);
        ManageGroupsFragment manageGroupsFragment1 = new ManageGroupsFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);
        manageGroupsFragment1.setArguments(bundle1);
        //添加fragment到adapter
        adapter.addFragment(joinGroupsFragment);
        adapter.addFragment(manageGroupsFragment);
        adapter.addFragment(manageGroupsFragment1);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    private void initData() {
        menuList = new ArrayList<>();
        menuList.add(new MenuBean(getResources().getString(R.string.mine_groups_joined), 0));
        menuList.add(new MenuBean(getResources().getString(R.string.mine_groups_creation), 0));
        menuList.add(new MenuBean(getResources().getString(R.string.mine_groups_administration), 0));
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip's width between the three titles instead of laying them
        // out as a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The navigator builds a view per index; index is captured final so the click
                // listener jumps to the page at the same position.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(menuList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                // Normal and selected colours are both themeColor, so the active tab is not set
                // apart by text colour.
                simplePagerTitleView.setNormalColor(themeColor);
                simplePagerTitleView.setSelectedColor(themeColor);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline sits 5dp above the strip's bottom and is 2dp thick; dip2px scales
                // by screen density, so at density 3 these become 15px and 6px. Its start and end
                // edges move under different interpolators.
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
     * The message is ignored.
     */
    @Override
    public void showError(String msg) {

    }
}
