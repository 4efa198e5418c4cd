/*
 * Hosts the app's main screen. It ties a tab strip to a ViewPager of fragments and configures the
 * BLE manager. It also turns launch intents into page switches or routed screens. RxBus
 * subscriptions, bound to the activity lifecycle, refetch user info or archives from the server
 * and store them in the SettingData singleton, which the login checks read first. handleIntent
 * runs once from initViews after the pager exists and again for each new intent;
 * healthAssessPending carries a request from handleIntent to the next loadUserInfo success.
 */
package com.telnonia.jjhostlibrary.module;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.adapter.FragmentListAdapter;
import com.telnonia.api.ApiClient;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.data.event.BsShowDialogEvent;
import com.telnonia.baselib.entity.BsArchivesResponse;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.entity.event.BsPaymentFinishEvent;
import com.telnonia.baselib.entity.event.BsUpdateUserInfoEvent;
import com.telnonia.baselib.entity.event.RefreshUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.utils.fastble.BleManager;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.baselib.entity.HsTabEntity;
import com.telnonia.jjhostlibrary.module.home.HomeFragment;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;

import java.util.ArrayList;

import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    /**
     * Filled by MainActivity_ViewBinding from the layout; null before binding and after unbind.
     */
    @BindView(R.id.ct_common_tab_layout)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private FragmentListAdapter pagerAdapter;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Cleared at the start of initPager, so building the pager again does not repeat pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Set by handleIntent for a health-assessment target and cleared by the next successful
     * loadUserInfo response, whichever call made that request.
     */
    private boolean healthAssessPending;

    @Override
    protected int attachLayoutRes() {
        // The layout must contain views with ids ct_common_tab_layout and viewpager, since the
        // binding requires both.
        return R.layout.host_activity_main;
    }

    @Override
    protected boolean hasErrorPage() {
        return false;
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter; this activity makes its requests directly through ApiClient.
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Called on every resume; it has no body here.
     */
    public void onPagesResumed() { }

    /**
     * Adds one tab entity per title, so the tab count equals the title count, and makes a tab
     * selection move the pager to the same index.
     */
    private void initTabs() {
        String[] tabTitles = {"健康计划", "我的"};

        int[] mIconUnselectIds = {
                R.drawable.jj_ic_tab_home_unselect, R.drawable.jj_ic_tab_health_servise_unselect,
                R.drawable.jj_ic_tab_mine_unselect
        };
        int[] mIconSelectIds = {
                R.drawable.jj_ic_tab_home_select, R.drawable.jj_ic_tab_health_servise_select,
                R.drawable.jj_ic_tab_mine_select
        };
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new HsTabEntity(tabTitles[i]));
        }
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager's onPageSelected then calls setCurrentTab with the same index, so tab
                // and page stay in step whichever one the user touches.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Fetches the health archives and stores the response data as the current account in
     * SettingData; status errors are dropped without feedback.
     */
    private void loadArchives() {
        ApiClient.getInstance().fetchArchives(this, new BaseSubscriber<BsArchivesResponse>(mActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(BsArchivesResponse response) {
                SettingData.getInstance().setCurrentAccount(response.getData());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Builds the page list and adapter and installs a listener that mirrors swipes onto the tab
     * strip.
     */
    private void initPager() {
        fragments.clear();
        HomeFragment homeFrag = HomeFragment.newInstance();
        fragments.add(homeFrag);


        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void subscribePaymentEvent() {
        RxBus.getInstance().observe(BsPaymentFinishEvent.class)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<BsPaymentFinishEvent>() {
                    @Override
                    public void call(BsPaymentFinishEvent event) {
                        // Skips the request when the stored token is null or empty, or when the
                        // login info reports not logged in; this assumes getCurrentAccount and
                        // getLoginInfo return non-null.
                        if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())
                                || !SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
                            return;
                        }
                        //支付完成后，刷新会员信息
                        loadUserInfo();
                    }
                });
    }

    /**
     * A refresh event starts two independent requests; their responses may arrive in either order,
     * and each writes the current account.
     */
    private void subscribeRefreshEvent() {
        RxBus.getInstance().observe(RefreshUserInfoEvent.class)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<RefreshUserInfoEvent>() {
                    @Override
                    public void call(RefreshUserInfoEvent event) {
                        if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())
                                || !SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
                            return;
                        }
                        loadUserInfo();
                        loadArchives();
                    }
                });
    }

    /**
     * Shows a dialog built from the event's texts; its right button always routes to the health
     * assessment path, whatever the event content, and no left-button listener is set here.
     */
    private void subscribeDialogEvent() {
        RxBus.getInstance().observe(BsShowDialogEvent.class)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<BsShowDialogEvent>() {
                    @Override
                    public void call(BsShowDialogEvent event) {
                        AppLogger.warn("BsShowDialogEvent" + JsonUtils2.toJson(event));
                        new AlertDialog(mActivity)
                                .setTitleText(event.getTitle())
                                .setContentText(event.getContent())
                                .setLeftText(event.getLeftTxt())
                                .setRightText(event.getRightTxt())
                                .setCanBack(event.isCanBack())
                                .setRightClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RouteNavigator.openPath(mActivity, "/usercenter/assess/healthAssess");
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * After the login check, each archives event reloads the archives.
     */
    public void subscribeArchivesEvent() {
        RxBus.getInstance().observe(ArchivesFinishEvent.class)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<ArchivesFinishEvent>() {
                    @Override
                    public void call(ArchivesFinishEvent event) {
                        if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())
                                || !SettingData.getInstance().getCurrentAccount().getLoginInfo().isLogined()) {
                            return;
                        }
                        //更新档案加载档案
                        loadArchives();
                    }
                });
    }

    @Override
    protected void initViews() {
        // handleIntent comes last because switching pages needs the adapter set in initPager and
        // the tabs built in initTabs.
        subscribeRefreshEvent();
        subscribeArchivesEvent();
        subscribePaymentEvent();
        subscribeDialogEvent();
        // The manager is initialised with the application object before the log, reconnect and
        // timeout settings are applied.
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000L)
                .setConnectOverTime(20000L)
                .setOperateTimeout(5000);
        initStatusBar();
        initPager();
        initTabs();
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SettingData.getInstance().setSportInit(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Applies the extras of an intent delivered to this existing instance, the same way as at
        // creation.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the entry type to 0 on each resume.
        SettingData.getInstance().setmEntryType(0);
        onPagesResumed();
    }

    /**
     * Fetches user info, copies three flags onto the nested user info, stores the user and the
     * user info in SettingData, then posts BsUpdateUserInfoEvent so subscribers reread the
     * account; status errors are ignored.
     */
    public void loadUserInfo() {
        ApiClient.getInstance().fetchUserInfo(this, new BaseSubscriber<UserInfo>(mActivity) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            protected void onSuccess(UserInfo response) {
                // Copying the health plan, pay and pay-collection flags before storing means later
                // readers of getUserInfo see them.
                response.getData().getUserInfo().setHealthPlanStatus(response.getData().isHealthPlanStatus());
                response.getData().getUserInfo().setPayStatus(response.getData().isPayStatus());
                response.getData().getUserInfo().setHadPayColl(response.getData().isHadPayColl());
                // Two different objects go to setCurrentAccount, the user first and then the user
                // info.
                SettingData.getInstance().setCurrentAccount(response.getData().getUser());
                SettingData.getInstance().setCurrentAccount(response.getData().getUserInfo());
                initData();
                // The flag is cleared before the check, so a pending assessment opens at most
                // once. It opens only when a token exists and the health plan status is false;
                // otherwise the request is dropped.
                if (healthAssessPending) {
                    healthAssessPending = false;
                    if (!TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())
                            && !SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
                        RouteNavigator.openPath(MainActivity.this, "/usercenter/assess/healthAssess");
                    }
                }
                RxBus.getInstance().post(new BsUpdateUserInfoEvent());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Handles four independent groups of extras: a page switch, a navigation target, targetPager
     * and exitApp. Within each of the first two, only the first true extra applies. Example:
     * homePage and toLogin both true selects page 0 and also opens the SMS login screen.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("homePage", false)) {
            // The second argument makes the switch a smooth scroll.
            mViewPager.setCurrentItem(0, true);
        } else if (intent.getBooleanExtra("healthNews", false)) {
            mViewPager.setCurrentItem(1, true);
        } else if (intent.getBooleanExtra("mine", false)) {
            mViewPager.setCurrentItem(2, true);
        }
        if (intent.getBooleanExtra("toLogin", false)) {
            RouteNavigator.openPath(this, "/usercenter/loginBySms");
        } else if (intent.getBooleanExtra("toSelectOrgan", false)) {
            RouteNavigator.openPath(this, "/usercenter/organSelect");
        } else if (intent.getBooleanExtra("toHealthArchives", false)) {
            Bundle args = new Bundle();
            // type 1 is passed to the sex step of the health archives flow.
            args.putInt("type", 1);
            RouteNavigator.openPathWithBundle(this, "/usercenter/healthArchives/sex", args);
        }
        // The health assessment target waits for fresh user info, so its health plan status can be
        // checked; any other path is opened at once.
        if (!TextUtils.isEmpty(intent.getStringExtra("targetPager"))) {
            if (TextUtils.equals(intent.getStringExtra("targetPager"), "/usercenter/assess/healthAssess")) {
                // the health assessment opens once the user info has been loaded
                healthAssessPending = true;
                loadUserInfo();
            } else {
                RouteNavigator.openPath(this, intent.getStringExtra("targetPager"));
            }
        }
        if (intent.getBooleanExtra("exitApp", false)) {
            // Finishing comes after the routing calls, so navigation started above is still
            // issued.
            finish();
        }
    }
}
