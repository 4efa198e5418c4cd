/*
 * Acts as a short-lived launch screen that reads a JSON "data" extra, signs the current account
 * into the JMessageClient IM service, and then either finishes or opens a one-to-one or group
 * ChatActivity. Control runs from initViews to goNextPager to loginJgIm, with register and a
 * repeated login when the account is not yet known, then requestPermission and finally
 * toJgImPager; most steps can end the activity instead of continuing. The parsed DataBean in
 * mDataBean is the shared state that each later step reads to choose its branch. When the activity
 * is destroyed, an optional targetPage extra is opened through RouteNavigator.
 */
package com.telnonia.jgchat.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.telnonia.R;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.PermissionUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.telnonia.jgchat.database.UserEntry;
import com.telnonia.jgchat.entity.event.Event;
import com.telnonia.jgchat.entity.event.EventType;
import com.telnonia.jgchat.utils.JpushUtil;
import com.telnonia.jgchat.utils.SharePreferenceManager;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.lib.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * jchat启动页面
 */
public class JgSplashActivity extends BaseActivity {

    /**
     * Parsed request from the "data" extra; it stays null when parsing throws, and goNextPager
     * then finishes the page.
     */
    private DataBean mDataBean;

    @Override
    protected void initData() {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.base_activity_jump_point;
    }

    @Override
    protected void initViews() {
        // Without a non-empty "data" extra there is nothing to open, so the page closes before any
        // login work.
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        LogUtils.i("JgSplashActivity:" + data);
        // The finally block still runs after the catch returns, so a payload that fails to parse
        // reaches goNextPager with mDataBean null and the page finishes there.
        try {
            mDataBean = JsonUtils2.fromJson(data, JgSplashActivity.DataBean.class);

        }catch (Exception e){
            return;
        }finally {
            goNextPager();
        }

    }


    /**
     * Type 0 always logs in. Other types log in only when getMyInfo returns null; with an existing
     * session they go straight to permissions. Example: type 1 with a live session calls
     * requestPermission without contacting the server.
     */
    private void goNextPager() {
        if (mDataBean != null) {
            if (mDataBean.getType() == 0) {//极光im注册
                loginJgIm();
            } else {
                if (JMessageClient.getMyInfo() == null) {
                    loginJgIm();
                } else {
                    requestPermission();
                }
            }
        } else {
            finish();
        }

    }

    /**
     * 登录极光im服务器
     */
    private void loginJgIm() {
        LoadingDialog2 dialog = new LoadingDialog2(this, "加载中，请稍后");
        dialog.show();
        // Only a dialog the user cancels closes the page; the login callbacks dismiss it and go on.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        // Signs in with the current account's login name and the same password string that
        // register uses and that is cached on success, so both paths keep the cached credentials
        // consistent.
        JMessageClient.login(SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(), "YOUR_IM_PASSWORD", new BasicCallback() {
            @Override
            public void gotResult(int status, String msg) {
                dialog.dismiss();
                if (status == 0) {
                    SharePreferenceManager.setCachedPsw("YOUR_IM_PASSWORD");
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    // The cached avatar path is overwritten with null when the account has no
                    // avatar file, so a path cached earlier is not kept.
                    File avatarFile = myInfo.getAvatarFile();
                    if (avatarFile != null) {
                        SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                    } else {
                        SharePreferenceManager.setCachedAvatarPath(null);
                    }
                    String appkey = myInfo.getAppKey();
                    String userName = myInfo.getUserName();
                    // A local UserEntry row keyed by user name and app key is created and saved
                    // only when missing, so repeated logins add no duplicate rows.
                    UserEntry user = UserEntry.getUser(userName, appkey);
                    if (user == null) {
                        user = new UserEntry(userName, appkey);
                        user.save();
                    }
                    LogUtils.i("jg登录成功");
                    // Type 0 means login only, so the page ends here; every other type continues
                    // to the permission step.
                    if (mDataBean.getType() == 0) {
                        finish();
                    } else {
                        requestPermission();
                    }
                } else {
                    LogUtils.i("jg登录失败" + msg);
                    // After a successful register, loginJgIm runs again and shows a fresh loading
                    // dialog; any other failure shows the server message and closes the page.
                    if(status == 801003){//没有注册，需要注册
                        register();
                    } else {
                        ToastUtils.showCustomToast(msg+"");
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Builds the optional profile from the current account: male only when the gender name equals
     * "男", otherwise female; the nickname falls back to nameDetail when empty; the avatar falls
     * back to a gender-based default image when no photo is set; the birthday is parsed with the
     * yyyy-MM-dd pattern.
     */
    private void register() {
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        info.setGender(TextUtils.equals("男", SettingData.getInstance().getCurrentAccount().getUserInfo().getGenderName()) ? UserInfo.Gender.male : UserInfo.Gender.female);
        info.setNickname(TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getUser().getNickname()) ? SettingData.getInstance().getCurrentAccount().getUser().getNameDetail() : SettingData.getInstance().getCurrentAccount().getUser().getNickname());
        info.setAvatar(TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getUserInfo().getPhoto()) ? (TextUtils.equals("男", SettingData.getInstance().getCurrentAccount().getUserInfo().getGenderName()) ? "https://assets.example/icons/male.png" : "https://assets.example/icons/female.png") : SettingData.getInstance().getCurrentAccount().getUserInfo().getPhoto());
        info.setBirthday(DateUtil.parseMillis(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday(), "yyyy-MM-dd"));

        String account = SettingData.getInstance().getCurrentAccount().getLoginInfo().getName();
        // Success stores the registered name and password and then retries the login; failure only
        // logs and finishes.
        JMessageClient.register(account, "YOUR_IM_PASSWORD", info, new BasicCallback() {
            @Override
            public void gotResult(int status, String msg) {
                if (status == 0) {
                    SharePreferenceManager.setRegisterName(account);
                    SharePreferenceManager.setRegistePass("YOUR_IM_PASSWORD");
                    loginJgIm();
                    LogUtils.i("jg注册成功");

                } else {
                    LogUtils.i("jg注册失败" + msg);
                    finish();
                }
            }
        });
    }

    private void requestPermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.RECORD_AUDIO,
        };
        // Below API level 23 (M) permissions are granted at install time, so no runtime request is
        // made and the chat opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(permissions);
        } else {
            toJgImPager();
        }
    }

    private void checkPermission(String[] permissions) {
        // In this callback only a successful onPermissionsResult continues to toJgImPager; a
        // failed result does nothing here, and onRequestPermissionsResult below handles denials.
        PermissionUtils2.requestPermissions(this, permissions, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onPermissionResult(boolean success, String permission) {
                super.onPermissionResult(success, permission);
            }

            @Override
            public void onPermissionsResult(boolean success, String[] succPermissions, int[] errorCodes) {
                super.onPermissionsResult(success, succPermissions, errorCodes);
                if (success) {
                    toJgImPager();
                }
            }

        });
    }

    /**
     * Shown after denied permissions and not cancelable, so the user must pick a button. The
     * positive button looks for the first permanently denied permission, opens a settings screen
     * for it and stops; if none is permanent it requests the denied list again. The negative
     * button closes the page.
     */
    private void showPermissionDialog(String[] permissions) {
        AlertDialog alertDialog = new AlertDialog(mActivity)
                .setCancelable(false)
                .setMessage("授权失败，为了能正常使用健康服务功能，请重新授权")
                .setNegativeButton("取消")
                .setPositiveButton("重新授权")
                .setPositiveButtonListener(view -> {
                    for (String permission : permissions) {
                        //权限被永久拒绝时，跳转到系统权限设置页面
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permission)) {
                            ToastUtils.showLongToast("请手动打开权限再使用该功能");

                            String model = Build.MODEL;
                            String release = Build.VERSION.RELEASE;
                            String brand = Build.BRAND;
                            // The brand is lowercased before comparison; a few brands get
                            // vendor-specific settings helpers from AppUtils, and every other
                            // device gets the standard app-settings intent.
                            if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                                AppUtils.openPermissionSettings(mActivity);
                            } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
                                AppUtils.openSecurityCenter(mActivity);
                            } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
                                AppUtils.openHuaweiManager(mActivity);
                            } else {
                                startActivity(AppUtils.createAppSettingsIntent());
                            }
                            // Only one settings screen is opened per tap, even when several
                            // permissions are permanently denied.
                            return;
                        }
                    }
                    checkPermission(permissions);

                })
                .setNegativeButtonListener(view -> {
                    finish();
                });
        AppLogger.warn("-----absaa");

        alertDialog.show();
    }

    /**
     * type为2时打开群聊，否则打开单聊
     */
    private void toJgImPager() {
        // The group chat opens only when groupId differs from -1, the DataBean default when the
        // JSON has no groupId; the page finishes either way, so a missing id just closes it.
        if (mDataBean.getType() == 2) {//跳转至群聊
            if(mDataBean.getGroupId() != -1){
                openGroupChat(mDataBean.getGroupId(), mDataBean.getGroupNumber());
            }
            finish();
            return;
        }

        // The one-to-one chat targets userId under this app's key, with notename as the title.
        String appkey = JpushUtil.getAppKey(mActivity);
        Intent intent = new Intent();
        intent.setClass(mActivity, ChatActivity.class);
        intent.putExtra("targetId", mDataBean.getUserId());
        intent.putExtra("targetAppKey", appkey);
        intent.putExtra("conv_title", mDataBean.getNotename());

        //查询指定会话是否已经被缓存
        Conversation singleConversation = JMessageClient.getSingleConversation(mDataBean.getUserId(), appkey);
        // A conversation not yet cached is created and announced on EventBus so the conversation
        // list can insert it; the event is posted even if createSingleConversation returned null.
        if (singleConversation == null) {//不存在则创建
            Conversation conversation = Conversation.createSingleConversation(mDataBean.getUserId(), appkey);
            LogUtils.i("JgSplashActivity111:" + mDataBean.getUserId() + "   创建成功");

            if (conversation != null) {
                LogUtils.i("JgSplashActivity:" + "   创建成功");
            }
            // 通知会话列表插入一个新会话
            EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(conversation)
                    .build());
        }

        // Finishing right after starting the chat keeps this page out of the back stack.
        startActivity(intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty arrays arrive when the request is interrupted, and they are ignored rather than
        // treated as a denial.
        if (permissions.length == 0 && grantResults.length == 0) {
            return;
        }
        boolean success = true;
        List<String> errorPermissions = new ArrayList<>();
        // Every non-granted entry is collected. Example: if only CAMERA and RECORD_AUDIO are
        // denied out of the nine, success is false and the dialog receives just those two.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                success = false;
                errorPermissions.add(permissions[i]);
            }
        }


        if (success) {//成功处理
            toJgImPager();
        } else {//处理失败
            //动态权限请求失败，弹出一个dialog提示用户去打开
            showPermissionDialog(errorPermissions.toArray(new String[errorPermissions.size()]));

        }
    }

    /**
     * The group variant passes fromGroup, groupId and the member count taken from groupNumber; a
     * missing conversation is created and announced the same way as for single chats.
     */
    private void openGroupChat(long groupId, int membersCount) {
        //查询指定会话是否已经被缓存
        Conversation groupConversation = JMessageClient.getGroupConversation(groupId);
        if (groupConversation == null) {//不存在则创建
            Conversation conversation = Conversation.createGroupConversation(groupId);
            if (conversation != null) {
                LogUtils.i("JgSplashActivity:" + "   创建群组成功");
            }

            // 通知会话列表插入一个新会话
            EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(conversation)
                    .build());
        }

        Intent intent = new Intent();
        intent.putExtra("fromGroup", true);
        intent.putExtra("conv_title", mDataBean.getGroupName());
        intent.putExtra("membersCount", membersCount);
        intent.putExtra("groupId", groupId);
        intent.setClass(JgSplashActivity.this, ChatActivity.class);
        startActivity(intent);
        finish();


    }


    @Override
    protected void onDestroy() {
        // This runs whenever the activity is destroyed, including each finish() above, so the
        // targetPage route opens after login-only runs, failures and chat launches alike; "id" is
        // put in the bundle only when non-empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("targetPage"))) {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                bundle.putString("id", getIntent().getStringExtra("id"));
            }
            RouteNavigator.openPathWithBundle(this, getIntent().getStringExtra("targetPage"), bundle);

        }
        super.onDestroy();
    }

    /**
     * Shape of the JSON payload; type defaults to 0, so a payload without a type is treated as
     * login-only.
     */
    public static class DataBean {

        /**
         * userId : 用户id
         * type : 0：只登录极光im 2：打开群聊 其他：打开单聊
         * notename : 用户备注名称
         */

        private String userId;
        private int type;
        private String notename;
        /**
         * -1 marks a missing group id; toJgImPager checks it before opening a group chat.
         */
        private long groupId = -1;
        private String groupName;
        /**
         * Passed to ChatActivity as the group's member count.
         */
        private int groupNumber;

        public long getGroupId() {
            return groupId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getGroupNumber() {
            return groupNumber;
        }

        public void setGroupNumber(int groupNumber) {
            this.groupNumber = groupNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNotename() {
            return notename;
        }

        public void setNotename(String notename) {
            this.notename = notename;
        }


    }
}
