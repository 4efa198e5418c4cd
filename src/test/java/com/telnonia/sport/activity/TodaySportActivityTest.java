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
        JjSplashActivityTest.await(() -> "150".equals(steps.getText().toString()));
        RecyclerView segments = today.findViewById(R.id.listview);
        JjSplashActivityTest.await(() -> segments.getAdapter() != null && segments.getAdapter().getItemCount() == 1);
        segments.measure(0, 0);
        segments.layout(0, 0, 1080, 2000);
        assertEquals("150", ((TextView) segments.getChildAt(0).findViewById(R.id.stepscount)).getText().toString());

        today.findViewById(R.id.tv_bar_chart).performClick();
        TodaySportActivity again = Robolectric.buildActivity(TodaySportActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.barChart).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.lineChart).getVisibility());

        again.findViewById(R.id.tv_history).performClick();
        assertEquals(SportHistoryActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
