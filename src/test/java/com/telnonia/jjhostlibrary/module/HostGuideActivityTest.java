/*
 * Checks that the first visit to today's sport starts the guide screen, and that the guide's three
 * pages advance one tap at a time until the last tap closes it. The step-counter service is built
 * and registered for binding before the sport route opens. Robolectric only records started
 * intents, so the sport screen and the guide are then built by hand from those intents.
 */
package com.telnonia.jjhostlibrary.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.widget.ultraviewpager.UltraViewPager;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.SportStart;
import com.telnonia.sport.TodayStepService;
import com.telnonia.sport.activity.TodaySportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class HostGuideActivityTest {

    /** The first visit of today's sport opens the guide: each page's tap turns to the next, the last one closes it. */
    @Test
    public void firstSportVisitShowsTheGuidePageByPage() throws Exception {
        // Starts from a reset server so this test's requests begin from a known state.
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        // the step counter the home started, bound before its first upload (whose answer asks the screen to reload quietly)
        TodayStepService counter = Robolectric.buildService(TodayStepService.class, sport.counterStart).create().get();
        // Makes any bindService for TodayStepService receive this counter's binder, so the sport
        // screens connect to the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class), counter.onBind(sport.counterStart));
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true); // assessed
        RouteNavigator.openPath(sport.home, "/base/sports");
        // The route only records an intent on the home; building the activity from that intent is
        // what runs the sport screen's setup.
        TodaySportActivity today = Robolectric.buildActivity(TodaySportActivity.class, shadowOf(sport.home).getNextStartedActivity()).setup().get();
        Intent[] guide = {null};
        // Other activities may start first, so recorded intents are taken one by one and only the
        // one naming the guide is kept; the one-element array lets the lambda store it.
        JjSplashActivityTest.await(() -> {
            Intent next = shadowOf(today).getNextStartedActivity();
            if (next != null && HostGuideActivity.class.getName().equals(next.getComponent().getClassName())) guide[0] = next;
            return guide[0] != null;
        });

        HostGuideActivity screen = Robolectric.buildActivity(HostGuideActivity.class, guide[0]).setup().get();
        // Creating the guide screen has already cleared the need-guide flag.
        assertFalse(SettingData.getInstance().isNeedHomeGuide());
        ViewPager pages = ((UltraViewPager) screen.findViewById(R.id.ultra_viewpager)).getViewPager();
        assertEquals(3, pages.getAdapter().getCount());
        FragmentPagerAdapter guidePages = (FragmentPagerAdapter) pages.getAdapter();
        // Tapping the view of page index page-1 should move the pager to index page: the first
        // pass taps item 0 and expects 1, the second taps item 1 and expects 2.
        for (int page = 1; page <= 2; page++) {
            guidePages.getItem(page - 1).getView().performClick();
            // Runs queued main-thread work so the page change has taken effect before the current
            // item is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(page, pages.getCurrentItem());
        }
        // The third and last page's tap finishes the screen instead of turning the page.
        guidePages.getItem(2).getView().performClick();
        assertTrue(screen.isFinishing());
    }
}
