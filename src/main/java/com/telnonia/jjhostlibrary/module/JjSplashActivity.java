/*
 * Entry screen that logs the user in, loads the full profile into the shared settings, asks for
 * runtime permissions, then plays a splash animation and routes onward. The profile values come
 * from five separate intent extras, or from a JSON "data" extra that replaces them when present.
 * The chain runs login, then loadUserInfo, then checkPermission on Android 6.0 and later, then
 * startSplashAnimation. When the animation ends, the jump data picks the target screen, or
 * MainActivity is opened if there is none. Any status or network failure in the first two steps
 * opens one retry dialog that restarts the chain from login.
 */
package com.telnonia.jjhostlibrary.module;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.api.ApiConfig;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.JumpData;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.entity.event.BsUpdateUserInfoEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.PermissionUtils2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.router.RouteNavigator;
import com.telnonia.startup.api.AppInitRepository;
import com.telnonia.usercenter.entity.UcLoginEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JjSplashActivity extends BaseActivity {

    @BindView(R2.id.flash_bg)
    ImageView mIvBg;

    /**
     * Set only when the "data" extra is non-empty. When it stays null, the splash always ends at
     * MainActivity.
     */
    private JumpData jumpData;
    /**
     * Held so onStop can drop the reference after clearing the animation.
     */
    private Animation splashAnimation;
    /**
     * Built once and reused, so repeated failures update one dialog instead of stacking new ones.
     */
    private AlertDialog errorDialog;
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.jj_activity_splash;
    }

    @Override
    protected void initData() {
        String phone = "";
        String height = "";
        String weight = "";
        String sex = "";
        String birth = "";



        Intent intent = getIntent();
        // getStringExtra gives null for an absent extra, and that null is passed into the login
        // map as is.
        phone = intent.getStringExtra("PHONE");
        height = intent.getStringExtra("HEIGHT");
        weight = intent.getStringExtra("WEIGHT");
        sex = intent.getStringExtra("SEX");
        birth = intent.getStringExtra("BIRTHDAY");

        String content = intent.getStringExtra("data");
        // A JSON payload overrides all five values read above, including any field it leaves
        // unset.
        if(!TextUtils.isEmpty(content)){
            jumpData = JsonUtils2.fromJson(content, JumpData.class);

            phone = jumpData.getPhone();
            height = jumpData.getHeight();
            weight = jumpData.getWeight();
            sex = jumpData.getSex();
            birth = jumpData.getBirthday();
        }

        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("app_id", "YOUR_APP_ID");
        loginMap.put("uid", phone);

        loginMap.put("height", height);
        loginMap.put("weight", weight);
        loginMap.put("sex", sex);
        loginMap.put("birth", birth);


        // On success the account is stored, then the user-info request starts, and the loading
        // dialog is hidden while that request runs.
        AppInitRepository.getInstance().loginByMobile(loginMap,JjSplashActivity.this, new BaseSubscriber<UcLoginEntity>(mActivity) {
            @Override
            protected void onSuccess(UcLoginEntity entity) {
                SettingData.getInstance().setCurrentAccount(entity.getData());
                loadUserInfo();
                hideLoadingDialog();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                // Status errors and transport failures both end in the same retry dialog,
                // differing only in the message shown.
                showInitErrorDialog(status.getMessage());
            }

            @Override
            protected void onFailed(Throwable e) {
                super.onFailed(e);
                showInitErrorDialog("请检查网络连接");
            }
        });
    }

    @Override
    protected void onNetworkConnectionChange(boolean connected) {
        super.onNetworkConnectionChange(connected);
        // Only losing the connection is reported. Regaining it does not restart a failed step.
        if(!connected){
            ToastUtils.showCustomToast(getString(R.string.check_network));
        }
    }

    @Override
    protected void initViews() {
        AppUtils.init(getApplication());
        // Defaults to 0 when the extra is missing. The same value sets both the web host index and
        // the API environment, so the two stay in step.
        int releaseType = getIntent().getIntExtra("RELEASE_TYPE",0);
        WebUrls.hostIndex = releaseType;
        ApiConfig.setEnvironment(releaseType);
    }

    @Override
    protected void attachView() {}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays mean the request was interrupted. Nothing happens then, and the screen
        // stays as it is.
        if (permissions.length == 0 && grantResults.length == 0) {
            // 没有返回结果时不处理
        } else {
            boolean authorization = true;
            List<String> failPermission = new ArrayList<>();
            // Example: if CAMERA and ACCESS_FINE_LOCATION come back denied and the rest granted,
            // authorization becomes false and the dialog asks again only for those two.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    authorization = false;
                    failPermission.add(permissions[i]);
                }
            }
            if (authorization) {
                //授权成功
                startSplashAnimation();
            } else {
                showPermissionDialog(failPermission.toArray(new String[failPermission.size()]));
            }
        }
    }

    private void checkPermission(final String[] permisions) {
        // The callback starts the splash only when authorization is reported. A denial does
        // nothing in this callback.
        PermissionUtils2.requestPermissions(this, permisions, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onPermissionResult(boolean authorization, String permission) {
                super.onPermissionResult(authorization, permission);
            }

            @Override
            public void onPermissionResult(boolean authorization, String[] permissions, int[] grantResults) {
                super.onPermissionResult(authorization, permissions, grantResults);
                if (authorization) {
                    startSplashAnimation();
                }
            }
        });
    }

    private void showPermissionDialog(final String[] permisions) {
        AlertDialog dialog = new AlertDialog(mActivity).setDialogCancelable(false).setTitleText("授权失败，如要使用该功能请重新授权")
                .setNegativeButtonText("取消").setPositiveButtonText("重新授权 ").setPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On 6.0 and later, a false rationale after a denial means the system will
                        // not show the prompt again. For the first such permission the user is
                        // sent to a settings screen and the loop returns without requesting again.
                        for (String permission : permisions) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //大于6.0并查看权限
                                if (!shouldShowRequestPermissionRationale(permission)) {
                                    ToastUtils.showLongToast("请手动打开权限再使用该功能");
                                    String mModel = Build.MODEL;
                                    String mAndroid = android.os.Build.VERSION.RELEASE;
                                    String brand = Build.BRAND;
                                    // The brand is lower-cased so the match ignores case. A few
                                    // brands open vendor-specific permission screens through
                                    // AppUtils, and all others get the standard app settings
                                    // intent.
                                    if (TextUtils.equals(brand.toLowerCase(), "redmi")
                                            || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                                        AppUtils.openPermissionSettings(mActivity);
                                    } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                                        AppUtils.openSecurityCenter(mActivity);
                                    } else if (TextUtils.equals(brand.toLowerCase(), "huawei")
                                            || TextUtils.equals(brand.toLowerCase(), "honor")) {
                                        AppUtils.openHuaweiManager(mActivity);
                                    } else {
                                        startActivity(AppUtils.createAppSettingsIntent());
                                    }
                                    return;
                                }
                            }
                        }
                        // Reached only when every denied permission can still be prompted for.
                        checkPermission(permisions);

                    }
                }).setNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling closes the screen, so the app never continues without the
                        // permissions.
                        finish();
                    }
                });
        AppLogger.warn("-----absaa");

        dialog.show();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // mIvBg can already be null once the view binding has been cleared.
        if (mIvBg != null){
            mIvBg.clearAnimation();
        }
        splashAnimation = null;
        System.gc();
    }

    /**
     * Second step of the chain, run after a successful login. It stores the profile, notifies
     * listeners, and then moves on to permissions or the splash.
     */
    public void loadUserInfo() {
        ApiClient.getInstance().fetchUserInfo(this, new BaseSubscriber<UserInfo>(mActivity) {
                    @Override
                    protected void onSuccess(UserInfo entity) {
                        // Three flags from the top level of the response are copied onto the
                        // nested user info, so the stored user info carries them too.
                        entity.getData().getUserInfo().setHealthPlanStatus(entity.getData().isHealthPlanStatus());
                        entity.getData().getUserInfo().setPayStatus(entity.getData().isPayStatus());
                        entity.getData().getUserInfo().setHadPayColl(entity.getData().isHadPayColl());
                        // Both the user and the user info are stored, and then a
                        // BsUpdateUserInfoEvent is posted so subscribers can refresh.
                        SettingData.getInstance().setCurrentAccount(entity.getData().getUser());
                        SettingData.getInstance().setCurrentAccount(entity.getData().getUserInfo());
                        RxBus.getInstance().post(new BsUpdateUserInfoEvent());
                        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_PHONE_STATE};

                        // Runtime permission requests exist only from Android 6.0. Older versions
                        // skip straight to the splash.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            checkPermission(permissions);
                        } else {
                            startSplashAnimation();
                        }
                    }

                    @Override
                    protected void onStatusError(HttpStatus status) {
                        showInitErrorDialog(status.getMessage());
                    }

                    @Override
                    protected void onFailed(Throwable e) {
                        super.onFailed(e);
                        showInitErrorDialog("请检查网络连接");
                    }
                }
        );
    }

    public void startSplashAnimation() {
        // Example: a 720 by 1280 screen passes, while 480 by 780 fails because its height is below
        // 800. A failing screen gets a toast and the activity finishes without routing anywhere.
        if (ScreenUtils.getScreenHeight(mActivity) < 800 || ScreenUtils.getScreenWidth(mActivity) < 480) {
            ToastUtils.showCustomToast(AppUtils.getApplication().getResources().getString(R.string.mobile_pixel_is_too_low));
            finish();
            return;
        }

        splashAnimation = AnimationUtils.loadAnimation(mIvBg.getContext(), R.anim.splash);
        mIvBg.startAnimation(splashAnimation);
        // Fill-after keeps the final animation frame on screen until the activity finishes.
        splashAnimation.setFillAfter(true);
        splashAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Routing runs only when the jump data has a non-empty path. Otherwise
                // MainActivity opens.
                if(jumpData != null && !TextUtils.isEmpty(jumpData.getPath())){
                    String path = jumpData.getPath();
                    String param = jumpData.getParam();

                    // For the web pager path, param is turned into a full URL by WebUrls. An empty
                    // param opens nothing and the activity just finishes.
                    if(TextUtils.equals(path, "/base/web/pager")){
                        if(!TextUtils.isEmpty(param)) {
                            RouteNavigator.openWebUrl(JjSplashActivity.this, WebUrls.buildUrl(param));
                        }
                    }else{
                        // Any other path gets param under the "data" key, so the target screen can
                        // read it the same way this screen reads its own intent.
                        Bundle bundle = new Bundle();
                        bundle.putString("data", param);
                        RouteNavigator.openPathWithBundle(JjSplashActivity.this, path, bundle);
                    }
                }else{
                    startActivity(new Intent(JjSplashActivity.this, MainActivity.class));
                }
                // The screen finishes on every branch, so going back never returns to the splash.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onBack() {

    }

    /**
     * 初始化异常，用户手动处理错误
     */
    private void showInitErrorDialog(String msg) {
        // The dialog is created lazily on the first failure and then reused.
        if (errorDialog == null) {
            errorDialog = new AlertDialog(mActivity).setTitleText("初始化失败")
                    .setNegativeButtonText("退出")
                    .setPositiveButtonText("重试")
                    .setDialogCancelable(false)
                    .setNegativeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .setPositiveClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reruns initData, so the whole chain restarts from login with
                            // the intent extras read again, even when only the user-info step
                            // failed.
                            initData();
                        }
                    });
        }
        errorDialog.setMessageText(msg);
        // Only the message changes while the dialog is open. It is never shown twice.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }
}
