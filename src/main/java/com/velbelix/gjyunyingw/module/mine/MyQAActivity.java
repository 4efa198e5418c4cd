/*
 * Shows the user's questions and answers as two swipeable MyQAFragment pages under a tab strip.
 * initEventAndData resolves themeColor and the app bar drawable from BaseApp.stateBean.isWomen()
 * through ContextCompat. It then builds the titles, the MagicIndicator navigator, the ViewPager
 * adapter and the back button, in that order. Titles and pages are matched by position, and each
 * fragment learns which list it serves from a string stored under TYPE.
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

public class MyQAActivity extends BaseActivity {

    /**
     * The Bundle key under which each fragment gets its mode; the values used here are "question"
     * and "anwser".
     */
    public static final String TYPE = "type";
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
    private List<MenuBean> menuList;
    /**
     * Zero until initEventAndData sets it, which happens before the navigator copies it into the
     * title views and the indicator.
     */
    private int themeColor;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyQAActivity.class);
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
        return R.layout.activity_my_qa;
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.mine_questions);
        if (BaseApp.stateBean.isWomen()) {
            themeColor = ContextCompat.getColor(mContext, R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        } else {
            themeColor = ContextCompat.getColor(mContext, R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // initData must run before initMagicIndicator so that getCount returns two rather than
        // zero.
        initData();
        initMagicIndicator();
        initViewPager();
        initEvents();
    }

    /**
     * Only the back button is wired here; with no offscreen limit set, the ViewPager default of
     * one neighbour already keeps both pages alive.
     */
    private void initEvents() {
        mBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        PublicVPAdapter adapter = new PublicVPAdapter(getSupportFragmentManager());
        MyQAFragment myQuestionFragment = new MyQAFragment();
        Bundle bundle1 = new Bundle();
        // Page 0 receives "question" and page 1 "anwser" under TYPE, matching the mine_q and
        // mine_a titles at the same positions in menuList. The values reach the fragment exactly
        // as written.
        bundle1.putString(TYPE, "question");
        myQuestionFragment.setArguments(bundle1);
        adapter.addFragment(myQuestionFragment);
        MyQAFragment myAnswerFragment = new MyQAFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString(TYPE, "anwser");
        myAnswerFragment.setArguments(bundle2);
        adapter.addFragment(myAnswerFragment);
        //设置adapter
        mViewPager.setAdapter(adapter);
        // Opens on the questions page.
        mViewPager.setCurrentItem(0);
    }

    private void initData() {
        menuList = new ArrayList<>();
        // Only each MenuBean's title is read here; the second argument is 0 for both.
        menuList.add(new MenuBean(getResources().getString(R.string.mine_q), 0));
        menuList.add(new MenuBean(getResources().getString(R.string.mine_a), 0));
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the strip's width between the two titles instead of making them a
        // scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is captured final so that tapping the title selects the page at the same
                // position.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(menuList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                // Unselected titles use baby_change_text and the selected one uses themeColor, so
                // the active tab stands out by colour.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.baby_change_text));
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
                // The underline sits 5dp above the bottom and is 2dp high; at density 2, dip2px
                // gives 10px and 4px.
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
        // Binding makes the strip follow swipes on mViewPager, while title clicks drive the pager
        // the other way.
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
