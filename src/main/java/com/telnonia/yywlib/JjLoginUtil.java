/*
 * Runs the same permission, login and profile-routing sequence as JJyyw and reuses its State enum,
 * plus a separate baby-data check. start or restart must run first because they assign httpService
 * and switch the environment. doRequest then logs in, stores the account in SettingData, opens the
 * chat splash and calls getUserInfo, which routes by State. initBabyData assigns the service on
 * its own and picks between the home screen and the baby guide from the server's completion flag.
 * The entry type, insurance id and current account are shared through the SettingData singleton.
 */
package com.telnonia.yywlib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnonia.api.ApiConfig;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LoginInfoEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.event.BsUpdateUserInfoEvent;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.telnonia.jgchat.entity.JgJumpDataBean;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.lib.data.InitBabyInfo;
import com.telnonia.yywlib.lib.data.LoginParam;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyBaoXianEvent;
import com.telnonia.yywlib.lib.data.YywUserInfo;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpClient;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.DoubleUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.main.HomeActivity;
import com.telnonia.yywlib.main.MainActivityYYW;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Same login flow as JJyyw, with two options: AppUtils setup and the loading dialog. Here the
 * chat splash opens right after login rather than after the profile load.
 */
public final class JjLoginUtil {

    /**
     * Assigned by start, restart and initBabyData; doRequest and getUserInfo assume it is already
     * set.
     */
    private ApiServices httpService;
    /**
     * Only created by the three-argument constructor when showLoadingDialog is true; otherwise it
     * stays null, which is why every use checks it.
     */
    private LoadingDialog2 loadingDialog;
    private final WeakReference<Activity> mActivity;
    /**
     * The dialog is shown or dismissed only when both this flag and loadingDialog are set.
     */
    private boolean mShowLoadingDialog = false;

    /**
     * Passing false skips AppUtils.init entirely. Entry type is reset to -1 here as well, so
     * "other" routing opens nothing until it is set again.
     */
    private JjLoginUtil(Activity activity, boolean needInitAppUtils) {
        mActivity = new WeakReference<>(activity);
        if(needInitAppUtils){
            AppUtils.init(mActivity.get().getApplication());
        }
        SettingData.getInstance().setmEntryType(-1);
    }

    /**
     * Initialises AppUtils and shows no loading dialog.
     */
    public static JjLoginUtil create(Activity activity) {
        return new JjLoginUtil(activity, true);
    }

    /**
     * Same as the one-argument create but lets the caller skip AppUtils.init; no dialog is
     * created.
     */
    public static JjLoginUtil create(Activity activity, boolean needInitAppUtils) {
        return new JjLoginUtil(activity, needInitAppUtils);
    }

    /**
     * The only factory that can create the loading dialog.
     */
    public static JjLoginUtil create(Activity activity, boolean needInitAppUtils, boolean showLoadingDialog) {
        return new JjLoginUtil(activity, needInitAppUtils, showLoadingDialog);
    }

    /**
     * Delegates to the two-argument constructor first, so AppUtils setup and the entry-type reset
     * happen before the dialog is built on the same Activity.
     */
    private JjLoginUtil(Activity activity, boolean needInitAppUtils, boolean showLoadingDialog) {
        this(activity, needInitAppUtils);
        if(showLoadingDialog){
            mShowLoadingDialog = showLoadingDialog;
            loadingDialog = new LoadingDialog2(mActivity.get());
        }
    }

    /**
     * Unlike the JJyyw version, this does not apply param's mall base URL.
     */
    private void doRequest(LoginParam param, JJyyw.State state) {
        //判断getActivity是否为空，为空则提示需要传递Activity
        Objects.requireNonNull(getActivity(), "Starting the JJyyw Activity cannot be empty ");
        httpService.login(param).subscribe(new HttpObserver<Result<YywUserInfo>>(getActivity()) {
            @Override
            protected void start() {
                super.start();
                // The isShowing check keeps a repeated start from showing the dialog twice.
                if(mShowLoadingDialog && loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
            }

            // complete leaves the dialog open so it spans the follow-up profile request. It is
            // closed in failed or error here, or in getUserInfo.
            @Override
            protected void complete() {
                super.complete();
            }

            @Override
            protected void success(Result<YywUserInfo> userInfoResult) {
                super.success(userInfoResult);
                YywUserInfo yywUserInfo = userInfoResult.getData();
                SettingData.getInstance().setYywUserInfo(yywUserInfo);

                //将登录用户信息转成当前账号信息
                SettingData.getInstance().setCurrentAccount(JsonUtils2.fromJson(JsonUtils2.toJson(userInfoResult.getData()), LoginInfoEntity.class));

                // 先打开聊天启动页，再获取用户信息
                Bundle bundle = new Bundle();
                JgJumpDataBean jumpDataBean = new JgJumpDataBean();
                jumpDataBean.setType(0);
                bundle.putString("data", JsonUtils2.toJson(jumpDataBean));
                RouteNavigator.openPathWithBundle(getActivity(), "/jgchat/splash", bundle);

                // The profile request runs after the splash has been opened, so the state-specific
                // screen below opens on top of it.
                getUserInfo(state);
            }

            // failed and error dismiss the dialog because no profile request follows them.
            @Override
            protected void failed(Result<YywUserInfo> userInfoResult) {
                super.failed(userInfoResult);
                if(mShowLoadingDialog && loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }

            @Override
            protected void error(String errorMsg) {
                super.error(errorMsg);
                if(mShowLoadingDialog && loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }
        });
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /**
     * Callable directly, but only after start or restart has set httpService. The dialog it
     * dismisses is the one opened by doRequest.
     */
    public void getUserInfo(JJyyw.State state) {
        httpService.getUserInfo().subscribe(new HttpObserver<Result<UserDataEntity>>(getActivity()) {
            @Override
            protected void start() {
                super.start();
            }

            @Override
            protected void complete() {
                super.complete();
                // Dismissed both here and in success; the isShowing guard makes the second call a
                // no-op.
                if(mShowLoadingDialog && loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }

            @Override
            protected void success(Result<UserDataEntity> mUserDataEntityResult) {
                super.success(mUserDataEntityResult);
                if(mShowLoadingDialog && loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

                // Copies the three flags from the wrapper onto userInfo before storing it as the
                // current account.
                mUserDataEntityResult.getData().getUserInfo().setHealthPlanStatus(mUserDataEntityResult.getData().isHealthPlanStatus());
                mUserDataEntityResult.getData().getUserInfo().setPayStatus(mUserDataEntityResult.getData().isPayStatus());
                mUserDataEntityResult.getData().getUserInfo().setHadPayColl(mUserDataEntityResult.getData().isHadPayColl());
                SettingData.getInstance().setCurrentAccount(mUserDataEntityResult.getData().getUser());
                SettingData.getInstance().setCurrentAccount(mUserDataEntityResult.getData().getUserInfo());

                //登录成功后需要通知其他模块更新当前登录account
                RxBus.getInstance().post(new BsUpdateUserInfoEvent());

                Intent intent=new Intent();
                // Yyw and Zhangkang use explicit Intents; BaoXian and other use router paths.
                switch(state){
                    case Yyw:
                        intent.setClass(getActivity(), MainActivityYYW.class);
                        getActivity().startActivity(intent);
                        break;
                    case Zhangkang:
                        intent.setClass(getActivity(), MainActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case BaoXian:
                        if (!TextUtils.isEmpty(SettingData.getInstance().getmBaoXianId())) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("id", SettingData.getInstance().getmBaoXianId());
                            RouteNavigator.openPathWithBundle(getActivity(), "/yyw/baoxianDetails", bundle1);
                        } else {
                            RouteNavigator.openPath(getActivity(), "/yyw/baoxianList");
                        }
                        break;
                    case other:
                        // Only this branch checks for a collected Activity; the other branches
                        // dereference getActivity directly.
                        if (getActivity() != null) {
                            // -1, set in the constructor, falls to default and opens nothing.
                            // Values 0 to 4 each map to one route.
                            int emType = SettingData.getInstance().getmEntryType();
                            switch(emType) {
                                case 0:
                                    RouteNavigator.openPath(getActivity(), "/host/main");
                                    break;
                                case 1:
                                    RouteNavigator.openPath(getActivity(), "/yyw/mainNew");
                                    break;
                                case 2:
                                    RouteNavigator.openPath(getActivity(), "/yyw/guide");
                                    break;
                                case 3:
                                    RouteNavigator.openPath(getActivity(), "/yyw/baoxianList");
                                    break;
                                case 4:
                                    // Entry type 4 with an empty insurance id opens no screen.
                                    if (!TextUtils.isEmpty(SettingData.getInstance().getmBaoXianId())) {
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("id", SettingData.getInstance().getmBaoXianId());
                                        RouteNavigator.openPathWithBundle(getActivity(), "/yyw/baoxianDetails", bundle1);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                }
                // Posted after routing for every state.
                RxBus.getInstance().post(new YyBaoXianEvent());
            }
        });
    }

    /**
     * Assigns httpService itself, so it works without a prior start.
     */
    public void initBabyData(){
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        httpService.initbabydata().subscribe(new HttpObserver<Result<InitBabyInfo>>(getActivity(),true) {

            @Override
            protected void start() {
                super.start();
            }

            @Override
            protected void complete() {
                super.complete();
            }

            @Override
            protected void success(Result<InitBabyInfo> mResult) {
                super.success(mResult);
                // A non-success result shows the server message and opens nothing.
                if (mResult.isSuccess())
                {
                    // Only a non-null result with getHasComplete true opens HomeActivity; null
                    // data or an incomplete profile opens the guide.
                    if (null != mResult.getData() && mResult.getData().getHasComplete())
                    {
                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                        getActivity().startActivity(intent);
                    } else
                    {
                        Intent intent = new Intent(getActivity(), BabyNurseGuideActivity.class);
                        getActivity().startActivity(intent);
                    }
                }else {
                    ToastUtil.showToast(mResult.getMessage());
                }
            }
        });
    }

    /**
     * Public counterpart of the JJyyw version. It keeps the environment currently stored in
     * ApiConfig, clears the stored session and logs in with State.other, without asking for
     * permissions.
     */
    public void restart(LoginParam param){
        WebUrls.hostIndex = ApiConfig.environment;
        ApiConfig.setEnvironment(ApiConfig.environment);
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        // This throttle check comes after the service is rebuilt, so a throttled call still resets
        // the environment but keeps the old session.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        //清除用户信息，更换新的用户信息登录
        SettingData.getInstance().logOutClearData();

        doRequest(param, JJyyw.State.other);
    }

    /**
     * Environment and service are set before the repeat-tap check, as in restart.
     */
    public void start(LoginParam param, int environment, JJyyw.State state) {
        WebUrls.hostIndex = environment;
        ApiConfig.setEnvironment(environment);
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // Permissions are requested on the io scheduler and handled on the main thread, where the
        // navigation runs.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(granted -> {
            if (granted) {
                // BaoXian without a uid opens the insurance screens without logging in; everything
                // else goes through doRequest.
                if((param == null || TextUtils.isEmpty(param.getUid())) && state == JJyyw.State.BaoXian) {
                    if (!TextUtils.isEmpty(SettingData.getInstance().getmBaoXianId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", SettingData.getInstance().getmBaoXianId());
                        RouteNavigator.openPathWithBundle(getActivity(), "/yyw/baoxianDetails", bundle);
                    } else {
                        RouteNavigator.openPath(getActivity(), "/yyw/baoxianList");
                    }
                }else{
                    doRequest(param, state);
                }
            } else {
                //未获取权限
                 ToastUtil.showToast("获取权限失败");
            }
        });
    }
}
