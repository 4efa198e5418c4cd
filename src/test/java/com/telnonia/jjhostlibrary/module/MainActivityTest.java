package com.telnonia.jjhostlibrary.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.widget.dialog.LoadingDialog2;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;
import com.telnonia.baselib.utils.bus.RxBus;
import com.velbelix.gjyunyingw.Phone;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Usercenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class MainActivityTest {

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The first view under {@code root} with that id whose text (if given) matches. */
    private static View find(View root, int id, String text) {
        if (root.getId() == id && (text == null || text.contentEquals(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps a row half a second after the last tap (the home drops faster taps, timed by the wall clock). */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(510);
        v.performClick();
    }

    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName().replace("com.telnonia.", "");
    }

    /** The host main the SDK's start reaches: its tab bar over the home page, whose rows open their routes; the extras it handles. */
    @Test
    public void homeRowsOpenTheirRoutes() throws Exception {
        Phone phone = new Phone();
        MainActivity main = JjSplashActivityTest.hostMain(phone);
        assertEquals(2, ((CommonTabLayout) main.findViewById(R.id.ct_common_tab_layout)).getTabCount());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        RecyclerView home = main.findViewById(R.id.recyclerView);
        JjSplashActivityTest.await(() -> {
            layout(home);
            return find(home, R.id.ll_weight, null) != null;
        });
        tap(find(home, R.id.ll_weight, null));
        assertEquals("lsweight.WeightHomeActivity", opened(main));
        tap(find(home, R.id.ll_food, null)); // no eating habits yet: their questions first
        assertEquals("healthService.serviceitem.food.HsFoodHabitActivity", opened(main));

        String[][] checks = {{"体温", "temp.activity.TempActivity"}, {"血压", "healthService.serviceitem.HsBloodPressureActivity"},
                {"血糖", "healthService.serviceitem.HsBloodSugarActivity"}};
        for (String[] check : checks) {
            View name = find(home, R.id.tv_name, check[0]);
            while (!(name.getParent() instanceof RecyclerView)) name = (View) name.getParent();
            tap(name);
            assertEquals(check[0], check[1], opened(main));
        }
        View service = find(home, R.id.tv_blood_and_urine_name, "心电贴检测"); // a service the server lists, with its uses
        while (!(service.getParent() instanceof RecyclerView)) service = (View) service.getParent();
        tap(service);
        Intent ecg = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telnonia.baselib.activity.ecg.EcgCodeListActivity", ecg.getComponent().getClassName());
        assertEquals("{\"useTime\":0}", ecg.getStringExtra("data"));

        // what the SDK's other screens ask of the host main: the SMS login, then leaving the SDK
        ActivityController<? extends Activity> screen = phone.stack.stream().filter(c -> c.get() == main).findFirst().get();
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("toLogin", true));
        assertEquals("usercenter.login.UcVerificationCodeLoginActivity", opened(main));
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("exitApp", true));
        assertTrue(main.isFinishing());
    }

    /** The step card of a user not yet assessed asks for the assessment; buying it there makes the host main reload the user. */
    @Test
    public void stepCardAsksForTheAssessmentAndBuyingItReloadsTheUser() throws Exception {
        Phone phone = new Phone();
        MainActivity main = JjSplashActivityTest.hostMain(phone);
        RecyclerView home = main.findViewById(R.id.recyclerView);
        JjSplashActivityTest.await(() -> {
            layout(home);
            return find(home, R.id.ll_sport, null) != null;
        });
        tap(find(home, R.id.ll_sport, null));
        assertEquals("您还未完成健康评估,是否前往完成？", ((TextView) phone.dialog().findViewById(R.id.tv_message)).getText().toString());
        phone.dialog().findViewById(R.id.tv_positive).performClick();
        Activity pay = phone.run(Duration.ofSeconds(1));
        assertEquals("usercenter.order.UcPaymentAssessActivity", pay.getClass().getName().replace("com.telnonia.", ""));

        Server.start().part(Usercenter.class).issueFavourCode("JK2026");
        JjSplashActivityTest.await(() -> ((TextView) pay.findViewById(R.id.tv_button)).getText().toString().startsWith("只需"));
        android.app.Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog2).reduce((a, b) -> b).get();
        assertEquals("加载中，请稍后", ((TextView) loading.findViewById(R.id.tv_content)).getText().toString()); // while the price loaded
        assertFalse(loading.isShowing());
        pay.findViewById(R.id.tv_button).performClick();
        android.app.Dialog method = phone.dialog();
        ((android.widget.RadioGroup) method.findViewById(R.id.rg_pay_type)).check(R.id.rb_code);
        ((TextView) method.findViewById(R.id.et_code)).setText("JK2026");
        method.findViewById(R.id.tv_confirm).performClick();
        JjSplashActivityTest.await(() -> SettingData.getInstance().getCurrentAccount().getUserInfo().isHadPayColl());
        assertTrue(pay.isFinishing());
    }

    /** The assessment asked for through the dialog event; archives reloaded on their event; the other extras the host main follows. */
    @Test
    public void dialogEventArchiveEventAndExtras() throws Exception {
        Phone phone = new Phone();
        MainActivity main = JjSplashActivityTest.hostMain(phone);
        RouteNavigator.openPath(main, "/usercenter/assess/healthReport"); // not assessed: the host main is asked to show the dialog
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("您还未完成健康评估,是否前往完成？", ((TextView) phone.dialog().findViewById(R.id.tv_message)).getText().toString());
        phone.dialog().findViewById(R.id.tv_positive).performClick();
        assertEquals("usercenter.order.UcPaymentAssessActivity", opened(main));

        // an archive screen saves the weight and says so: the host main takes the archive anew
        Map<String, Object> archive = new HashMap<>();
        archive.put("sex", "女");
        archive.put("bornDate", "1995-03-08");
        archive.put("height", "165");
        archive.put("weight", "55");
        boolean[] saved = {false};
        UserCenterRequests.getInstance().improveArchiveWithActivity(archive, main, new rx.Subscriber<LibBaseEntity>() {
            public void onCompleted() { saved[0] = true; }
            public void onError(Throwable e) { }
            public void onNext(LibBaseEntity e) { }
        });
        JjSplashActivityTest.await(() -> saved[0]);
        RxBus.getInstance().post(new ArchivesFinishEvent());
        JjSplashActivityTest.await(() -> SettingData.getInstance().getCurrentAccount().getmArchivesEntity() != null
                && "55".equals(SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight()));

        ActivityController<? extends Activity> screen = phone.stack.stream().filter(c -> c.get() == main).findFirst().get();
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("toSelectOrgan", true));
        assertEquals("usercenter.login.UcOrganSelectActivity", opened(main));
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("toHealthArchives", true));
        Intent archives = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telnonia.usercenter.archives.UcHealthArchivesStepSexActivity", archives.getComponent().getClassName());
        assertEquals(1, archives.getIntExtra("type", 0));
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("targetPager", "/healthService/bloodSugar"));
        assertEquals("healthService.serviceitem.HsBloodSugarActivity", opened(main));
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("targetPager", "/usercenter/assess/healthAssess"));
        JjSplashActivityTest.await(() -> shadowOf(main).peekNextStartedActivity() != null); // once the user is loaded
        assertEquals("usercenter.order.UcPaymentAssessActivity", opened(main));
    }

    /** A session the server no longer knows: 确定 on its dialog closes the open host main, and the screen over it, for the host to sign in anew. */
    @Test
    public void expiredSessionsOkClosesTheHostMain() throws Exception {
        Phone phone = new Phone();
        MainActivity main = JjSplashActivityTest.hostMain(phone);
        com.telnonia.baselib.entity.LoginInfoEntity login = new com.telnonia.baselib.entity.LoginInfoEntity();
        login.setToken("expired");
        SettingData.getInstance().setCurrentAccount(login);
        RouteNavigator.openPath(main, "/usercenter/healthLink");
        phone.run(Duration.ofSeconds(1));
        Activity links = phone.top();
        JjSplashActivityTest.await(() -> phone.dialog() != null);
        assertEquals("账号已过期", ((TextView) phone.dialog().findViewById(R.id.tv_title)).getText().toString());
        phone.dialog().findViewById(R.id.tv_positive).performClick();
        phone.run(Duration.ofSeconds(1));
        assertTrue(main.isFinishing() && links.isFinishing());
        assertEquals(null, phone.top());
    }
}
