/*
 * Drives the app's start under Robolectric through Phone: consent, intro, splash, the main
 * screen's tabs and drawer, and logins against the stub server. Each test builds fresh Phone
 * objects. Constructing a Phone ends the previous phone's screens and resets the app's statics.
 * The @Before step also drops the EventBus default instance and resets the server and the global
 * StateBean, so no test sees another's user or listeners. Login tests first log in on one phone to
 * store credentials, change the user on the server, then launch a second phone to see what the
 * splash does with them.
 */
package com.velbelix.gjyunyingw.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.mellaza.gjyyw.home.MallActivity;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.widgets.BottomTabView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.Server;
import stubserver.parts.Modules;

/** The start: privacy consent, intro, splash as a guest, the five-tab main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @BeforeClass
    public static void server() {
        // Started once per class; each test then only resets it.
        Server.start();
    }

    private final List<Phone> phones = new java.util.ArrayList<>();

    /** A phone whose activities are closed after the test, so none keeps listening to the app's events. */
    private Phone phone() {
        // Constructing a Phone ends the previous phone's open screens and resets the app's static
        // state.
        Phone phone = new Phone();
        phones.add(phone);
        return phone;
    }

    @org.junit.After
    public void close() {
        // Finishes and destroys the screens each phone left open, so they stop receiving the app's
        // events in later tests.
        phones.forEach(Phone::close);
    }

    @Before
    public void fresh() throws ReflectiveOperationException {
        // a new process: activities left open by earlier test classes no longer hear the app's events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Server.reset();
        // Clears the global user state, so defaults asserted later come from the code under test
        // and not from an earlier test.
        BaseApp.stateBean = new StateBean();
    }

    private static boolean agreed(Context c) {
        // False when the key was never written, as on a first start.
        return c.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    @Test
    public void decliningConsentClosesAndAsksAgainNextStart() {
        Phone phone = phone();
        Activity guide = phone.launch();
        ((AlertDialog) phone.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's effects, such as finishing the screen, run on the main looper.
        phone.run(Duration.ofMillis(200));
        assertTrue(guide.isFinishing());
        assertFalse(agreed(guide));
        // A new phone plays a new process, but shared preferences persist, and with no consent
        // stored the consent text appears again.
        Phone again = phone();
        again.launch();
        assertTrue(again.texts().contains("隐私政策"));
    }

    @Test
    public void agreeingStoresConsentThenIntroThenSplashOpensMainAsGuest() {
        Phone phone = phone();
        Activity guide = phone.launch();
        ((AlertDialog) phone.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.run(Duration.ofMillis(200));
        assertTrue(agreed(guide));
        // Skips the intro; the following 2 seconds of clock let the splash run and open the main
        // screen.
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Activity top = phone.run(Duration.ofSeconds(2));
        assertTrue(top instanceof MainActivity);
        // The intro is marked as seen by storing the string under its own key.
        assertEquals("GuideActivity", SaveObjectUtils.getObjectFromShare(guide, "GuideActivity"));
        // guest defaults and seeded local data of the splash
        assertTrue(BaseApp.stateBean.isWomen());
        assertEquals(1, BaseApp.stateBean.getStage());
        assertEquals(28, BaseApp.stateBean.getGuidanceDays());
        // The splash seeds the stored "age" list with exactly YE_TOTAL_DAYS entries.
        assertEquals(BaseApp.YE_TOTAL_DAYS, ((List<?>) SaveObjectUtils.getObjectFromShare(guide, "age")).size());
        // a second start skips consent and intro
        Phone again = phone();
        again.launch();
        // With consent and the intro marker stored, no dialog shows and the launch goes on to the
        // main screen.
        assertNull(again.dialog());
        assertTrue(again.top() instanceof MainActivity);
    }

    @Test
    public void tabsSwitchKeepingEachFragment_backTwiceExits() {
        Phone phone = phone();
        // Starting MainActivity from an explicit intent skips consent, intro and splash.
        MainActivity main = (MainActivity) phone.start(new android.content.Intent(phone.app, MainActivity.class));
        BottomTabView bar = main.findViewById(R.id.bottomTabView);
        assertEquals(5, bar.getChildCount());
        androidx.fragment.app.Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        bar.getChildAt(1).performClick();
        phone.run(Duration.ofMillis(500));
        // Selecting tab 1 hides the home fragment rather than removing it.
        assertTrue(home.isHidden());
        bar.getChildAt(0).performClick();
        phone.run(Duration.ofMillis(500));
        assertFalse(home.isHidden());
        // After switching away and back there is still exactly one lecture fragment, so tab
        // switches reuse fragments instead of adding new ones.
        long lectures = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mellaza.gjyyw.video.VideoListFragment).count();
        assertEquals(1, lectures);
        main.onBackPressed();
        // The first back press only shows this toast and leaves the screen open; the second
        // finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Consent given and intro seen on an earlier start. */
    private static void startedBefore(Phone phone) {
        // commit() writes synchronously, so the next launch already reads the flag.
        phone.app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        // Together with the flag above, these are the two markers consent and intro leave, so a
        // launch goes on without either.
        SaveObjectUtils.setObjectToShare(phone.app, "GuideActivity", "GuideActivity");
    }

    private static void logIn(Phone phone, String mobile, String password) {
        // Opens the login screen directly, then fills it in.
        logIn(phone, phone.start(new Intent(phone.app, LoginActivity.class)), mobile, password);
    }

    private static void logIn(Phone phone, Activity login, String mobile, String password) {
        ((TextView) login.findViewById(R.id.register_login_user_txt)).setText(mobile);
        ((TextView) login.findViewById(R.id.register_login_password_txt)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacyCheckbox)).setChecked(true);
        login.findViewById(R.id.register_login_button).performClick();
        // Two seconds of clock let the login request reach the stub server and its answer be
        // handled.
        phone.run(Duration.ofSeconds(2));
    }

    @Test
    public void splashLogsInAgainWithStoredCredentials_drawerShowsTheUser() {
        // The stored credentials come from a real login on a first phone; the nickname is then
        // changed on the server and StateBean is cleared, so what the second phone shows can only
        // come from the splash logging in again.
        Modules server = Server.reset().part(Modules.class);
        server.addUser("13900000001", "secret1", "小雨");
        Phone first = phone();
        startedBefore(first);
        logIn(first, "13900000001", "secret1");
        first.close();
        server.user("13900000001").put("nickname", "雨妈");
        BaseApp.stateBean = new StateBean();

        Phone phone = phone();
        MainActivity main = (MainActivity) phone.launch();
        phone.run(Duration.ofSeconds(1));

        assertTrue(LoginUtils.isLogin(phone.app));
        assertEquals("13900000001", BaseApp.stateBean.getMobile());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.openDrawer();
        androidx.fragment.app.Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.velbelix.gjyunyingw.module.mine.MineFragment).findFirst().get();
        // The mine fragment's view is a direct child of the drawer with START gravity, so it is
        // the drawer panel.
        assertEquals(drawer, mine.getView().getParent());
        assertEquals(GravityCompat.START, ((DrawerLayout.LayoutParams) mine.getView().getLayoutParams()).gravity);
        // The changed nickname shows that the splash's login fetched the user afresh.
        assertEquals("雨妈", ((TextView) main.findViewById(R.id.mine_nickname)).getText().toString());
    }

    @Test
    public void splashWithCredentialsTheServerRefusesGoesOnAsGuest() {
        Modules server = Server.reset().part(Modules.class);
        server.addUser("13900000001", "secret1", "小雨");
        Phone first = phone();
        startedBefore(first);
        logIn(first, "13900000001", "secret1");
        first.close();
        // The changed password makes the server refuse the stored credentials.
        server.user("13900000001").put("password", "changed");
        BaseApp.stateBean = new StateBean();

        Phone phone = phone();
        MainActivity main = (MainActivity) phone.launch();
        phone.run(Duration.ofSeconds(1));

        assertFalse(LoginUtils.isLogin(phone.app));
        assertEquals("账号异常请重新登录", ShadowToast.getTextOfLatestToast());
        // The header shown to users who are not logged in is visible, matching the guest state.
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.mine_unregister_header).getVisibility());
    }

    @Test
    public void leavingTheSplashBeforeItsLoginAnswersOpensNoMainScreen() {
        Server.reset().part(Modules.class).addUser("13900000001", "secret1", "小雨");
        Phone first = phone();
        startedBefore(first);
        logIn(first, "13900000001", "secret1");
        first.close();

        Phone phone = phone();
        io.reactivex.schedulers.TestScheduler network = new io.reactivex.schedulers.TestScheduler();
        // Every io scheduler becomes this TestScheduler, so the splash's login request stays
        // pending until triggerActions.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> network); // the login stays in flight
        try {
            // The splash is built outside the phone's stack and destroyed before its login
            // answers.
            org.robolectric.android.controller.ActivityController<SplashActivity> splash =
                    org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
            splash.get().finish();
            splash.pause().stop().destroy();
            // The login now completes after the splash is gone.
            network.triggerActions();
        } finally {
            // Restored even on failure, so later tests get the normal io scheduler.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // No activity on top means the late answer started no screen.
        assertNull(phone.run(Duration.ofSeconds(2)));
    }

    @Test
    public void aNewerServerVersionIsOfferedOnStart() {
        Server.reset().part(Modules.class).publishVersion("59");
        Phone phone = phone();
        phone.start(new Intent(phone.app, MainActivity.class));
        // The published "59" is expected to appear in the upgrade prompt as version 1.59.
        assertTrue(phone.texts().contains("是否升级到1.59版本？"));
    }

    @Test
    public void youjiaoTabAsksForLoginThenOpensItsPage_mallTabOpensTheMall() {
        Server.reset().part(Modules.class).addUser("13900000001", "secret1", "小雨");
        Phone phone = phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        BottomTabView bar = main.findViewById(R.id.bottomTabView);
        // Tab 2 opens the login screen when no user is logged in.
        bar.getChildAt(2).performClick();
        Activity login = phone.run(Duration.ofMillis(500));
        assertTrue(login instanceof LoginActivity);
        logIn(phone, login, "13900000001", "secret1");
        Activity page = phone.top();
        assertTrue(page instanceof WebviewActivity);
        // After login the tab's page opens, loading the bundled asset page with the user's id in
        // its payment route.
        assertTrue(page.getIntent().getStringExtra("path").startsWith("file:///android_asset/youjiao/index.html#payment?userId="));
        page.finish();
        // Finishing the page returns to the main screen before the next tab is tried.
        phone.run(Duration.ofMillis(200));

        bar.getChildAt(3).performClick();
        // Tab 3 opens the mall screen.
        assertTrue(phone.run(Duration.ofMillis(500)) instanceof MallActivity);
    }
}
