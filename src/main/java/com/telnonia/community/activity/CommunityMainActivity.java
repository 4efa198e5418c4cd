package com.telnonia.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.baselib.entity.event.BsGroupInfoChangeEvent;
import com.telnonia.baselib.entity.event.BsQuitGroupEvent;
import com.telnonia.baselib.entity.event.LogoutEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.ImageUtils;
import com.telnonia.baselib.utils.StringUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.MsgMarkLayout;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.CommonTabScrollLayout;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.baselib.widget.imagewatcher.ImageWatcher;
import com.telnonia.baselib.widget.imagewatcher.ImageWatcherHelper;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.widget.tablayout.utils.TabMsgHelper;
import com.telnonia.baselib.widget.tablayout.widget.MsgView;
import com.telnonia.community.activity.fragment.CcCircleFragment;
import com.telnonia.community.activity.fragment.CcSituationFragment;
import com.telnonia.community.entity.CcGroupDetailsEntity;
import com.telnonia.community.entity.event.GroupDetailRefreshEvent;
import com.telnonia.community.popup.GlideImageLoader;
import com.telnonia.group.net.GroupRepository;
import com.telnonia.jgchat.entity.JgJumpDataBean;
import com.telnonia.router.RouteNavigator;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 群详情
 */
public class CommunityMainActivity extends BaseActivity implements ImageWatcherHelper.Provider {
    @BindView(R2.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R2.id.ct_common_tab_layout)
    CommonTabScrollLayout mCommonTabLayout;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.iv_img)
    JingjueImageView iv_img;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_totalNum)
    TextView tv_totalNum;

    private String groupId;
    private boolean firstLoad = true;
    //tab数据
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    //点击tab切换内容的fragment
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //群通知角标控件
    private MsgMarkLayout bellMsgLayout;
    //群消息
    private MsgMarkLayout groupMsgLayout;
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_main;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    //详情
    private CcGroupDetailsEntity groupDetails;

    @Override
    protected void initData() {
        loadGroupDetails();
    }

    @Override
    protected void initViews() {
        setStatusColor(false);
        //观察退出登录
        observeLogout();
        //观察群名称变化
        observeGroupNameChange();
        //观察退群
        observeQuitGroup();
        //向上偏移状态栏高度
        mLlParent.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so the view has layout params. A negative top margin of the
                // status bar height pulls the content up under the status bar.
                ViewGroup.LayoutParams layoutParams = mLlParent.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams1;
                // If the params are not margin params, they are copied into margin params (width
                // and height kept) so setMargins takes effect.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams){
                    layoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    layoutParams1 = new ViewGroup.MarginLayoutParams(layoutParams);
                }
                layoutParams1.setMargins(0, -ScreenUtils.getStatusBarHeight(mActivity),0,0);
                mLlParent.setLayoutParams(layoutParams1);
            }
        });

        // Read before setupViewPager, which passes this flag to CcSituationFragment.
        comeFromYyw = getIntent().getBooleanExtra("param_comefromYYW",false);
        mTitleView.getHeaderWithBar().setBackgroundResource(R.drawable.gradient_actionbar);
        ((ImageView)mTitleView.getBackView()).setImageResource(R.drawable.lib_icon_arrow_left_white);
        mTitleView.getTextView().setTextColor(getResources().getColor(R.color.white));

        //图片使用
        imageWatcher = ImageWatcherHelper.create(this,new GlideImageLoader());
        imageWatcher.setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(ImageView pictureView, String url, int pos) {
                //保存图片对话框
                ImageUtils.showSaveRemoteImageDialog(mActivity,url.toString());
            }
        });
        imageWatcher.setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onPictureDragged(ImageWatcher imageWatcher, ImageView currentImageView, int currentPos, String uri, float moveX, int moveY) {

            }

            @Override
            public void onPageChanged(ImageWatcher imageWatcher, int currentPos, String uri, int insideStatus) {
            }
        });

        //标识群id
        groupId = getIntent().getStringExtra("param_groupId");
        // This screen needs a group id from the caller; without one it toasts and finishes.
        if (StringUtils2.isEmpty(groupId)) {
            ToastUtils.showShortToast("参数缺失");
            finish();
        }

        //右侧角标 群消息
        groupMsgLayout = mTitleView.getSecondMsgView();
        groupMsgLayout.setVisibility(View.VISIBLE);
        groupMsgLayout.setIcon(R.drawable.cc_ic_group_msg);
        groupMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the group details have loaded.
                if (groupDetails == null ||  groupDetails.getData() == null || groupDetails.getData().getHealthGroup() == null) {
                    return;
                }
                // -1 means no chat group exists for this group yet, so there is nothing to open.
                if (groupDetails.getData().getHealthGroup().getJiguangGroupId() == -1L) {
                    ToastUtils.showCustomToast("该群主还未建立群聊哦~");
                    return;
                }
                Bundle bundle = new Bundle();
                JgJumpDataBean dataBean = new JgJumpDataBean();
                dataBean.setType(2);
                dataBean.setGroupId(groupDetails.getData().getHealthGroup().getJiguangGroupId());
                dataBean.setGroupNumber(groupDetails.getData().getTotal());
                dataBean.setGroupName(groupDetails.getData().getHealthGroup().getGroupname());
                bundle.putString("data", JsonUtils2.toJson(dataBean));
                RouteNavigator.openPathWithBundle(mActivity,"/jgchat/splash",bundle);
            }
        });

        //右侧角标 群通知
        bellMsgLayout = mTitleView.getMsgView();
        bellMsgLayout.setVisibility(View.VISIBLE);
        bellMsgLayout.setIcon(R.mipmap.bs_icon_lingdang_white);
        bellMsgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("param_groupId",groupId);
                // Request code 273 is matched in onActivityResult to reload details after the
                // notification page returns.
                RouteNavigator.startPathForResultWithBundleByName("/community/groupMessage",bundle,CommunityMainActivity.this,273);
            }
        });
        mTitleView.getTextView().setText(getResources().getString(R.string.cc_home_title));
        //viewpager切换
        setupViewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled return, so the badge counts stay
        // current.
        if (requestCode == 273){
            loadGroupDetails();
        }
    }

    @Override
    protected void onBack() {
        //正在浏览图片时先关闭图片浏览
        if ((imageWatcher.getCurrentImageView() == null || !imageWatcher.getCurrentImageView().isShown())) {
            if (mViewPager.getCurrentItem() == 1
                    && fragments.size() > 1
                    && fragments.get(1) instanceof CcCircleFragment
                    && ((CcCircleFragment) fragments.get(1)).backFromWindowFull())
                return;
            super.onBack();
        } else {
            imageWatcher.close();
        }
    }

    private boolean comeFromYyw = false;
    @OnClick({R2.id.rl_group})
    public void onClick(View v) {
        // Compared against R.id while the annotation uses R2.id. Both name the same view.
        int i = v.getId();
        if (i == R.id.rl_group) {
            // Does nothing until the details have loaded.
            if (groupDetails == null) {
                return;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("param_groupId", groupId);
                bundle.putString("groupName",groupDetails.getData().getHealthGroup().getGroupname());
                bundle.putString("memberType",groupDetails.getData().getType());
                bundle.putString("guardian",groupDetails.getData().getHealthGroup().getGuardian());
                RouteNavigator.openPathWithBundle(this,"/community/groupDetails",bundle);
            }
        }
    }

    @Override
    protected void onRestart() {
        // Reload when coming back to this screen so the notification and message counts refresh.
        super.onRestart();
        //重新加载角标(通知和私信)
        loadGroupDetails();
    }

    private ImageWatcherHelper imageWatcher;

    /**
     * 刷新头布局
     */
    private void refreshGroupInfo() {
        // Skipped entirely until a response with a group has arrived.
        if (groupDetails != null
                && groupDetails.getData() != null
                && groupDetails.getData().getHealthGroup() != null) {
            //加载群名称
            String groupName = groupDetails.getData().getHealthGroup().getGroupname();
            // The guardian is appended in parentheses, e.g. name "A" with guardian "B" shows
            // "A(B)".
            if (!TextUtils.isEmpty(groupDetails.getData().getHealthGroup().getGuardian())) {
                groupName = groupName + "(" + groupDetails.getData().getHealthGroup().getGuardian() + ")";
            }

            tv_title.setText(groupName);

            // e.g. a total of 12 shows "12人".
            tv_totalNum.setText(groupDetails.getData().getTotal() + "人");
            if (!StringUtils2.isEmpty(groupDetails.getData().getHealthGroup().getImgurl())){
                iv_img.setImageURL(groupDetails.getData().getHealthGroup().getImgurl());
            }
            //加载群通知角标
            int privateTotal = groupDetails.getData().getPrivateTotal();
            bellMsgLayout.setUnReadNum(privateTotal);
            // The intent dot and the tab switch happen only on the first successful load. Later
            // reloads (restart, returning from notifications) never move the user off the tab they
            // are on.
            if (firstLoad) {
                //加载群通知点
                if (getIntent().getIntExtra("countTrend", 0) > 0) {
                    //有点
                    mCommonTabLayout.showDot(1);
                    MsgView msgView = mCommonTabLayout.getMsgView(1);
                    if (msgView != null) {
                        // Shifts the dot 10dp so it sits beside the tab label.
                        TabMsgHelper.setMsgMargin(msgView, ScreenUtils.dp2px(mActivity, 10.0F));
                    }
                }

                //成员直接切到群动态
                if (fragments.size() > 0) {
                    // Members start on the group-activity tab; any other type stays on the
                    // overview.
                    if (TextUtils.equals("member",groupDetails.getData().getType())) {
                        mViewPager.setCurrentItem(1);
                    }
                }
                firstLoad = false;
            }
            // Lets listeners pick up the fresh details after every successful load.
            RxBus.getInstance().post(new GroupDetailRefreshEvent(groupDetails));
        }
    }
    /**
     * viewpager切换
     */
    private void setupViewPager() {
        // Order is fixed: index 0 is the overview, index 1 is CcCircleFragment. onBack,
        // onTabReselect and the logout observer all rely on index 1.
        fragments.clear();
        fragments.add(CcSituationFragment.newInstance(groupId,comeFromYyw));
        fragments.add(CcCircleFragment.newInstance(groupId));
        //设置适配器
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
		// Keeps both pages alive so switching tabs never recreates the fragments held in the list.
		mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Visiting the group-activity tab clears its dot.
                if (position == 1 && mCommonTabLayout.getMsgView(1).getVisibility() == View.VISIBLE)
                    mCommonTabLayout.hideMsg(1);
                // Keeps the tab strip in step when the page is changed by swiping.
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Names must stay in the same order as the fragments list.
        String[] tabNames = {"群概况","群动态"};
        //初始化tab的数据
        for (int i = 0; i < 2; i++) {
            tabEntities.add(new HsTabEntity(tabNames[i]));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the group-activity tab scrolls the fragment to the top.
                if (position == 1 && fragments.size() > 1 && fragments.get(1) instanceof CcCircleFragment) {
                    ((CcCircleFragment) fragments.get(1)).scrollToTop();
                }
            }
        });
    }


    //群名改变事件
    private void observeGroupNameChange(){
        // bindToLifecycle ends the subscription with the activity, so events never reach a
        // destroyed screen.
        RxBus.getInstance().observe(BsGroupInfoChangeEvent.class).compose(bindToLifecycle()).subscribe(new Action1<BsGroupInfoChangeEvent>() {
            @Override
            public void call(BsGroupInfoChangeEvent event) {
                // An empty name is ignored. The guardian suffix matches refreshGroupInfo.
                if (!TextUtils.isEmpty(event.getmGroupName())){
                    String groupName = event.getmGroupName();
                    if (groupDetails != null
                            && groupDetails.getData() != null
                            && groupDetails.getData().getHealthGroup() != null
                            && !TextUtils.isEmpty(groupDetails.getData().getHealthGroup().getGuardian())) {
                        groupName = groupName + "(" + groupDetails.getData().getHealthGroup().getGuardian() + ")";
                    }
                    tv_title.setText(groupName);
                }
            }
        });
    }

    //退出登录
    private void observeLogout(){
        RxBus.getInstance().observe(LogoutEvent.class).compose(bindToLifecycle()).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                // If an image is being viewed when the user logs out, the viewer is closed.
                if ((imageWatcher.getCurrentImageView() == null || !imageWatcher.getCurrentImageView().isShown())) {
                    if (mViewPager.getCurrentItem() == 1
                            && fragments.size() > 1
                            && fragments.get(1) instanceof CcCircleFragment
                            && ((CcCircleFragment) fragments.get(1)).backFromWindowFull());
                } else {
                    imageWatcher.close();
                }
            }
        });
    }

    //退群
    private void observeQuitGroup() {
        RxBus.getInstance().observe(BsQuitGroupEvent.class).compose(bindToLifecycle()).subscribe(new Action1<BsQuitGroupEvent>() {
            @Override
            public void call(BsQuitGroupEvent logoutEvent) {
                // Any quit-group event closes this screen; the event is not checked against
                // groupId.
                finish();
            }
        });
    }
    @Override
    public ImageWatcherHelper getImageWatcherHelper() {
        return imageWatcher;
    }

    /**
     * 群详情
     */
    public void loadGroupDetails() {
        // Every call replaces groupDetails and refreshes the header. Status errors are ignored, so
        // the last loaded details stay on screen.
        GroupRepository.getInstance().loadGroupMessage(groupId, this, new BaseSubscriber<CcGroupDetailsEntity>(mActivity, true) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }

            @Override
            protected void onSuccess(CcGroupDetailsEntity responseResult) {

                groupDetails = responseResult;
                refreshGroupInfo();
            }
        });
    }

    //显示或隐藏第一个tab上的红点
    public void setTabDotVisible(boolean visible) {
        if (visible) {
            mCommonTabLayout.showDot(0);
            MsgView msgView = mCommonTabLayout.getMsgView(0);
            if (msgView != null) {
                TabMsgHelper.setMsgMargin(msgView, ScreenUtils.dp2px(mActivity, 10.0F));
            }
        } else {
            mCommonTabLayout.hideMsg(0);
        }
    }

    //设置群聊消息未读数量
    public void setGroupUnReadNum(int privateTotal, int type) {
        // Shown on the chat icon in the title bar.
        groupMsgLayout.setUnReadNum(privateTotal);
    }
}
