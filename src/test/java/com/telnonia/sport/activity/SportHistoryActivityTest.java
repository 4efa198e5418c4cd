/*
 * Robolectric tests of the step history screen, opened from the host home after 140 steps are
 * counted in one slot. The first test checks the week's valid steps, the two rows of the bests
 * list and the month view. The second follows a bests row to that day's detail, then follows its
 * answer link through the SDK's link entry to a web page. Each screen is built from the intent the
 * one before it recorded, because Robolectric only records starts.
 */
package com.telnonia.sport.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.activity.JjJumpPointActivity;
import com.telnonia.baselib.activity.web.WebViewActivity;
import com.telnonia.baselib.utils.WebUrls;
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
public class SportHistoryActivityTest {

    @Test
    public void stepHistoryFromTheHomeShowsTheWeeksValidStepsAndBests() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        sport.count(app, 500, 640); // 140 steps in one slot: valid sport
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true);
        // Opened with 0, the history shows the week's figures first; the month view is tested
        // later.
        RouteNavigator.openStepAndGainHistory(sport.home, 0);
        Intent opened = shadowOf(sport.home).getNextStartedActivity();
        SportHistoryActivity history = Robolectric.buildActivity(SportHistoryActivity.class, opened).setup().get();

        TextView valid = history.findViewById(R.id.alleffectsteps);
        // The figures load asynchronously, so the total is polled until it reads 140.
        JjSplashActivityTest.await(() -> "140".equals(valid.getText().toString()));
        RecyclerView bests = history.findViewById(R.id.listview);
        // A single day of steps gives two rows in the bests list.
        assertEquals(2, bests.getAdapter().getItemCount());
        // Switching to the month relabels the statistics. The total stays 140 because today falls
        // in both the week and the month.
        history.findViewById(R.id.mounthmenu).performClick();
        assertEquals("月统计", ((TextView) history.findViewById(R.id.statisticsname)).getText().toString());
        assertEquals("140", valid.getText().toString());
    }

    @Test
    public void bestDayRowOpensThatDaysSport() throws Exception {
        Server.reset();
        Application app = RuntimeEnvironment.getApplication();
        SportStart sport = new SportStart(app);
        sport.count(app, 500, 640);
        SettingData.getInstance().getCurrentAccount().getUserInfo().setHealthPlanStatus(true);
        RouteNavigator.openStepAndGainHistory(sport.home, 0);
        SportHistoryActivity history = Robolectric.buildActivity(SportHistoryActivity.class, shadowOf(sport.home).getNextStartedActivity()).setup().get();
        RecyclerView bests = history.findViewById(R.id.listview);
        // The list is polled until both rows are there, then laid out by hand so that row 0 exists
        // as a child view.
        JjSplashActivityTest.await(() -> bests.getAdapter().getItemCount() == 2);
        bests.measure(0, 0);
        bests.layout(0, 0, 1080, 1000);
        // The first row opens its day, which here is today.
        bests.getChildAt(0).performClick();

        Intent opened = shadowOf(history).getNextStartedActivity();
        SportHistoryInfoActivity day = Robolectric.buildActivity(SportHistoryInfoActivity.class, opened).setup().get();
        assertEquals("今天", ((TextView) day.findViewById(R.id.sportTitle)).getText().toString());
        JjSplashActivityTest.await(() -> "140".equals(((TextView) day.findViewById(R.id.effect_steps)).getText().toString()));
        RecyclerView segments = day.findViewById(R.id.listview);
        // The one slot of steps gives one segment row.
        JjSplashActivityTest.await(() -> segments.getAdapter().getItemCount() == 1);
        assertEquals("140", ((TextView) day.findViewById(R.id.text_steps)).getText().toString());

        day.findViewById(R.id.answerquestions).performClick(); // its link reaches the SDK's link entry, which opens the page
        Intent link = shadowOf(day).getNextStartedActivity();
        // The link's intent is implicit, so the package manager resolves it to the SDK's link
        // entry activity, and an explicit copy is built from that class.
        Intent entry = new Intent(link).setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(link, 0).activityInfo.name));
        JjJumpPointActivity jump = Robolectric.buildActivity(JjJumpPointActivity.class, entry).setup().get();
        Intent page = shadowOf(jump).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The entry opens WebViewActivity with the confused-answer page URL built by WebUrls.
        assertEquals(WebUrls.buildUrl(WebUrls.confusedAnswerPath), page.getStringExtra("url"));
    }
}
