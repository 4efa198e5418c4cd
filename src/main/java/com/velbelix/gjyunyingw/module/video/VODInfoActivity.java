/*
 * Hosts a lecture player above two tabs, reviews and related courses, and each tab's fragment
 * receives the course id in its arguments. The intent's url, name and count start the first play.
 * After that, a CourseBean posted on the EventBus replaces what plays and points the reviews
 * fragment at the new course. The EventBus registration in initEventAndData is matched by
 * unregistering in onDestroy, where the player is also destroyed.
 */
package com.velbelix.gjyunyingw.module.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.PublicVPAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.model.CourseBean;
import com.velbelix.gjyunyingw.widgets.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays one lecture of a course, with the course's reviews and related courses in two tabs. Tapping a related
 * course (posted as a CourseBean) plays that course's first lecture here.
 */
public class VODInfoActivity extends BaseActivity {
    public enum PlayMode {
        landScape, portrait
    }

    /**
     * Tab titles in page order: index 0 is the reviews fragment and index 1 the related one, as
     * added in initEventAndData.
     */
    private static final String[] TABS = {"评论", "推荐"};

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.bar_back)
    View mBarBack;
    @BindView(R.id.vod_title)
    TextView mTitle;
    @BindView(R.id.vod_count)
    TextView mCount;

    /**
     * Found with findViewById rather than bound; play and onDestroy both use it.
     */
    private PolyvVideoView videoView;
    /**
     * Kept so that a course event can tell the reviews page to reload; the related page is not
     * kept.
     */
    private VODInfoComFragment comFragment;

    /**
     * id, value, name and count are read back in initEventAndData under these same keys. The play
     * mode is stored by its enum name.
     */
    public static Intent newIntent(Context context, PlayMode playMode, String videoUrl, long courseId, String name, String count) {
        Intent intent = new Intent(context, VODInfoActivity.class);
        intent.putExtra("playMode", playMode.name());
        intent.putExtra("value", videoUrl);
        intent.putExtra("id", courseId);
        intent.putExtra("name", name);
        intent.putExtra("count", count);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vod_info;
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
    protected void createPresenter() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void initEventAndData() {
        // Paired with unregister in onDestroy; without this registration, onCourseEvent never
        // runs.
        EventBus.getDefault().register(this);
        videoView = findViewById(R.id.polyv_video_view);
        Intent intent = getIntent();
        // An intent without an id gives 0, and both fragments receive that 0.
        long courseId = intent.getLongExtra("id", 0);
        play(intent.getStringExtra("value"), intent.getStringExtra("name"), intent.getStringExtra("count"));
        mBarBack.setOnClickListener(v -> finish());

        PublicVPAdapter adapter = new PublicVPAdapter(getSupportFragmentManager());
        comFragment = new VODInfoComFragment();
        // The order of addFragment fixes the page order that TABS and the indicator rely on.
        adapter.addFragment(withId(comFragment, courseId));
        adapter.addFragment(withId(new VODInfoRecFragment(), courseId));
        mViewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    /**
     * Puts the course id under "id" in a fresh Bundle, which replaces any earlier arguments of the
     * fragment.
     */
    private static Fragment withId(Fragment fragment, long courseId) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void play(String videoUrl, String name, String count) {
        mTitle.setText(name);
        mCount.setText(getString(R.string.vod_play_count, count));
        // The url extra is handed to the player as its video id.
        videoView.setVid(videoUrl);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        final int color = ContextCompat.getColor(this, R.color.colorPrimary);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new ScaleTransitionPagerTitleView(context);
                title.setText(TABS[index]);
                title.setTextSize(16);
                title.setNormalColor(ContextCompat.getColor(context, R.color.baby_change_text));
                title.setSelectedColor(color);
                // index is final so that each title's click selects its own page.
                title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(color);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and line in step with page swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * A related course was tapped: its first lecture plays here and the reviews switch to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CourseBean course) {
        // A course without lectures changes nothing.
        if (course.getCourseKpointList() == null || course.getCourseKpointList().isEmpty()) {
            return;
        }
        CourseBean.CourseKpointListBean kpoint = course.getCourseKpointList().get(0);
        play(kpoint.getVideourl(), kpoint.getName(), String.valueOf(kpoint.getPlaycount()));
        // Only the reviews page follows the new course, and it is given the lecture's course id.
        comFragment.updateData(kpoint.getCourseId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching this finished activity, and destroy
        // releases the player.
        EventBus.getDefault().unregister(this);
        videoView.destroy();
    }
}
