package com.telnonia.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.telnonia.baselib.activity.JjJumpPointActivity;
import com.telnonia.baselib.activity.YyJumpPointActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivity;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.jjhostlibrary.module.MainActivity;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The Robolectric runner provides a simulated Android framework, so startActivity calls are
 * recorded on shadows rather than run, and each test reads them back from there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class RouteNavigatorTest {

    /** Path, then the screen it opens (under com.telnonia). */
    private static final String[][] ROUTES = {
            {"/host/main", "jjhostlibrary.module.MainActivity"}, {"/host/guide", "jjhostlibrary.module.HostGuideActivity"},
            {"/community/home", "community.activity.CcHomeActivity"}, {"/community/addGroup", "community.activity.CcAddGroupActivity"},
            {"/community/createGroupSuccess", "community.activity.CcCreateGroupSuccessActivity"},
            {"/community/groupDetails", "community.activity.CcGroupDetailsActivity"}, {"/community/groupMessage", "community.activity.CcMessageActivity"},
            {"/community/home/main", "community.activity.CommunityMainActivity"}, {"/community/publish", "community.activity.CcPublishCircleActivity"},
            {"/community/groupList", "community.activity.CcGroupListActivity"}, {"/community/updateGroupInfo", "community.activity.CcUpdateGroupInfoActivity"},
            {"/community/editNotice", "community.activity.CcEditNoticeActivity"}, {"/community/superviseAndUrge", "community.activity.CcSuperviseAndUrgeActivity"},
            {"/usercenter/organSelect", "usercenter.login.UcOrganSelectActivity"}, {"/usercenter/loginBySms", "usercenter.login.UcVerificationCodeLoginActivity"},
            {"/usercenter/healthArchives/sex", "usercenter.archives.UcHealthArchivesStepSexActivity"},
            {"/usercenter/healthArchives/height", "usercenter.archives.UcHealthArchivesStepHeightActivity"},
            {"/usercenter/healthArchives/familyHistory", "usercenter.archives.UcHealthArchivesStepFamilyHistoryActivity"},
            {"/usercenter/familyHistoryAdd", "usercenter.archives.UcFamilyHistoryAddActivity"},
            {"/usercenter/healthArchives/diseaseHistory", "usercenter.archives.UcHealthArchivesStepDiseaseHistoryActivity"},
            {"/usercenter/diseaseHistoryAdd", "usercenter.archives.UcDiseaseHistoryAddActivity"},
            {"/usercenter/myDevices", "usercenter.settings.UcMyDevicesActivity"}, {"/usercenter/considerations", "usercenter.settings.UcConsiderationsActivity"},
            {"/usercenter/setting", "usercenter.settings.UcSettingActivity"}, {"/usercenter/feedBack", "usercenter.settings.UcFeedbackActivity"},
            {"/usercenter/about", "usercenter.settings.UcAboutActivity"}, {"/usercenter/myService", "usercenter.order.UcMyServiceListActivity"},
            {"/usercenter/myServiceDetails", "usercenter.order.UcServiceDetailsActivity"},
            {"/usercenter/address/listPage", "usercenter.address.UcAddressListActivity"}, {"/usercenter/address/addPage", "usercenter.address.UcAddAddressActivity"},
            {"/usercenter/healthLink", "usercenter.healthlink.UcHealthLinkActivity"}, {"/chat/main", "chat.activity.ChatActivity"},
            {"/fetalheart/main", "fetalheart.activity.FhMainActivity"}, {"/yyw/mainNew", "yywlib.main.MainActivityYYW"},
            {"/yyw/guide", "yywlib.guide.BabyNurseGuideActivity"}, {"/yyw/memberGrowingCare", "yywlib.growthrecord.MemberGrowingCareActivity"},
            {"/yyw/careDetails", "yywlib.forum.YyCareDetailsActivityV1"}, {"/yyw/withdrawalHome", "yywlib.cashWithdrawal.YyWithdrawalHomeActivity"},
            {"/yyw/baoxianDetails", "yywlib.bx.YywBaoXianDetailsActivity"}, {"/yyw/baoxianList", "yywlib.bx.YywBxListActivity"},
            {"/jgchat/splash", "jgchat.activity.JgSplashActivity"}, {"/lsble/weighthome", "lsweight.WeightHomeActivity"},
            {"/sport/stepAndGainHis", "sport.activity.SportHistoryActivity"},
            {"/usercenter/assess/stepOne", "usercenter.assess.UcHealthAssessStep1Activity"},
            {"/usercenter/assess/stepTwo", "usercenter.assess.UcHealthAssessStep2Activity"},
            {"/usercenter/assessResult", "usercenter.assess.UcAssessResultActivity"},
            {"/usercenter/healthArchives", "usercenter.archives.UcHealthArchivesActivity"},
            {"/usercenter/assess/personalData", "usercenter.archives.UcPersonalDataActivity"},
            {"/usercenter/assess/basicInfo", "usercenter.archives.UcBasicInformationActivity"},
            {"/usercenter/assess/historyOperation", "usercenter.archives.UcHistoryOperationActivity"},
            {"/usercenter/assess/historyAllerggy", "usercenter.archives.UcHistoryAllergyActivity"},
            {"/healthService/foodHabit", "healthService.serviceitem.food.HsFoodHabitActivity"},
            {"/healthService/foodPlan", "healthService.serviceitem.food.HsFoodPlanActivity"},
            {"/healthService/selectFoodV1", "healthService.serviceitem.food.HsSelectFoodActivity"},
            {"/healthService/searchFood", "healthService.serviceitem.food.HsSearchFoodActivity"},
            {"/healthService/foodQuantizationGuide", "healthService.serviceitem.food.HsFoodQuantizationGuideActivity"},
            {"/healthService/bloodFat", "healthService.serviceitem.HsBloodFatActivity"},
            {"/healthService/bloodFatRecord", "healthService.serviceitem.HsBloodFatRecordActivity"},
            {"/healthService/uric", "healthService.serviceitem.HsUricActivity"}, {"/healthService/uricRecord", "healthService.serviceitem.HsUricRecordActivity"},
            {"/healthService/bloodPressure", "healthService.serviceitem.HsBloodPressureActivity"},
            {"/healthService/bloodPressureRecord", "healthService.serviceitem.HsBloodPressureRecordActivity"},
            {"/healthService/bloodSugar", "healthService.serviceitem.HsBloodSugarActivity"},
            {"/healthService/bloodSugarRecord", "healthService.serviceitem.HsBloodSugarRecordActivity"},
            {"/healthService/bloodOxygen", "healthService.serviceitem.HsBloodOxygenActivity"},
            {"/base/web/pager", "baselib.activity.web.WebViewActivity"}, {"/base/ble/scan", "baselib.activity.ble.BsBleDeviceScanActivity"},
            {"/base/camera/scan", "baselib.activity.camera.ScanActivity"}, {"/base/ecg/codelist", "baselib.activity.ecg.EcgCodeListActivity"},
            {"/torvovik/history", "torvovik.EcgRecordActivity"}, {"/torvovik/pdf", "torvovik.ECGPdfViewer"}, {"/torvovik/ecg", "torvovik.EcgViewActivity"},
            {"/temp/main", "temp.activity.TempActivity"}, {"/temp/add", "temp.activity.Temp4GAddActivity"},
            // gated, for the user the host signed in: archive from the host's data, assessment unpaid, no eating habits
            {"/usercenter/assess/healthAssess", "usercenter.order.UcPaymentAssessActivity"},
            {"/healthService/food", "healthService.serviceitem.food.HsFoodHabitActivity"},
            // page names
            {"system_setting", "usercenter.settings.UcSettingActivity"}, {"my_service_native", "usercenter.order.UcMyServiceListActivity"},
            {"about_us", "usercenter.settings.UcAboutActivity"}, {"liuyan_response", "usercenter.settings.UcFeedbackActivity"},
            {"my_address", "usercenter.address.UcAddressListActivity"}, {"my_bind_device", "usercenter.healthlink.UcHealthLinkActivity"},
            {"customerService", "chat.activity.ChatActivity"}, {"ecg", "baselib.activity.ecg.EcgCodeListActivity"},
            {"animalheat", "temp.activity.TempActivity"}};

    /** From the host main the SDK's start reaches, every path and page name opens its screen, which the manifest declares. */
    @Test
    public void everyPathAndPageNameOpensItsDeclaredScreen() throws Exception {
        // Each test builds its own host main, so started-activity queues and navigator state never
        // carry over from one test to another.
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        for (String[] route : ROUTES) {
            // Entries without a leading slash are page names and are turned into a path by
            // getPathForName first; "system_setting", for example, must map to a path that opens
            // UcSettingActivity, the same screen as "/usercenter/setting".
            String path = route[0].startsWith("/") ? route[0] : RouteNavigator.getPathForName(route[0]);
            RouteNavigator.openPath(main, path);
            // getNextStartedActivity takes the oldest recorded intent off the queue, so each
            // iteration reads the intent its own openPath call started; a route that started two
            // screens would leave one to be read by the next iteration.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull(route[0], started);
            // The table stores class names without the "com.telnonia." prefix, so "/chat/main" is
            // expected to start com.telnonia.chat.activity.ChatActivity; the route text is the
            // assertion message, so a failure names the route.
            assertEquals(route[0], "com.telnonia." + route[1], started.getComponent().getClassName());
            // An intent can name a class the manifest does not declare, and resolveActivity
            // returns null for it, so this catches routes that would fail on a real device.
            assertNotNull(route[0] + " not declared", main.getPackageManager().resolveActivity(started, 0));
        }
        // A path missing from the table must start nothing at all, rather than falling back to
        // some default screen.
        RouteNavigator.openPath(main, "/jjmap/ecgRentDetails");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Deep links: a listed path opens its screen with the link's data; the yyw entry's /base/yywjump goes to the SDK's start. */
    @Test
    public void deepLinksOpenTheirScreenWithTheirData() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        // The data query value is percent-encoded JSON, and the asserted extra below shows it must
        // reach the screen decoded, as {"id":7}, under the key "data".
        Intent link = new Intent(main, JjJumpPointActivity.class).setData(Uri.parse("jjhealth://open/healthService/bloodPressure?data=%7B%22id%22%3A7%7D"));
        // setup() drives create, start and resume, so the jump activity reads its link and starts
        // the target during its lifecycle without any further calls.
        JjJumpPointActivity jump = Robolectric.buildActivity(JjJumpPointActivity.class, link).setup().get();
        Intent started = shadowOf(jump).getNextStartedActivity();
        assertEquals("com.telnonia.healthService.serviceitem.HsBloodPressureActivity", started.getComponent().getClassName());
        assertEquals("{\"id\":7}", started.getStringExtra("data"));

        // a web page link: its data is the page, under the H5 host when given as a path; a path not listed opens nothing
        link = new Intent(main, JjJumpPointActivity.class).setData(Uri.parse("jjhealth://open/base/web/pager?data=report%2Fweekly"));
        jump = Robolectric.buildActivity(JjJumpPointActivity.class, link).setup().get();
        started = shadowOf(jump).getNextStartedActivity();
        assertEquals("com.telnonia.baselib.activity.web.WebViewActivity", started.getComponent().getClassName());
        // The data "report%2Fweekly" decodes to the relative page "report/weekly", which is
        // appended to WebUrls.currentHost() to form the url extra.
        assertEquals(com.telnonia.baselib.utils.WebUrls.currentHost() + "report/weekly", started.getStringExtra("url"));
        link = new Intent(main, JjJumpPointActivity.class).setData(Uri.parse("jjhealth://open/jjmap/ecgRentDetails?data=1"));
        jump = Robolectric.buildActivity(JjJumpPointActivity.class, link).setup().get();
        assertNull(shadowOf(jump).getNextStartedActivity());
        // For an unlisted path the entry starts nothing and still finishes itself, so no empty
        // screen is left in the back stack.
        assertTrue(jump.isFinishing());

        // The yyw entry, YyJumpPointActivity, sends /base/yywjump to JjSplashActivity and passes
        // the decoded JSON through unchanged as the "data" extra.
        Intent yyw = new Intent(main, YyJumpPointActivity.class).setData(Uri.parse("jjhealth://open/base/yywjump?data=%7B%22phone%22%3A%2213800138000%22%7D"));
        YyJumpPointActivity yyJump = Robolectric.buildActivity(YyJumpPointActivity.class, yyw).setup().get();
        started = shadowOf(yyJump).getNextStartedActivity();
        assertEquals(JjSplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"phone\":\"13800138000\"}", started.getStringExtra("data"));
    }

    /** A web page link given as a full address opens only on the app's own H5 host, through either link entry. */
    @Test
    public void webPageLinksOpenOnlyTheAppsOwnHost() throws Exception {
        MainActivity main = JjSplashActivityTest.hostMain(new Phone());
        // A full address on the app's own H5 host, built the same way as the relative case above,
        // so both forms reach the same url.
        String own = com.telnonia.baselib.utils.WebUrls.currentHost() + "report/weekly";
        // The same pair of checks runs through both entries, so neither one accepts a foreign host
        // that the other rejects.
        for (Class<? extends Activity> entry : Arrays.asList(JjJumpPointActivity.class, YyJumpPointActivity.class)) {
            // Uri.encode escapes the address's ":" and "/" so the whole address stays a single
            // query value, which the entry decodes back to the original string.
            Intent link = new Intent(main, entry).setData(Uri.parse("jjhealth://open/base/web/pager?data=" + Uri.encode(own)));
            Activity jump = Robolectric.buildActivity(entry, link).setup().get();
            assertEquals(own, shadowOf(jump).getNextStartedActivity().getStringExtra("url"));
            // A full address on any other host must start nothing, not even a web view with that
            // address.
            link = new Intent(main, entry).setData(Uri.parse("jjhealth://open/base/web/pager?data=" + Uri.encode("https://other.example/page")));
            jump = Robolectric.buildActivity(entry, link).setup().get();
            assertNull(shadowOf(jump).getNextStartedActivity());
        }
    }
}
