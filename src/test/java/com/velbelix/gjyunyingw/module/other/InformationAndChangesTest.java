/*
 * Checks the policy article list and the two day-by-day change lists, each started from the main
 * screen that setUp opens. The lists are launched through the activities' actionStart helpers and
 * simulated time is run. Rows are then read either as an adapter count or as visible texts through
 * Taps. The h2000dp qualifier gives a tall screen, so more rows of these short lists are laid out
 * as child views.
 */
package com.velbelix.gjyunyingw.module.other;

import static com.velbelix.gjyunyingw.module.Taps.texts;
import static com.velbelix.gjyunyingw.module.Taps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.ChangeBean;
import com.velbelix.gjyunyingw.model.StateBean;
import com.velbelix.gjyunyingw.module.Taps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import stubserver.Server;

/** The policy article list with its paging, and the day-by-day change lists of pregnancy and of the first year. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InformationAndChangesTest {
    private Phone phone;
    /** The main screen, whose home feed opens these lists. */
    private Activity home;

    @Before
    public void setUp() {
        Server.start();
        Server.reset();
        // A fresh StateBean replaces the shared static one, because the first-year test adds a
        // birthday to it.
        BaseApp.stateBean = new StateBean();
        phone = new Phone();
        home = phone.start(new android.content.Intent(phone.app, com.velbelix.gjyunyingw.module.MainActivity.class));
    }

    /**
     * Sends a down, move and up from y 800 to y 100 at x 100 over 100 ms of event time. The test
     * then expects the refresh layout to be loading, as after a pull-up.
     */
    private void swipeUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void policyListShowsItsCategoryAndLoadingPastTheLastPageStops() {
        InformationActivity.actionStart(home, InformationActivity.QMLH);
        Activity list = phone.run(Duration.ofSeconds(2));
        assertEquals("孕期营养", ((TextView) list.findViewById(R.id.title_bar_text)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.information_rlv);
        // The first page holds three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        swipeUp(refresh);
        // Loading starts right after the swipe and has ended two seconds later. The count is still
        // 3, so loading past the last page adds nothing.
        assertTrue(refresh.isLoading());
        phone.run(Duration.ofSeconds(2));
        assertFalse(refresh.isLoading());
        assertEquals(3, rows.getAdapter().getItemCount());

        String title = ((TextView) rows.getChildAt(0).findViewById(R.id.information_title)).getText().toString();
        // The row is found by its title text and tapped through Taps.tapRow, which must leave the
        // article detail on top.
        Taps.tapRow(phone, withText(rows, title));
        assertTrue(phone.top() instanceof ArticlesDetailsActivity);
    }

    /**
     * Returns the index of the first child whose baby_change_today marker is visible, or -1 when
     * none is.
     */
    private static int todayRow(ViewGroup rows) {
        for (int i = 0; i < rows.getChildCount(); i++)
            if (rows.getChildAt(i).findViewById(R.id.baby_change_today).getVisibility() == View.VISIBLE) return i;
        return -1;
    }

    @Test
    public void pregnancyChangesListEachDayMarkTodayAndShowBabyOrFocusText() {
        // Gson reads this relaxed JSON (unquoted keys, single quotes) into three ChangeBean days,
        // each with a baby description and a focus text.
        List<ChangeBean> days = new Gson().fromJson("[{baby:{bb_desc:'胚胎着床'},focus:{content:'补充叶酸'}},"
                + "{baby:{bb_desc:'心管开始跳动'},focus:{content:'注意休息'}},{baby:{bb_desc:'神经管形成'},focus:{content:'避免感冒'}}]",
                new TypeToken<List<ChangeBean>>() {}.getType());
        // With arguments 2, 2, 1 the list shows one row per day labelled "0周+N天" for N = 1 to 3
        // with the baby text. The today label sits in the second row.
        BabyChangeActivity.actionStart(home, days, 2, 2, 1);
        ViewGroup rows = phone.run(Duration.ofSeconds(1)).findViewById(R.id.baby_change_rlv);
        assertEquals(List.of("0周+1天", "胚胎着床", "0周+2天", "心管开始跳动", "今天", "0周+3天", "神经管形成"), texts(rows));
        assertEquals(1, todayRow(rows));
        phone.top().finish();

        // With 3, 3, 2 the rows show the focus texts instead, and today moves to the third row
        // (index 2).
        BabyChangeActivity.actionStart(home, days, 3, 3, 2);
        rows = phone.run(Duration.ofSeconds(1)).findViewById(R.id.baby_change_rlv);
        assertTrue(texts(rows).containsAll(List.of("补充叶酸", "注意休息", "避免感冒")));
        assertEquals(2, todayRow(rows));
    }

    @Test
    public void firstYearChangesCountFromTheBirthdayAndMarkToday() {
        BaseApp.stateBean.getcBirthday().add("2026-01-01");
        List<String> changes = List.of("第一天", "第二天", "第三天", "第四天", "第五天");
        // With arguments 1 and 2, the first three of five changes are shown, the fourth is not,
        // and today is marked on the second row.
        YEBabyChangeActivity.actionStart(home, changes, 1, 2);
        ViewGroup rows = phone.run(Duration.ofSeconds(1)).findViewById(R.id.baby_change_rlv);
        List<String> shown = texts(rows);
        assertTrue(shown.containsAll(List.of("第一天", "第二天", "第三天")));
        assertFalse(shown.contains("第四天"));
        assertEquals(1, todayRow(rows));
    }
}
