/*
 * Shows a group's header (image, name, introduction, topic and member counts) above two tabs of
 * topic lists, and lets the user join or leave the group or publish a topic in it. The group
 * arrives as a Serializable extra. initEventAndData fills the header, picks the theme color, then
 * builds the tab titles, the indicator and a ViewPager holding two GroupsInfoFragment instances.
 * Join state is unknown at start: it is set when a fragment posts its refreshed GroupsInfoBean on
 * EventBus. Join and leave calls go through GroupInfoPresenter behind a loading dialog, and
 * showJoinMessage or showExitMessage close the dialog.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.adapter.PublicVPAdapter;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.GroupBean;
import com.velbelix.gjyunyingw.model.GroupsInfoBean;
import com.velbelix.gjyunyingw.model.MenuBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.ScaleTransitionPagerTitleView;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the IGroupView that GroupInfoPresenter reports join and leave results to, and as the
 * click listener for the title bar's back and publish buttons.
 */
public class GroupsInfoActivity extends BaseActivity<GroupInfoPresenter> implements View.OnClickListener, GroupsInfoContract.IGroupView {

    /**
     * Intent extra key under which actionStart stores the GroupBean that initEventAndData reads
     * back.
     */
    public static final String GROUP_BEAN = "group_bean";
    /**
     * Argument keys shared with GroupsInfoFragment: initViewPager writes the type string and group
     * id under them, and the fragment reads them back in initViewsAndEvents.
     */
    public static final String GROUPSINFO_TYPE = "type";
    public static final String GROUP_ID = "group_id";

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.title_bar_image)
    ImageView mBarImage;
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.recommend_image)
    ImageView mImage;
    @BindView(R.id.recommend_title)
    TextView mTitle;
    @BindView(R.id.recommend_content)
    TextView mContent;
    @BindView(R.id.recommend_hot)
    TextView mHot;
    @BindView(R.id.recommend_member)
    TextView mMember;
    @BindView(R.id.recommend_join)
    ImageView mJoin;

    private List<MenuBean> menuList;
    /**
     * Resolved color int used for the selected tab title and the indicator line; initEventAndData
     * overwrites it before initMagicIndicator reads it.
     */
    private int themeColor = R.color.public_women_color;
    private GroupBean groupBean;
    /**
     * Whether the current user has joined the group; false until the first GroupsInfoBean arrives
     * over EventBus, then kept in step by join and exit results.
     */
    private boolean isAdd;
    private User user;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_groups_info;
    }

    @Override
    protected void initEventAndData() {
        // The extra is dereferenced right away, so the intent must carry a GroupBean under
        // GROUP_BEAN, as actionStart provides.
        groupBean = (GroupBean) getIntent().getSerializableExtra(GROUP_BEAN);
        mBarImage.setVisibility(View.VISIBLE);
        mBarImage.setImageResource(R.mipmap.group_publish_topic);
        mTitle.setText(groupBean.getName());
        mContent.setText(groupBean.getIntroduction());
        // Registered before the pager creates the fragments whose refresh results post to
        // onMainEventBus; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        String hot = String.format(getResources().getString(R.string.groups_hot), groupBean.getTopicCounts());
        String member = String.format(getResources().getString(R.string.groups_member), groupBean.getMemberNum());
        mHot.setText(hot);
        mMember.setText(member);
        // The same placeholder drawable is shown while loading and if the image fails to load.
        Glide.with(mContext).asBitmap().load(groupBean.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.placeholder_06).error(R.drawable.placeholder_06)).into(mImage);
        mBarText.setText(groupBean.getName());
        // The app-wide state picks the palette: the women color with jb_shape, otherwise the men
        // color with jb_shape_bule.
        if (BaseApp.stateBean.isWomen()){
            themeColor = ContextCompat.getColor(mContext,R.color.public_women_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        }else {
            themeColor = ContextCompat.getColor(mContext,R.color.public_men_color);
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        }
        // Order matters: initData fills menuList before initMagicIndicator builds titles from it,
        // and the indicator is bound to the pager before initViewPager gives the pager its
        // adapter.
        initData();
        initMagicIndicator();
        initViewPager();
        initEvents();
    }

    private void initEvents() {
        mBarBack.setOnClickListener(this);
        mBarImage.setOnClickListener(this);
    }

    private void initViewPager() {
        // Both fragments load the same group and differ only in the type string: page 0 gets "no"
        // and page 1 gets "yes", matching the order of the titles in menuList.
        PublicVPAdapter vpAdapter = new PublicVPAdapter(getSupportFragmentManager());
        GroupsInfoFragment infoFragmentNo = new GroupsInfoFragment();
        Bundle bundleNO = new Bundle();
        bundleNO.putString(GROUPSINFO_TYPE, "no");
        bundleNO.putLong(GROUP_ID, groupBean.getId());
        infoFragmentNo.setArguments(bundleNO);
        vpAdapter.addFragment(infoFragmentNo);
        Bundle bundleYes = new Bundle();
        GroupsInfoFragment infoFragmentYes = new GroupsInfoFragment();
        bundleYes.putString(GROUPSINFO_TYPE, "yes");
        bundleYes.putLong(GROUP_ID, groupBean.getId());
        infoFragmentYes.setArguments(bundleYes);
        vpAdapter.addFragment(infoFragmentYes);

        mViewPager.setAdapter(vpAdapter);
        mViewPager.setCurrentItem(0);
    }

    private void initData() {
        menuList = new ArrayList<>();
        // Title order must match the fragment order in initViewPager, since tapping title n moves
        // the pager to page n.
        menuList.add(new MenuBean(getResources().getString(R.string.groups_all_menu), 0));
        menuList.add(new MenuBean(getResources().getString(R.string.groups_hot_menu), 0));
        // Saved user from shared preferences; its id is sent with every join and exit request.
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(ContextCompat.getColor(mContext,R.color.public_bg));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return menuList == null ? 0 : menuList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title turns from baby_change_text to themeColor when selected, and a tap
                // selects the pager page with the same index.
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(menuList.get(index).getTitle());
                titleView.setTextSize(18);
                titleView.setNormalColor(getResources().getColor(R.color.baby_change_text));
                titleView.setSelectedColor(themeColor);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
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
        // Binding keeps the selected title and the line position in step with pager scrolling.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new GroupInfoPresenter();
    }

    /**
     * Also closes the loading dialog that the join button's click opened.
     */
    @Override
    public void showError(String errorMsg) {
        // The dialog shows a fixed string resource whatever errorMsg holds.
        loading.cancel(RxDialogLoading.cancelType.error,getString(R.string.register_error_07));
    }

    public static void actionStart(Context context, GroupBean groupBean) {
        Intent intent = new Intent(context, GroupsInfoActivity.class);
        intent.putExtra(GROUP_BEAN, groupBean);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            // Publishing needs membership: until the first EventBus result sets isAdd, a tap shows
            // the warning toast instead of opening PublishTopicActivity.
            case R.id.title_bar_image:
                if (isAdd) {
                    PublishTopicActivity.actionStart(mContext, groupBean);
                } else {
                    RxToast.warning("未加入圈子不能发表话题");
                }
                break;
        }
    }

    /**
     * Delivered on the main thread because it changes views; it fires for each refresh result that
     * either fragment posts, so the join state follows the latest one. A jobType of 0 means not
     * joined and shows the add icon; any other value, for example 1, sets isAdd and shows the exit
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(GroupsInfoBean groupsInfoBean) {
        if (groupsInfoBean.getEntity().getJobType() == 0) {
            isAdd = false;
            mJoin.setImageResource(R.mipmap.groups__add);
        } else {
            isAdd = true;
            mJoin.setImageResource(R.mipmap.group_exit);
        }
        // The join button gets its click handler only here, so it does nothing until the first
        // result arrives; each call replaces the previous handler.
        setEvent();
    }

    /**
     * The handler reads isAdd when tapped, so it follows changes made by showJoinMessage and
     * showExitMessage without being reinstalled; the loading dialog it opens is closed by those
     * callbacks or by showError.
     */
    private void setEvent() {
        mJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading.show();
                if (isAdd) {
                    mPresenter.exitGroup(user.getEntity().getUser().getId(), groupBean.getId());
                } else {
                    mPresenter.joinGroup(user.getEntity().getUser().getId(), groupBean.getId());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so EventBus stops holding this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showJoinMessage(BaseEntity entity) {
        if (entity.isSuccess()) {
            isAdd = true;
            loading.cancel(RxDialogLoading.cancelType.success,"加入成功");
            mJoin.setImageResource(R.mipmap.group_exit);
        } else {
            loading.cancel(RxDialogLoading.cancelType.error,entity.getMessage());
        }
    }

    @Override
    public void showExitMessage(BaseEntity entity) {
        if (entity.isSuccess()) {
            isAdd = false;
            loading.cancel(RxDialogLoading.cancelType.success,"退出成功");
            mJoin.setImageResource(R.mipmap.groups__add);
        } else {
            loading.cancel(RxDialogLoading.cancelType.error,entity.getMessage());
        }
    }
}
