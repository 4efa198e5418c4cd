/*
 * Reads and writes preferences through one Editor that is reused for every write, each write
 * committed at once. Account state is one JSON string: each partial setCurrentAccount overload
 * loads it, patches one part and writes the whole thing back. Several keys (ECG code, GPS state)
 * are built by prefixing or suffixing the current login name. The class also builds and reuses the
 * re-login dialog, and runs the logout sequence that clears the ECG code, empties the account,
 * posts a LogoutEvent and signs out of JMessage.
 */
package com.telnonia.baselib.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.google.gson.Gson;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;
import com.telnonia.baselib.entity.DataRangeEntity;
import com.telnonia.baselib.entity.LoginInfoEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.entity.UserEntity;
import com.telnonia.baselib.entity.UserInfoEntity;
import com.telnonia.baselib.entity.event.LogoutEvent;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.JjLoginUtil;
import com.telnonia.yywlib.lib.data.LoginParam;
import com.telnonia.yywlib.lib.data.YyBaoXianEvent;
import com.telnonia.yywlib.lib.data.YywUserInfo;
import com.cynenix.mirhythm.RencareInstance;

import java.io.Serializable;

/**
 * Single shared wrapper over the "telnoNiaSp" preferences file. It also holds session state
 * (dialog flag, entry type, insurance id, arch, sport init, last HTTP time) that lives in memory
 * only and is lost when the process restarts.
 */
public class SettingData implements Serializable{

    private static final long serialVersionUID = 201707061543L;

    private SharedPreferences prefs = null;
    /**
     * Because all writes share this editor, a put left uncommitted by one method is flushed by the
     * next commit from any other method.
     */
    private SharedPreferences.Editor editor = null;
    public static String USER_MOBILE = "user_mobile";
    public static String USER_PWD = "user_pwd";
    public static String USER_MY_MENUS = "user_my_menus";


    /**
     * 是否在抓取常见问题协议
     */
    private boolean isGetAgreement;

    /**
     * Raised before the dialog is built so a repeat showLoginDialog call returns early;
     * isShowAlertDialog ORs it with the dialog's own showing state.
     */
    private boolean mShowAlertDialog = false;
    private AlertDialog mLogoutDialog;

    /**
     * -1 means nothing has been set yet; the button switches in showLoginDialog then match no case
     * and navigate nowhere.
     */
    private int mEntryType = -1;     // 0： 首页  1：保险首页   2：保险guide页面  3：保险列表   4：保险详情
    /**
     * Read only in the negative-button path for entry type 4.
     */
    private String mBaoXianId;      // 保险id
    /**
     * Free-form text; it is only tested for the substring x86.
     */
    private String mArch;

    /**
     * Needs AppUtils.getApplication() to be ready. Every setter writes through this one shared
     * editor.
     */
    private SettingData() {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = AppUtils.getApplication().getSharedPreferences("telnoNiaSp",    Context.MODE_PRIVATE);
        editor = prefs.edit();
        // The static gson is assigned only here, so setYywUserInfo and getYywUserInfo rely on the
        // singleton having been built.
        gson = new Gson();
    }

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile SettingData sSettingData;

    public static SettingData getInstance() {
        // The outer check skips locking once built; the inner check stops two threads that both
        // saw null from each creating an instance.
        if (sSettingData == null) {
            synchronized (SettingData.class) {
                if (sSettingData == null) {
                    sSettingData = new SettingData();

                }
            }
        }
        return sSettingData;
    }



    public boolean needCheck() {
        long date = prefs.getLong("jingjue-check-version-date", 0L);
        boolean ifFor = prefs.getBoolean("jingjue-check-version-forceUpdate", false);
        // True if a forced update was recorded, or if more than 86,400,000 ms (24 h) passed since
        // setForceUpdate. With no stored date the default 0 makes the gap huge, so the first run
        // checks. A clock set backwards gives a negative gap and false.
        boolean bNeedCheck = ifFor || (System.currentTimeMillis() - date > 24 * 60 * 60 * 1000);
        return bNeedCheck;
    }

    public void setForceUpdate(boolean isForceUpdate) {
        // Two separate commits; the date is stamped with the time of this call whatever the flag.
        editor.putLong("jingjue-check-version-date", System.currentTimeMillis()).commit();
        editor.putBoolean("jingjue-check-version-forceUpdate", isForceUpdate).commit();
    }


    /**
     * 引导页
     */
    public void setGuide(boolean show, int code) {
        editor.putBoolean("jing-jue-guide-show", show).commit();
        editor.putInt("jing-jue-guide-code", code).commit();
    }

    public boolean isGuide(int code) {
        int value = prefs.getInt("jing-jue-guide-code", 0);
        // A code above the stored one forces the guide: stored 3, asked 4 gives true. Asked 3
        // falls back to the show flag, which reads true if never set.
        if (code > value) {
            return true;
        }
        return prefs.getBoolean("jing-jue-guide-show", true);
    }

    public boolean isNeedHomeGuide() {
        // Defaults to true, so the home guide shows until setHomeGuide(false) is called.
        return getBoolean("jing-jue-home-guide", true);
    }

    public void setHomeGuide(boolean show) {
        setBoolean("jing-jue-home-guide", show);
    }

    public void setCrashData(String data) {
        editor.putString("jing-jue-crash-data", data).commit();
    }

    public String getCrashData() {
        // Returns null, not "", when no crash data is stored, unlike getString.
        return prefs.getString("jing-jue-crash-data", null);
    }

    public void clearCrashData() {
        editor.remove("jing-jue-crash-data").commit();
    }


    public int getWeaknessNotification() {
        return 1;
    }

    /**
     * 消息设置，获取断开连接通知方式
     */
    private final String DISCONNECTED_NOTIFICATION_KEY_INDEX = "ble_";

    public int getDisconnectedNotification() {
        return 1;
    }

    public void setDisconnectedNotification(int type) {
        setInt(DISCONNECTED_NOTIFICATION_KEY_INDEX + getCurrentAccount().getLoginInfo().getName(), type);
    }

    /**
     * A suffix, not a full key: it is appended to the login name, giving each account its own ECG
     * code entry.
     */
    public static String ECG_SERVICE_CODE = "ecg_service_code";

    public void setEcgCode(String code, boolean init) {
        // With init true the code and login name go to RencareInstance before the code is stored.
        if (init) {
            RencareInstance.getInstance().initData(code, getCurrentAccount().getLoginInfo().getName());
        }
        // getCurrentAccount never returns null and always fills LoginInfo, so this chain cannot
        // throw. A null name still concatenates as "null", giving the key "nullecg_service_code".
        setString(getCurrentAccount().getLoginInfo().getName()+ECG_SERVICE_CODE, code);
    }

    public String getEcgCode() {
        // Reads "" when no code was stored for this login name.
        return getString(getCurrentAccount().getLoginInfo().getName() + ECG_SERVICE_CODE);
    }

    public void removeEcgCode() {
        // Clears the Rencare persisted state first, then the stored code. logOutClearData calls
        // this before emptying the account, so the key still uses the logged-in name.
        RencareInstance.getInstance().clearPersist();
        removeData(getCurrentAccount().getLoginInfo().getName() + ECG_SERVICE_CODE);
    }


    /**
     * Held in memory only; logOutClearData resets it to false.
     */
    private boolean isInitSport = false;
    public void setSportInit(boolean isInit) {
        isInitSport = isInit;
    }

    public boolean isSportInit() {
        return isInitSport;
    }

    // 启动时的版本检查间隔为5分钟
    public boolean needInitCheck() {
        long date = prefs.getLong("jingjue-init-check-version-date", 0L);
        // True when more than 300,000 ms (5 minutes) passed since setInitCheckUpdate, or when the
        // key is absent (default 0).
        return System.currentTimeMillis() - date > 5 * 60 * 1000;
    }

    public void setInitCheckUpdate() {
        editor.putLong("jingjue-init-check-version-date", System.currentTimeMillis()).commit();
    }

    public void clearInitCheckUpdate() {
        // Removing the key makes the next needInitCheck return true.
        removeData("jingjue-init-check-version-date");
    }


    public static Gson gson;

    /**
     * Replaces every null sub-object with an empty instance so callers can chain calls like
     * getLoginInfo().getName() without null checks. A null argument yields a fully empty account.
     */
    private static UserDataEntity getNullUserInfo(UserDataEntity userInfo) {
        if (userInfo == null) {
            userInfo = new UserDataEntity();
            userInfo.setLoginInfo(new LoginInfoEntity());
            userInfo.setUser(new UserEntity());
            userInfo.setUserInfo(new UserInfoEntity());
            userInfo.setmArchivesEntity(new BsHealthArchivesEntity());

        } else {
            if (userInfo.getLoginInfo() == null) {
                userInfo.setLoginInfo(new LoginInfoEntity());
            }
            if (userInfo.getUser() == null) {
                userInfo.setUser(new UserEntity());
            }
            if (userInfo.getUserInfo() == null) {
                userInfo.setUserInfo(new UserInfoEntity());
            }
            if (userInfo.getmArchivesEntity() == null) {
                userInfo.setmArchivesEntity(new BsHealthArchivesEntity());
            }
        }

        return userInfo;
    }

    public synchronized void setCurrentAccount(String data) {
        // Null or empty input is ignored, so this overload can never clear the stored account.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        editor.putString("jing-jue-current-account-info", data).commit();
    }

    public synchronized void setCurrentAccount(UserDataEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        // A fresh Gson is used here instead of the static one, so this path does not depend on the
        // constructor's assignment.
        Gson gson = new Gson();
        String data = gson.toJson(userInfo);
        // Only a short note goes to the warn log on every save.
        AppLogger.warn("setCurrentAccount");
        setCurrentAccount(data);
    }

    public synchronized void setCurrentAccount(com.telnonia.baselib.entity.UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Only the data part is serialized; the wrapper object itself is not kept.
        setCurrentAccount(new Gson().toJson(userInfo.getData()));
    }

    public synchronized void setCurrentAccount(LoginInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        // Read-modify-write of the whole account. Every overload and getCurrentAccount are
        // synchronized on the singleton, so concurrent patches cannot interleave.
        UserDataEntity dataEntity = getCurrentAccount();
        dataEntity.setLoginInfo(userInfo);
        // improveStatus is copied from the login info to the top-level entity so both agree after
        // this save.
        dataEntity.setImproveStatus(userInfo.isImproveStatus());
        setCurrentAccount(dataEntity);
    }

    public synchronized void setCurrentAccount(UserInfoEntity userInfo) {
        if (userInfo == null) {
            return;
        }
        UserDataEntity dataEntity = getCurrentAccount();
        dataEntity.setUserInfo(userInfo);
        setCurrentAccount(dataEntity);
    }

    public synchronized void setCurrentAccount(UserEntity user) {
        if (user == null) {
            return;
        }
        UserDataEntity dataEntity = getCurrentAccount();
        // A non-empty name is copied into the login info, which moves name-keyed entries such as
        // the ECG code and GPS state to that name.
        if (!TextUtils.isEmpty(user.getName())) {
            dataEntity.getLoginInfo().setName(user.getName());
        }

        dataEntity.setUser(user);
        setCurrentAccount(dataEntity);
    }

    public synchronized void setCurrentAccount(BsHealthArchivesEntity user) {
        if (user == null) {
            return;
        }
        UserDataEntity dataEntity = getCurrentAccount();
        dataEntity.setmArchivesEntity(user);
        setCurrentAccount(dataEntity);
    }


    public synchronized UserDataEntity getCurrentAccount() {
        // Each call deserializes a new object, so edits to the result are not saved until passed
        // back to a setCurrentAccount overload.
        String data = prefs.getString("jing-jue-current-account-info", null);
        if (TextUtils.isEmpty(data)) {
            return getNullUserInfo(null);
        }
        AppLogger.debug("getCurrentAccount");
        Gson gson = new Gson();
        return getNullUserInfo(gson.fromJson(data, UserDataEntity.class));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean flag) {
        editor.putBoolean(key, flag).commit();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defaultI) {
        return prefs.getInt(key, defaultI);
    }

    public void setInt(String key, int i) {
        editor.putInt(key, i).commit();
    }

    public String getString(String key) {
        // Default is "", not null, so callers test emptiness rather than null.
        return prefs.getString(key, "");
    }

    public void setString(String key, String data) {
        editor.putString(key, data).commit();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * The int default is widened to long.
     */
    public long getLong(String key, int d) {
        return prefs.getLong(key, d);
    }


    public void setLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    public void removeData(String key) {
        editor.remove(key).commit();
    }

    /**
     * 获取GPS状态
     */
    private final String CHECK_GPS_KEY_INDEX = "gps_";
    public int getGpsState() {
        // Key is "gps_" plus the login name; reads 0 when never set for that name.
        return getInt(CHECK_GPS_KEY_INDEX + getCurrentAccount().getLoginInfo().getName());
    }

    /**
     * 设置GPS状态
     */
    public void setGpsState(int state) {
        setInt(CHECK_GPS_KEY_INDEX + getCurrentAccount().getLoginInfo().getName(), state);
    }


    public static String GET_REPORT_NUMBER = "get_report_number";

    /**
     * 最后上传时间
     */
    private long mLastHttpTime;

    public void setLastHttpTime(long lastHttpTime) {
        mLastHttpTime = lastHttpTime;
    }

    public long getLastHttpTime() {
        return mLastHttpTime;
    }

    // 最后上传数据时间
    public static String LAST_UPLOAD_TIME = "last_upload_time";

    /**
     * Keys for the stored user JSON and token; the methods below read these static fields each
     * time they run.
     */
    public static  String yyw_userInfo = "yyw_userInfo";
    public static  String yyw_token = "yyw_token";
    public static  String yyw_chief = "yyw_chief";

    public void setYywUserInfo(YywUserInfo userInfo) {
        try {

            // A null userInfo serializes as "null", then getToken throws. The catch then resets
            // both keys to "", and finally commits whatever puts were made.
            editor.putString(yyw_userInfo, gson.toJson(userInfo));
            editor.putString(yyw_token, userInfo.getToken());

        } catch (Exception e) {
            e.printStackTrace();
            editor.putString(yyw_userInfo, "");
            editor.putString(yyw_token, "");
        } finally {
            editor.commit();
        }
    }

    public synchronized void setYyw_userInfo(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Stores the raw string without checking it parses; getYywUserInfo then returns null if it
        // does not.
        editor.putString("yyw_userInfo", data).commit();

    }

    public YywUserInfo getYywUserInfo() {
        try {
            String userInfoStr = prefs.getString(yyw_userInfo, "");
           if (TextUtils.isEmpty(userInfoStr)) {
               // Null is returned both when nothing is stored and when parsing fails, so callers
               // cannot tell the two apart.
               return null;
           } else {
               return gson.fromJson(userInfoStr, YywUserInfo.class);
           }
        } catch (Exception e) {
            return null;

        }

    }

    public String getYywUserToken() {
        // Reads "" when no token was stored.
        return prefs.getString(yyw_token, "");

    }

    public boolean isNullDataShowSupervisionDialog() {
        return mNullDataShowSupervisionDialog;
    }

    /**
     * Held in memory only and false until set.
     */
    private boolean mNullDataShowSupervisionDialog;  // 保险详情没数据，是否显示 紧急监护对话框

    public void setNullDataShowSupervisionDialog(boolean mNullDataShowSupervisionDialog) {
        this.mNullDataShowSupervisionDialog = mNullDataShowSupervisionDialog;
    }

    public int getmEntryType() {
        return mEntryType;
    }

    public void setmEntryType(int mEntryType) {
        AppLogger.warn("mEntryType:"+mEntryType);
        this.mEntryType = mEntryType;
    }

    public String getmBaoXianId() {
        return mBaoXianId;
    }

    public void setmBaoXianId(String mBaoXianId) {
        this.mBaoXianId = mBaoXianId;
    }



    /**
     * Null or empty arch gives false. "x86_64" gives true because contains matches a substring;
     * "arm64-v8a" gives false.
     */
    public boolean getmArchIsX86() {
        AppLogger.warn("mArch: "+mArch);
        boolean isX86 = false;
        if (!TextUtils.isEmpty(mArch)) {
            isX86 = mArch.contains("x86");
        }
        return isX86;
    }

    public void setmArch(String mArch) {
        this.mArch = mArch;
    }

    public boolean isShowAlertDialog() {
       if (mLogoutDialog != null) {
           // Either the raised flag or a visible dialog counts as showing.
           return mLogoutDialog.isShowing() || mShowAlertDialog;
       }
        return mShowAlertDialog;
    }

    public void setShowAlertDialog(boolean mShowAlertDialog) {
        this.mShowAlertDialog = mShowAlertDialog;
        // Clearing the flag also dismisses and drops the dialog, so the next showLoginDialog
        // builds a new one bound to the caller's context.
        if (!mShowAlertDialog) {
            if (mLogoutDialog !=null) {
                mLogoutDialog.dismiss();
                mLogoutDialog = null;
            }
        }
    }

    public void showLoginDialog(Context context, String title, String content) {
        AppLogger.warn("showLoginDialog"+getInstance().isShowAlertDialog());
       if (!getInstance().isShowAlertDialog()) {
           // Set before building, so a nested call while the dialog is created returns at the
           // check above.
           getInstance().setShowAlertDialog(true);
           // The dialog is built once and reused while it exists; its context is the one passed on
           // the first call.
           if (mLogoutDialog == null) {

               mLogoutDialog = new AlertDialog(context);
               mLogoutDialog.setTitle(title)
                       .setMessage(content)
                       .setNegativeText("取消").setCancelable(false).setOnDismissListener(new AlertDialog.OnDismissListener() {
                           @Override
                           public void onDismiss() {
                               // Resetting the flag on dismiss allows the dialog to be shown again
                               // later.
                               SettingData.getInstance().setShowAlertDialog(false);
                           }
                       })
                       .setPositiveClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {
                               // Clears the session, posts YyBaoXianEvent, then opens a page by
                               // entry type. Only types 0, 1 and 2 navigate here, each with
                               // exitApp set to true.
                               SettingData.getInstance().logOutClearData();
                               Bundle bundle = new Bundle();
                               bundle.putBoolean("exitApp", true);
                               RxBus.getInstance().post(new YyBaoXianEvent());
                               switch (getmEntryType()) {
                                   case 0:
                                       RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/host/main",bundle);
                                       break;
                                   case 2:
                                       RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/yyw/guide",bundle);
                                       break;
                                   case 1:
                                       RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/yyw/mainNew",bundle);
                                       break;
                               }
                           }
                       }).setNegativeClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // With an Activity context the flow restarts the login through JjLoginUtil
                       // using the stored profile instead of logging out.
                       if (mLogoutDialog.getmContext() instanceof Activity) {
                           UserDataEntity dataEntity = getInstance().getCurrentAccount();
                           JjLoginUtil util = JjLoginUtil.create((Activity) mLogoutDialog.getmContext(),false);
                           // Sex becomes "1" only when sextype equals 男, else "0", including null.
                           // A null or empty birthday, height or weight is sent as "".
                           LoginParam param = new LoginParam("YOUR_YYW_APP_KEY",
                                   dataEntity.getUser().getMobile(),
                                   TextUtils.equals("男", dataEntity.getmArchivesEntity().getSextype())?"1":"0" ,
                                   TextUtils.isEmpty(dataEntity.getUserInfo().getBirthday())?""
                                           :dataEntity.getUserInfo().getBirthday(),
                                   TextUtils.isEmpty(dataEntity.getmArchivesEntity().getHeight())?""
                                           :dataEntity.getmArchivesEntity().getHeight(),
                                   TextUtils.isEmpty(dataEntity.getmArchivesEntity().getWeight())?""
                                           :dataEntity.getmArchivesEntity().getWeight(), "");
                           util.restart(param);

                       }
                       else {
                           // Without an Activity the behaviour matches the positive button, but
                           // this switch also covers the list (3) and detail (4) pages.
                           SettingData.getInstance().logOutClearData();
                           RxBus.getInstance().post(new YyBaoXianEvent());
                           Bundle bundle = new Bundle();
                           bundle.putBoolean("exitApp", true);
                           switch (getmEntryType()) {
                               case 0:
                                   // 首页进来，去首页
                                   RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/host/main",bundle);
                                   break;
                               case 1:
                                   //保险首页
                                   RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/yyw/mainNew",bundle);
                                   break;
                               case 2:
                                   RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/yyw/guide",bundle);
                                   break;
                               case 3:
                                   //保险列表
                                   RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/yyw/baoxianList",bundle);
                                   break;
                               case 4:
                                   //保险详情
                                   if (!TextUtils.isEmpty(getmBaoXianId())) {
                                       bundle.putString("id",getmBaoXianId());
                                       RouteNavigator.openPathWithBundle(mLogoutDialog.getmContext(),"/yyw/baoxianDetails",bundle);

                                   }
                                   break;

                           }
                       }

                   }
               });
           }
           // Avoids calling show on a dialog that is already visible.
           if (!mLogoutDialog.isShowing()) {
               mLogoutDialog.show();
           }

       }

   }

    public void jgLogout() {

        // With no JMessage user logged in, nothing is cached and no logout happens; only a warning
        // is logged.
        UserInfo userInfo = JMessageClient.getMyInfo();
        if (null != userInfo) {
            SharedPreferences preferences = AppUtils.getApplication().getSharedPreferences("JChat_configs",
                    Context.MODE_PRIVATE);
            if (preferences != null) {
                // Username and avatar path are written with apply, which saves asynchronously,
                // before JMessage logout.
                preferences.edit().putString("jchat_cached_username", userInfo.getUserName()).apply();
                if (userInfo.getAvatarFile() != null) {
                    preferences.edit().putString("jchat_cached_avatar_path", userInfo.getAvatarFile().getAbsolutePath()).apply();
                }
            }
            JMessageClient.logout();
        } else {
            AppLogger.warn("jg退出失败");
        }
    }
    public void logOut(Context context,boolean isGoLogin){
        // Opens the main page first, then the SMS login page on top of it when isGoLogin is true.
        logOutClearData();
        RouteNavigator.openPath(context, "/host/main");
        if (isGoLogin) {
            RouteNavigator.openPath(context, "/usercenter/loginBySms");
        }
    }

    public void logOutClearData() {
        isInitSport = false;
        // Must run before the account is reset, because its key uses the current login name.
        removeEcgCode();
        // Overwrites the stored account with the data of an empty UserInfo. Later name-keyed
        // lookups then resolve against this emptied account.
        setCurrentAccount(new com.telnonia.baselib.entity.UserInfo());
        // Subscribers get LogoutEvent before the JMessage session is closed.
        RxBus.getInstance().post(new LogoutEvent());

        jgLogout();

    }


    public DataRangeEntity getDataRange() {
        String jsonStr = getString("jj_range_data");
        DataRangeEntity dataRangeEntity = new DataRangeEntity();
        // An empty or missing stored string yields a default-constructed entity instead of null.
        if (!TextUtils.isEmpty(jsonStr)) {

            dataRangeEntity = JsonUtils2.fromJson(jsonStr,DataRangeEntity.class);
        }
        return dataRangeEntity;
    }

    public void setDataRange(DataRangeEntity entity) {
        String jsonStr = JsonUtils2.toJson(entity);
        // The full JSON is logged at warn level before it is stored under jj_range_data.
        AppLogger.warn("setDataRange:"+jsonStr);
        setString("jj_range_data", jsonStr);
    }

}
