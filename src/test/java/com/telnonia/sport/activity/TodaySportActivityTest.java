/*
 * Robolectric tests of today's sport screen, opened by the /base/sports route after SportStart
 * signs the SDK in. The first two tests give 150 steps in one slot, either through the counter or
 * straight to the stub server. They check live steps, segment rows, the kept chart choice, the
 * history link, the guide and the valid-sport tip. The last two use today() to open the power
 * guide and the how-to guide. shown() reads views of the latest dialog only while that dialog is
 * showing, so a closed dialog reads as null.
 */
package com.telnonia.sport.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.jjhostlibrary.module.JjSplashActivityTest;
import com.telnonia.router.RouteNavigator;
import com.telnonia.sport.SportStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
public class TodaySportActivityTest {

    @Test
    public void todayShowsLiveStepsAndValidSportKeepsTheChartChoiceAndOpensHistory() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        sport.count(app, 8000, 8150); // one 2-minute slot of 150 steps: valid sport
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true); // assessed
        RouteNavigator.openPath(sport.home, "/base/sports");
        Intent opened = shadowOf(sport.home).getNextStartedActivity();
        TodaySportActivity today = Robolectric.buildActivity(TodaySportActivity.class, opened).setup().get();

        TextView steps = today.findViewById(R.id.text_steps);
        // Live steps arrive asynchronously, so the text is polled for 8150 - 8000 = 150.
        JjSplashActivityTest.await(() -> "150".equals(steps.getText().toString()));
        RecyclerView segments = today.findViewById(R.id.listview);
        // The adapter is set only once data loads, so it may be null at first; one slot gives one
        // row.
        JjSplashActivityTest.await(() -> segments.getAdapter() != null && segments.getAdapter().getItemCount() == 1);
        // Rows exist only after layout, so the list is measured and laid out by hand.
        segments.measure(0, 0);
        segments.layout(0, 0, 1080, 2000);
        assertEquals("150", ((TextView) segments.getChildAt(0).findViewById(R.id.stepscount)).getText().toString());

        // The bar chart choice must outlast the screen: a fresh activity from the same intent
        // shows the bar chart and hides the line chart.
        today.findViewById(R.id.tv_bar_chart).performClick();
        TodaySportActivity again = Robolectric.buildActivity(TodaySportActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.barChart).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lineChart).getVisibility());

        again.findViewById(R.id.tv_history).performClick();
        assertEquals(SportHistoryActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTheGuideTheValidSportIsTippedAndItsStatisticsShown() throws Exception {
        Server server = Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        // the counter bound but not counting (an upload of its would ask the screen to reload without tips); the day's slot of 150 steps on the server
        com.telnonia.sport.TodayStepService counter = Robolectric.buildService(com.telnonia.sport.TodayStepService.class, sport.counterStart).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, com.telnonia.sport.TodayStepService.class), counter.onBind(sport.counterStart));
        // Posts the day's data straight to the stub server with the account's token header, so the
        // screen's only data is this 150-step slot.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.url() + "cloudservice/jjsport/uploadsportdata").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("_token", new net.grandcentrix.tray.AppPreferences(app).getString("userToken", ""));
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(("{\"mdate\":\"" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())
                + "\",\"sportstr\":\"150\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // A 200 answer means the server took the record before the screen asks for it.
        assertEquals(200, post.getResponseCode());
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true);
        RouteNavigator.openPath(sport.home, "/base/sports");
        Intent opened = shadowOf(sport.home).getNextStartedActivity();
        TodaySportActivity first = Robolectric.buildActivity(TodaySportActivity.class, opened).setup().get();
        // The first visit starts the guide activity; the test waits until that start is recorded.
        JjSplashActivityTest.await(() -> shadowOf(first).peekNextStartedActivity() != null); // the guide, on the first visit
        // A second build from the same intent is the next visit, where the tip dialog appears.
        Robolectric.buildActivity(TodaySportActivity.class, opened).setup();
        JjSplashActivityTest.await(() -> shown(R.id.iv_tips) != null);
        // Tapping the tip's description opens the statistics dialog, whose title and step count
        // are checked next.
        shown(R.id.tv_desc).performClick();
        JjSplashActivityTest.await(() -> shown(R.id.tv_sure) != null);
        assertEquals("恭喜您！", ((TextView) shown(R.id.tv_title)).getText().toString());
        assertEquals("150", ((TextView) shown(R.id.stepscount)).getText().toString());
    }

    @Test
    public void powerGuideOpensTheAppsAutoStartThenItsBatterySettings() throws Exception {
        TodaySportActivity today = today();
        today.findViewById(R.id.tv_power).performClick();
        // The power guide opens as SportDescriptionForm, built from the recorded start.
        SportDescriptionForm guide = Robolectric.buildActivity(SportDescriptionForm.class, shadowOf(today).getNextStartedActivity()).setup().get();
        guide.findViewById(R.id.tv_go).performClick();
        // The button on the first page opens this app's details settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // a repeated tap is taken after the first one's frame
        guide.findViewById(R.id.tv_go).performClick();
        assertEquals(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
    }

    @Test
    public void howGuideTurnsThreePagesAndTheLastOneClosesIt() throws Exception {
        TodaySportActivity today = today();
        today.findViewById(R.id.tv_how).performClick();
        // Idling lets the guide dialog show before its views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) shown(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog's frame lays out the pages
        for (int i = 0; i < pages.getChildCount(); i++) // only the last page shows its button
            if (pages.getChildAt(i).findViewById(R.id.tv_know).getVisibility() == View.VISIBLE) pages.getChildAt(i).findViewById(R.id.tv_know).performClick();
        // The last page's button closes the dialog, so shown no longer finds the pager.
        assertEquals(null, shown(R.id.viewPager));
    }

    /** That view of the dialog showing, or null. */
    /** Today's sport of a member with a health plan, opened from the host home, the counter at 10 steps. */
    private static TodaySportActivity today() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        // The counter reads 8010 - 8000 = 10 steps.
        sport.count(app, 8000, 8010);
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true);
        RouteNavigator.openPath(sport.home, "/base/sports");
        return Robolectric.buildActivity(TodaySportActivity.class, shadowOf(sport.home).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns null when no dialog was shown or the latest one is closed, so a dismissed dialog's
     * old views are never returned.
     */
    private static View shown(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }
}
