package com.velbelix.gjyunyingw.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.StateBean;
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

/** The start: privacy consent, intro, splash as a guest, the five-tab main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @BeforeClass
    public static void server() {
        Server.start();
    }

    @Before
    public void fresh() {
        Server.reset();
        BaseApp.stateBean = new StateBean();
    }

    private static boolean agreed(Context c) {
        return c.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }

    @Test
    public void decliningConsentClosesAndAsksAgainNextStart() {
        Phone phone = new Phone();
        Activity guide = phone.launch();
        ((AlertDialog) phone.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        phone.run(Duration.ofMillis(200));
        assertTrue(guide.isFinishing());
        assertFalse(agreed(guide));
        Phone again = new Phone();
        again.launch();
        assertTrue(again.texts().contains("隐私政策"));
    }

    @Test
    public void agreeingStoresConsentThenIntroThenSplashOpensMainAsGuest() {
        Phone phone = new Phone();
        Activity guide = phone.launch();
        ((AlertDialog) phone.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        phone.run(Duration.ofMillis(200));
        assertTrue(agreed(guide));
        guide.findViewById(R.id.tv_guide_skip).performClick();
        Activity top = phone.run(Duration.ofSeconds(2));
        assertTrue(top instanceof MainActivity);
        assertEquals("GuideActivity", SaveObjectUtils.getObjectFromShare(guide, "GuideActivity"));
        // guest defaults and seeded local data of the splash
        assertTrue(BaseApp.stateBean.isWomen());
        assertEquals(1, BaseApp.stateBean.getStage());
        assertEquals(28, BaseApp.stateBean.getGuidanceDays());
        assertEquals(BaseApp.YE_TOTAL_DAYS, ((List<?>) SaveObjectUtils.getObjectFromShare(guide, "age")).size());
        // a second start skips consent and intro
        Phone again = new Phone();
        again.launch();
        assertNull(again.dialog());
        assertTrue(again.top() instanceof MainActivity);
    }

    @Test
    public void tabsSwitchKeepingEachFragment_backTwiceExits() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new android.content.Intent(phone.app, MainActivity.class));
        BottomTabView bar = main.findViewById(R.id.bottomTabView);
        assertEquals(5, bar.getChildCount());
        androidx.fragment.app.Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        bar.getChildAt(1).performClick();
        phone.run(Duration.ofMillis(500));
        assertTrue(home.isHidden());
        bar.getChildAt(0).performClick();
        phone.run(Duration.ofMillis(500));
        assertFalse(home.isHidden());
        long lectures = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mellaza.gjyyw.video.VideoListFragment).count();
        assertEquals(1, lectures);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
