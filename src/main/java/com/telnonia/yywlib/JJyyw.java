/*
 * Runs an embedded login from a host Activity. start switches the global environment, asks for
 * runtime permissions, and then takes one of two paths: it opens the insurance screens directly,
 * or it logs in through doRequest. doRequest stores the login result in the SettingData singleton
 * and chains into getUserInfo. getUserInfo stores the profile, notifies listeners over RxBus and
 * opens a screen chosen by State, then the chat splash. httpService is only assigned in start or
 * restart, so one of them must run before the request methods.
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
import com.telnonia.yywlib.lib.data.LoginParam;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyBaoXianEvent;
import com.telnonia.yywlib.lib.data.YywUserInfo;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpClient;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.DoubleUtils;
import com.telnonia.yywlib.lib.utils.ToastUtil;
import com.telnonia.yywlib.main.MainActivityYYW;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class JJyyw {

    /**
     * Left null until start or restart assigns it; doRequest and getUserInfo dereference it
     * without a check.
     */
    private ApiServices httpService;
    private LoadingDialog2 loadingDialog;
    /**
     * The weak reference lets the Activity be collected, so getActivity can return null once it is
     * gone.
     */
    private final WeakReference<Activity> mActivity;

    /**
     * The Activity is dereferenced immediately, so it must be non-null here. The entry type is
     * reset to -1, which matches no case in the "other" routing.
     */
    private JJyyw(Activity activity) {
        mActivity = new WeakReference<>(activity);
        loadingDialog = new LoadingDialog2(mActivity.get());
        AppUtils.init(mActivity.get().getApplication());
        SettingData.getInstance().setmEntryType(-1);
    }

    public static JJyyw create(Activity activity) {
        return new JJyyw(activity);
    }

    /**
     * Picks the destination after the profile loads; other defers to SettingData's entry type.
     */
    public enum State {
        Yyw,
        Zhangkang,
        BaoXian,
        other
    }

    /**
     * Environment and service are switched before the repeat-tap check, so even a throttled call
     * changes the global environment.
     */
    public void start(LoginParam param, int environment, State state) {
        WebUrls.hostIndex = environment;
        ApiConfig.setEnvironment(environment);
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // The permission request is subscribed on the io scheduler and observed on the main
        // thread, so the screen navigation below runs on the UI thread.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(granted -> {
            if (granted) {
                // BaoXian without a uid skips login entirely: a stored insurance id opens its
                // details, otherwise the list opens. Every other combination goes through
                // doRequest.
                if ((param == null || TextUtils.isEmpty(param.getUid())) && state == State.BaoXian) {
                    if (!TextUtils.isEmpty(SettingData.getInstance().getmBaoXianId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", SettingData.getInstance().getmBaoXianId());
                        RouteNavigator.openPathWithBundle(getActivity(), "/yyw/baoxianDetails", bundle);
                    } else {
                        RouteNavigator.openPath(getActivity(), "/yyw/baoxianList");
                    }
                } else {
                    doRequest(param, state);
                }
            } else {
                //未获取权限
                ToastUtil.showToast("获取权限失败");
            }
        });
    }

    /**
     * Stores the insurance id first so the BaoXian branches in start and getUserInfo can read it;
     * an empty id leads to the list screen.
     */
    public void start(LoginParam param, int environment, String baoXianId) {
        SettingData.getInstance().setmBaoXianId(baoXianId);
        start(param, environment, State.BaoXian);
    }

    /**
     * requireNonNull throws a NullPointerException with this message if the Activity has already
     * been collected. param is dereferenced here as well.
     */
    private void doRequest(LoginParam param, State state) {
        //判断getActivity是否为空，为空则提示需要传递Activity
        Objects.requireNonNull(getActivity(), "Starting the JJyyw Activity cannot be empty ");
        if (!TextUtils.isEmpty(param.getYyMallBaseUrl())) WebUrls.setPendingUrl(param.getYyMallBaseUrl());
        // The dialog shows when the request starts and is dismissed on complete.
        httpService.login(param).subscribe(new HttpObserver<Result<YywUserInfo>>(getActivity()) {
            @Override
            protected void start() {
                super.start();
                loadingDialog.show();
            }

            @Override
            protected void complete() {
                super.complete();
                loadingDialog.dismiss();
            }

            @Override
            protected void success(Result<YywUserInfo> userInfoResult) {
                super.success(userInfoResult);
                YywUserInfo yywUserInfo = userInfoResult.getData();
                SettingData.getInstance().setYywUserInfo(yywUserInfo);

                //将登录用户信息转成当前账号信息
                SettingData.getInstance().setCurrentAccount(JsonUtils2.fromJson(JsonUtils2.toJson(userInfoResult.getData()), LoginInfoEntity.class));

                // Called only from success, so a failed login stops before any routing.
                getUserInfo(state);
            }
        });
    }

    /**
     * Reuses the environment already held in ApiConfig and clears the stored session before
     * logging in again with State.other. It therefore routes by the entry type.
     */
    private void restart(LoginParam param){
        WebUrls.hostIndex = ApiConfig.environment;
        ApiConfig.setEnvironment(ApiConfig.environment);
        httpService = HttpClient.getSingleton().getService(ApiServices.class);
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        //清除用户信息，更换新的用户信息登录
        SettingData.getInstance().logOutClearData();
        doRequest(param, State.other);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /**
     * Loads the full profile and, on success, routes according to state; it needs httpService
     * already set.
     */
    public void getUserInfo(State state) {
        httpService.getUserInfo().subscribe(new HttpObserver<Result<UserDataEntity>>(getActivity()) {
            @Override
            protected void start() {
                super.start();
                loadingDialog.dismiss();
            }

            @Override
            protected void complete() {
                super.complete();
                loadingDialog.dismiss();
            }

            @Override
            protected void success(Result<UserDataEntity> mUserDataEntityResult) {
                super.success(mUserDataEntityResult);
                loadingDialog.dismiss();
                // The three status flags from the response wrapper are copied onto userInfo before
                // it is stored, so the saved account carries them.
                mUserDataEntityResult.getData().getUserInfo().setHealthPlanStatus(mUserDataEntityResult.getData().isHealthPlanStatus());
                mUserDataEntityResult.getData().getUserInfo().setPayStatus(mUserDataEntityResult.getData().isPayStatus());
                mUserDataEntityResult.getData().getUserInfo().setHadPayColl(mUserDataEntityResult.getData().isHadPayColl());
                // Both user and userInfo are passed to setCurrentAccount, user first and userInfo
                // second.
                SettingData.getInstance().setCurrentAccount(mUserDataEntityResult.getData().getUser());
                SettingData.getInstance().setCurrentAccount(mUserDataEntityResult.getData().getUserInfo());

                //登录成功后需要通知其他模块更新当前登录account
                RxBus.getInstance().post(new BsUpdateUserInfoEvent());
                Bundle bundle = new Bundle();
                JgJumpDataBean jumpDataBean = new JgJumpDataBean();
                jumpDataBean.setType(0);
                bundle.putString("data", JsonUtils2.toJson(jumpDataBean));
                Intent intent=new Intent();
                // Yyw and Zhangkang start an Activity directly; BaoXian and other go through the
                // router.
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
                        // With the constructor's -1 nothing matches. For example, entry type 4
                        // without a stored id opens nothing here, and only the splash below
                        // follows.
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
                                if (!TextUtils.isEmpty(SettingData.getInstance().getmBaoXianId())) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("id", SettingData.getInstance().getmBaoXianId());
                                    RouteNavigator.openPathWithBundle(getActivity(), "/yyw/baoxianDetails", bundle1);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                }

                // The splash opens after any state-specific screen, carrying a jump bean of type
                // 0. The YyBaoXianEvent is posted last, whatever the state.
                RouteNavigator.openPathWithBundle(getActivity(), "/jgchat/splash", bundle);
                RxBus.getInstance().post(new YyBaoXianEvent());
            }
        });
    }
}
