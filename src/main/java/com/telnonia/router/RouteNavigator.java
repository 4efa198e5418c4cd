/*
 * Maps string route paths to Activity classes and launches them, with several routes gated on the
 * current account's state read from SettingData. The four open and start methods all call
 * resolveActivityClass, which either returns a class to launch or handles the route itself
 * (starting another screen or posting a dialog event on RxBus) and returns null, in which case the
 * caller stops. getPathForName turns business page names into paths for those methods. The
 * remaining helpers gate web, sport, food and health-plan screens on the login token, health-plan
 * status and pay status, falling back to SMS login, payment or a prompt that leads to the health
 * assessment route.
 */
package com.telnonia.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.ble.BsBleDeviceScanActivity;
import com.telnonia.baselib.activity.camera.ScanActivity;
import com.telnonia.baselib.activity.ecg.EcgCodeListActivity;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.data.event.BsShowDialogEvent;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.torvovik.ECGPdfViewer;
import com.telnonia.torvovik.EcgRecordActivity;
import com.telnonia.torvovik.EcgViewActivity;
import com.telnonia.chat.activity.ChatActivity;
import com.telnonia.community.activity.CcAddGroupActivity;
import com.telnonia.community.activity.CcCreateGroupSuccessActivity;
import com.telnonia.community.activity.CcEditNoticeActivity;
import com.telnonia.community.activity.CcGroupDetailsActivity;
import com.telnonia.community.activity.CcGroupListActivity;
import com.telnonia.community.activity.CcHomeActivity;
import com.telnonia.community.activity.CcMessageActivity;
import com.telnonia.community.activity.CcPublishCircleActivity;
import com.telnonia.community.activity.CcSuperviseAndUrgeActivity;
import com.telnonia.community.activity.CcUpdateGroupInfoActivity;
import com.telnonia.community.activity.CommunityMainActivity;
import com.telnonia.fetalheart.activity.FhMainActivity;
import com.telnonia.healthService.serviceitem.HsBloodFatActivity;
import com.telnonia.healthService.serviceitem.HsBloodFatRecordActivity;
import com.telnonia.healthService.serviceitem.HsBloodOxygenActivity;
import com.telnonia.healthService.serviceitem.HsBloodPressureActivity;
import com.telnonia.healthService.serviceitem.HsBloodPressureRecordActivity;
import com.telnonia.healthService.serviceitem.HsBloodSugarActivity;
import com.telnonia.healthService.serviceitem.HsBloodSugarRecordActivity;
import com.telnonia.healthService.serviceitem.HsUricActivity;
import com.telnonia.healthService.serviceitem.HsUricRecordActivity;
import com.telnonia.healthService.serviceitem.food.HsFoodHabitActivity;
import com.telnonia.healthService.serviceitem.food.HsFoodPlanActivity;
import com.telnonia.healthService.serviceitem.food.HsFoodQuantizationGuideActivity;
import com.telnonia.healthService.serviceitem.food.HsFoodV1Activity;
import com.telnonia.healthService.serviceitem.food.HsSearchFoodActivity;
import com.telnonia.healthService.serviceitem.food.HsSelectFoodActivity;
import com.telnonia.jgchat.activity.JgSplashActivity;
import com.telnonia.jjhostlibrary.module.HostGuideActivity;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.telnonia.lsweight.WeightHomeActivity;
import com.telnonia.sport.activity.SportHistoryActivity;
import com.telnonia.sport.activity.TodaySportActivity;
import com.telnonia.temp.activity.Temp4GAddActivity;
import com.telnonia.temp.activity.TempActivity;
import com.telnonia.usercenter.address.UcAddAddressActivity;
import com.telnonia.usercenter.address.UcAddressListActivity;
import com.telnonia.usercenter.archives.UcBasicInformationActivity;
import com.telnonia.usercenter.archives.UcDiseaseHistoryAddActivity;
import com.telnonia.usercenter.archives.UcFamilyHistoryAddActivity;
import com.telnonia.usercenter.archives.UcHealthArchivesActivity;
import com.telnonia.usercenter.archives.UcHealthArchivesStepDiseaseHistoryActivity;
import com.telnonia.usercenter.archives.UcHealthArchivesStepFamilyHistoryActivity;
import com.telnonia.usercenter.archives.UcHealthArchivesStepHeightActivity;
import com.telnonia.usercenter.archives.UcHealthArchivesStepSexActivity;
import com.telnonia.usercenter.archives.UcHistoryAllergyActivity;
import com.telnonia.usercenter.archives.UcHistoryOperationActivity;
import com.telnonia.usercenter.archives.UcPersonalDataActivity;
import com.telnonia.usercenter.assess.UcAssessResultActivity;
import com.telnonia.usercenter.assess.UcHealthAssessActivity;
import com.telnonia.usercenter.assess.UcHealthAssessStep1Activity;
import com.telnonia.usercenter.assess.UcHealthAssessStep2Activity;
import com.telnonia.usercenter.assess.UcHealthPlanActivity;
import com.telnonia.usercenter.assess.UcHealthReportActivity;
import com.telnonia.usercenter.healthlink.UcHealthLinkActivity;
import com.telnonia.usercenter.login.UcOrganSelectActivity;
import com.telnonia.usercenter.login.UcVerificationCodeLoginActivity;
import com.telnonia.usercenter.order.UcMyServiceListActivity;
import com.telnonia.usercenter.order.UcPaymentAssessActivity;
import com.telnonia.usercenter.order.UcServiceDetailsActivity;
import com.telnonia.usercenter.settings.UcAboutActivity;
import com.telnonia.usercenter.settings.UcConsiderationsActivity;
import com.telnonia.usercenter.settings.UcFeedbackActivity;
import com.telnonia.usercenter.settings.UcMyDevicesActivity;
import com.telnonia.usercenter.settings.UcSettingActivity;
import com.telnonia.yywlib.bx.YywBaoXianDetailsActivity;
import com.telnonia.yywlib.bx.YywBxListActivity;
import com.telnonia.yywlib.cashWithdrawal.YyWithdrawalHomeActivity;
import com.telnonia.yywlib.forum.YyCareDetailsActivityV1;
import com.telnonia.yywlib.growthrecord.MemberGrowingCareActivity;
import com.telnonia.yywlib.guide.BabyNurseGuideActivity;
import com.telnonia.yywlib.main.MainActivityYYW;

/**
 * 路由导航器，将路由路径映射到宿主内页面类
 */
public class RouteNavigator {

    /**
     * 根据路由路径打开页面
     */
    public static void openPath(Context context, String path) {
        // A null class means either an unknown path or a route the resolver already handled
        // (redirect or dialog), so nothing more is started here.
        Class<?> target = resolveActivityClass(context, path);
        if (target == null) return;
        Intent intent = new Intent(context, target);
        context.startActivity(intent);
    }

    /**
     * 根据路由路径打开页面（带Bundle）
     */
    public static void openPathWithBundle(Context context, String path, Bundle bundle) {
        // Same flow as openPath; the only difference is that the bundle's extras are copied into
        // the intent.
        Class<?> target = resolveActivityClass(context, path);
        if (target == null) return;
        Intent intent = new Intent(context, target);
        // The bundle carries page parameters read by the target, such as "url" for the web pager
        // or "type" for the sport history page, as this file's own callers supply.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 根据路由路径打开页面并等待返回结果
     */
    public static void startPathForResult(BaseActivity activity, String path, int requestCode) {
        // The activity itself is passed as the Context, so the resolver's instanceof checks
        // (Activity for sports, MainActivity for the health report) see the real caller.
        Class<?> target = resolveActivityClass(activity, path);
        if (target == null) return;
        Intent intent = new Intent(activity, target);
        // If the resolver returned null or started a different screen itself, nothing is launched
        // under requestCode, so the caller receives no result for it.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Result-returning variant of openPathWithBundle: it resolves the path the same way, copies
     * the bundle extras, then starts with requestCode.
     */
    public static void startPathForResultWithBundle(BaseActivity activity, String path, Bundle bundle, int requestCode) {
        Class<?> target = resolveActivityClass(activity, path);
        if (target == null) return;
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 将业务层的 pageName 映射为宿主内的 pagePath 字符串，供 openPath 使用。
     */
    public static String getPathForName(String pageName) {
        // A null pageName throws NullPointerException at this switch, and unknown names return
        // null. For example, "about_us" gives "/usercenter/about", which resolveActivityClass maps
        // to UcAboutActivity.
        switch (pageName) {
            case "system_setting":
                return "/usercenter/setting";
            case "my_service_native":
                return "/usercenter/myService";
            case "about_us":
                return "/usercenter/about";
            case "liuyan_response":
                return "/usercenter/feedBack";
            case "my_family":
                return "/usercenter/family";
            case "my_address":
                return "/usercenter/address/listPage";
            case "my_bind_device":
                return "/usercenter/healthLink";
            case "main_test":
                return "/host/mainTest";
            case "customerService":
                return "/chat/main";
            case "ecg":
                return "/base/ecg/codelist";
            case "animalheat":
                return "/temp/main";
            default:
                return null;
        }
    }


    /**
     * 根据路径解析对应的Activity类；部分路径会直接跳转或弹窗并返回null
     */
    public static Class<?> resolveActivityClass(Context context, String path) {
        // These two gates run before the switch, and TextUtils.equals tolerates a null path. The
        // sports route acts only when the context is an Activity; otherwise it returns null and
        // nothing happens.
        if (TextUtils.equals("/base/sports", path)) {
            if (context instanceof Activity) {
                openSportOrAssess((Activity) context);
            }
            return null;
        }
        // The report opens when the health plan status is set or when the caller is not
        // MainActivity. Only from MainActivity without the status is it blocked. For example, from
        // MainActivity with status false a dialog event goes out; from any other activity with
        // status false the report page opens.
        if (TextUtils.equals("/usercenter/assess/healthReport", path)){
            if (SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()
                    || !(context instanceof MainActivity)){
                return UcHealthReportActivity.class;
            } else {
                // 提示先完成健康评估
                BsShowDialogEvent dialogEv = new BsShowDialogEvent("您还未完成健康评估,是否前往完成？");
                // The dialog is not shown here; it is posted on RxBus for whichever subscriber
                // displays BsShowDialogEvent.
                RxBus.getInstance().post(dialogEv);
                AppLogger.warn("需要购买评估");
                return null;
            }
        }
        // Plain path-to-class table. A null path reaching this switch throws NullPointerException,
        // and any unlisted path returns null.
        switch (path) {
            case "/host/main":
                return MainActivity.class;
            case "/host/guide":
                return HostGuideActivity.class;
            case "/community/home":
                return CcHomeActivity.class;
            case "/community/addGroup":
                return CcAddGroupActivity.class;
            case "/community/createGroupSuccess":
                return CcCreateGroupSuccessActivity.class;
            case "/community/groupDetails":
                return CcGroupDetailsActivity.class;
            case "/community/groupMessage":
                return CcMessageActivity.class;
            case "/community/home/main":
                return CommunityMainActivity.class;
            case "/community/publish":
                return CcPublishCircleActivity.class;
            case "/community/groupList":
                return CcGroupListActivity.class;
            case "/community/updateGroupInfo":
                return CcUpdateGroupInfoActivity.class;
            case "/community/editNotice":
                return CcEditNoticeActivity.class;
            case "/community/superviseAndUrge":
                return CcSuperviseAndUrgeActivity.class;
            case "/usercenter/organSelect":
                return UcOrganSelectActivity.class;
            case "/usercenter/loginBySms":
                return UcVerificationCodeLoginActivity.class;
            case "/usercenter/healthArchives/sex":
                return UcHealthArchivesStepSexActivity.class;
            case "/usercenter/healthArchives/height":
                return UcHealthArchivesStepHeightActivity.class;
            case "/usercenter/healthArchives/familyHistory":
                return UcHealthArchivesStepFamilyHistoryActivity.class;
            case "/usercenter/familyHistoryAdd":
                return UcFamilyHistoryAddActivity.class;
            case "/usercenter/healthArchives/diseaseHistory":
                return UcHealthArchivesStepDiseaseHistoryActivity.class;
            case "/usercenter/diseaseHistoryAdd":
                return UcDiseaseHistoryAddActivity.class;
            case "/usercenter/myDevices":
                return UcMyDevicesActivity.class;
            case "/usercenter/considerations":
                return UcConsiderationsActivity.class;
            case "/usercenter/setting":
                return UcSettingActivity.class;
            case "/usercenter/feedBack":
                return UcFeedbackActivity.class;
            case "/usercenter/about":
                return UcAboutActivity.class;
            case "/usercenter/myService":
                return UcMyServiceListActivity.class;
            case "/usercenter/myServiceDetails":
                return UcServiceDetailsActivity.class;
            case "/usercenter/address/listPage":
                return UcAddressListActivity.class;
            case "/usercenter/address/addPage":
                return UcAddAddressActivity.class;
            case "/usercenter/healthLink":
                return UcHealthLinkActivity.class;
            case "/chat/main":
                return ChatActivity.class;
            case "/fetalheart/main":
                return FhMainActivity.class;
            case "/yyw/mainNew":
                return MainActivityYYW.class;
            case "/yyw/guide":
                return BabyNurseGuideActivity.class;
            case "/yyw/memberGrowingCare":
                return MemberGrowingCareActivity.class;
            case "/yyw/careDetails":
                return YyCareDetailsActivityV1.class;
            case "/yyw/withdrawalHome":
                return YyWithdrawalHomeActivity.class;
            case "/yyw/baoxianDetails":
                return YywBaoXianDetailsActivity.class;
            case "/yyw/baoxianList":
                return YywBxListActivity.class;
            case "/jgchat/splash":
                return JgSplashActivity.class;
            case "/lsble/weighthome":
                return WeightHomeActivity.class;
            case "/healthService/bloodFatRecord":
                return HsBloodFatRecordActivity.class;
            case "/healthService/bloodFat":
                return HsBloodFatActivity.class;
            case "/healthService/uric":
                return HsUricActivity.class;
            case "/healthService/uricRecord":
                return HsUricRecordActivity.class;
            case "/sport/stepAndGainHis":
                return SportHistoryActivity.class;
            case "/usercenter/assess/healthAssess":
                // Three-way gate: profile not improved leads to the sex step of the health
                // archives; improved but unpaid leads to the payment page; paid returns the
                // assessment activity. Only the last case returns a class, so only then do the
                // caller's bundle or requestCode apply.
                if (!SettingData.getInstance().getCurrentAccount().isImproveStatus()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // The sex step path maps straight to a class in this switch, so this nested
                    // call does not loop back into this case.
                    openPathWithBundle(context,"/usercenter/healthArchives/sex",bundle);
                    return null;
                }else {
                    if (SettingData.getInstance().getCurrentAccount().getUserInfo().isPayStatus()) {
                        return UcHealthAssessActivity.class;
                    } else {
                        // 打开支付评估界面
                        Bundle bundle = new Bundle();
                        // The payment page receives this route under "targetNative".
                        bundle.putString("targetNative", "/usercenter/assess/healthAssess");
                        // Started directly instead of returning a class, so a caller using
                        // startPathForResult gets no result from the payment page.
                        context.startActivity(new Intent(context, UcPaymentAssessActivity.class).putExtras(bundle));
                        return null;
                    }
                }
            case "/usercenter/assess/stepOne":
                return UcHealthAssessStep1Activity.class;
            case "/usercenter/assess/stepTwo":
                return UcHealthAssessStep2Activity.class;
            case "/usercenter/assessResult":
                return UcAssessResultActivity.class;
            case "/usercenter/healthArchives":
                return UcHealthArchivesActivity.class;
            case "/usercenter/assess/personalData":
                return UcPersonalDataActivity.class;
            case "/usercenter/assess/basicInfo":
                return UcBasicInformationActivity.class;
            case "/usercenter/assess/historyOperation":
                return UcHistoryOperationActivity.class;
            case "/usercenter/assess/historyAllerggy":
                return UcHistoryAllergyActivity.class;
            // The resolver opens the page itself and returns null, so any bundle or requestCode
            // passed with this path is not used; openFoodHabitPage chooses between the habit
            // questionnaire and the food page.
            case "/healthService/food": // 按是否已填饮食习惯打开对应页面
                openFoodHabitPage(context);
                return null;
            case "/healthService/foodHabit": // 饮食习惯问答
                return HsFoodHabitActivity.class;
            case "/healthService/foodPlan": // 饮食计划
                return HsFoodPlanActivity.class;
            case "/healthService/selectFoodV1": // 选择食物
                return HsSelectFoodActivity.class;
            case "/healthService/searchFood": // 搜索添加食物
                return HsSearchFoodActivity.class;
            case "/healthService/foodQuantizationGuide": // 饮食配餐指南
                return HsFoodQuantizationGuideActivity.class;
            case "/healthService/bloodPressure": // 血压
                return HsBloodPressureActivity.class;
            case "/healthService/bloodPressureRecord": // 血压记录
                return HsBloodPressureRecordActivity.class;
            case "/healthService/bloodSugar": // 血糖
                return HsBloodSugarActivity.class;
            case "/healthService/bloodSugarRecord": // 血糖记录
                return HsBloodSugarRecordActivity.class;
            case "/healthService/bloodOxygen": // 血氧
                return HsBloodOxygenActivity.class;
            // The web pager receives its address as the "url" extra, which openWebUrl and
            // openWebUrlFromBundle both place in the bundle.
            case "/base/web/pager": // web
                return WebViewActivity.class;
            case "/base/ble/scan":
                return BsBleDeviceScanActivity.class;
            case "/torvovik/history":
                return EcgRecordActivity.class;
            case "/torvovik/pdf":
                return ECGPdfViewer.class;
            case "/torvovik/ecg":
                return EcgViewActivity.class;
            case "/base/camera/scan":
                return ScanActivity.class;
            case "/base/ecg/codelist":
                return EcgCodeListActivity.class;
            case "/temp/main":
                return TempActivity.class;
            case "/temp/add":
                return Temp4GAddActivity.class;
            default:
                return null;
        }
    }

    /**
     * Unlike openWebUrlFromBundle, there is no login-token check here. A URL containing
     * planBabyManagePath is blocked while the health plan status is false; any other URL is
     * wrapped under "url" and opened in the web pager. A null url throws at contains.
     */
    public static void openWebUrl(Context context, String url) {
        if (url.contains(WebUrls.planBabyManagePath) && !SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
            // 弹窗提示
            RxBus.getInstance().post(new BsShowDialogEvent("您还未完成健康评估,是否前往完成？"));
            AppLogger.warn("需要购买评估");
            return;
        }
        // A fresh bundle holds only the url, so the web page receives no other extras from this
        // entry point.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        openPathWithBundle(context, "/base/web/pager", bundle);
    }

    /**
     * Two gates, in order. First, with an empty login token only URLs containing protocolPath
     * pass; others go to SMS login. Second comes the same planBabyManagePath check as openWebUrl.
     * Example: with no token and a plain page URL the login page opens; with a token and a
     * plan-baby URL but status false a dialog event is posted.
     */
    public static void openWebUrlFromBundle(Context context, Bundle bundle) {
        String url = bundle.getString("url");
        if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
            if (!url.contains(WebUrls.protocolPath)) {
                openPath(context, "/usercenter/loginBySms");
                return;
            }
        }

        if (url.contains(WebUrls.planBabyManagePath) && !SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
            // 弹窗提示
            BsShowDialogEvent dialogEv = new BsShowDialogEvent("您还未完成健康评估,是否前往完成？");
            RxBus.getInstance().post(dialogEv);
            AppLogger.warn("需要购买评估");
            return;
        }
        // The caller's whole bundle is forwarded, so any extra keys beside "url" also reach the
        // web page.
        openPathWithBundle(context, "/base/web/pager", bundle);
    }

    /**
     * 参数顺序不同的 startPathForResult 重载。
     */
    public static void startPathForResultByName(String pageName, BaseActivity activity, int requestCode) {
        // pageName is used directly as a route path without going through getPathForName, so it
        // must already be a path such as "/usercenter/setting".
        startPathForResult(activity, pageName, requestCode);
    }

    /**
     * 参数顺序不同的 startPathForResultWithBundle 重载。
     */
    public static void startPathForResultWithBundleByName(String pageName, Bundle bundle, BaseActivity activity, int requestCode) {
        // As above, pageName must already be a route path; the bundle and requestCode are passed
        // through unchanged.
        startPathForResultWithBundle(activity, pageName, bundle, requestCode);
    }

    /**
     * With the health plan status set and paid, UcHealthPlanActivity opens; set but unpaid, the
     * payment page opens without any targetNative extra. Without the status, an AlertDialog is
     * built directly on this activity rather than through RxBus.
     */
    public static void openHealthPlanPage(Activity activity) {
        if (SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
            if (SettingData.getInstance().getCurrentAccount().getUserInfo().isPayStatus()) {
                activity.startActivity(new Intent(activity, UcHealthPlanActivity.class));
            } else {
                activity.startActivity(new Intent(activity, UcPaymentAssessActivity.class));
            }
        } else {
            new AlertDialog(activity)
                    .setTitleText("提示").setContentText("您还未完成健康评估,是否前往完成？").setLeftText("取消").setRightText("确定")
                    .setRightClickListener(new View.OnClickListener() {
                        // Confirming goes through openPath, so the assessment route's improve and
                        // pay gates in resolveActivityClass run again.
                        @Override
                        public void onClick(View v) {
                            // 打开健康评估首页
                            openPath(activity, "/usercenter/assess/healthAssess");
                        }
                    }).show();
        }
    }

    /**
     * The checks run in order: missing token sends the user to SMS login; missing health plan
     * status shows the prompt; otherwise the sport history page opens with type passed as the
     * "type" extra.
     */
    public static void openStepAndGainHistory(Context context, int type) {
        if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
            openPath(context, "/usercenter/loginBySms");
            return;
        }
        if (!SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
            BsShowDialogEvent dialogEv = new BsShowDialogEvent("您还未完成健康评估,是否前往完成？");
            // The event object is only used as a source of title, content, button labels and
            // back-key behaviour for a locally shown dialog; it is never posted on RxBus.
            new AlertDialog(context)
                    .setTitleText(dialogEv.getTitle()).setContentText(dialogEv.getContent()).setLeftText(dialogEv.getLeftTxt()).setRightText(dialogEv.getRightTxt()).setCanBack(dialogEv.isCanBack())
                    .setRightClickListener(new View.OnClickListener() {
                        // Confirming reopens the assessment route through the resolver, so its
                        // gates decide where the user actually lands.
                        @Override
                        public void onClick(View v) {
                            // 打开健康评估首页
                            openPath(context, "/usercenter/assess/healthAssess");
                        }
                    }).show();
            // Returning here keeps the history page from opening behind the dialog.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        openPathWithBundle(context, "/sport/stepAndGainHis", bundle);
    }

    /**
     * Reached from resolveActivityClass for "/base/sports". It uses the same
     * token-then-health-plan sequence as openStepAndGainHistory, but the success target is
     * TodaySportActivity.
     */
    public static void openSportOrAssess(Activity activity) {
        if (TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
            openPath(activity, "/usercenter/loginBySms");
            return;
        }
        if (SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone());
            bundle.putString("token", SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken());
            AppLogger.warn("跳转运动模块  phone:" + SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone());
            // The sport screen is started directly by class, not through a route path, so the
            // resolver's table is not consulted.
            activity.startActivity(new Intent(activity, TodaySportActivity.class));
        } else {
            BsShowDialogEvent dialogEv = new BsShowDialogEvent("您还未完成健康评估,是否前往完成？");
            // The prompt is shown on the given activity with texts taken from the event, and
            // confirming leads into the assessment route.
            new AlertDialog(activity)
                    .setTitleText(dialogEv.getTitle()).setContentText(dialogEv.getContent()).setLeftText(dialogEv.getLeftTxt()).setRightText(dialogEv.getRightTxt()).setCanBack(dialogEv.isCanBack())
                    .setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打开健康评估首页
                            openPath(activity, "/usercenter/assess/healthAssess");
                        }
                    }).show();
        }
    }

    /**
     * The habit flag from the current user's info picks the page: when it is set the food page
     * opens; otherwise the eating-habit questionnaire opens so it can be filled in first.
     */
    public static void openFoodHabitPage(Context context) {
        if (SettingData.getInstance().getCurrentAccount().getUserInfo().isHashabit()) {
            context.startActivity(new Intent(context, HsFoodV1Activity.class));
        } else {
            context.startActivity(new Intent(context, HsFoodHabitActivity.class));
        }
    }
}
