/*
 * Robolectric tests that open lectures from the course list and check VODInfoActivity: its title,
 * the video id in PolyvVideoView, the review tab and the related tab. setUp takes the first
 * course's lectures from the stub server and gives lecture 0 one review, lecture 1 two and lecture
 * 2 none. The review counts asserted later therefore tell which lecture is showing. tab() reaches
 * a list inside a pager page through the pager's adapter.
 */
package com.velbelix.gjyunyingw.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.Server;
import stubserver.parts.Mellaza;
import stubserver.parts.Modules;

/** The lecture list (tab 1) opens a lecture: it plays, its reviews and related lectures show; a related one plays next. */
@RunWith(RobolectricTestRunner.class)
public class VODInfoActivityTest {
    private Phone phone;
    /**
     * Lectures of the first entry in the courses map's iteration order; each map carries at least
     * name and id.
     */
    private List<Map<String, Object>> lectures;

    @Before
    public void setUp() {
        Server.start();
        Server s = Server.reset();
        lectures = s.part(Mellaza.class).courses.values().iterator().next();
        Modules modules = s.part(Modules.class);
        modules.assess(id(0), "小雨妈妈", "讲得很清楚");
        modules.assess(id(1), "豆豆爸爸", "很实用");
        modules.assess(id(1), "乐乐妈妈", "收藏了");
        phone = new Phone();
    }

    private long id(int i) {
        // The id arrives as some Number, so it is widened with longValue rather than cast to Long.
        return ((Number) lectures.get(i).get("id")).longValue();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static RecyclerView tab(Activity a, int index, int list) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // getView is null until that page's fragment has created its view, so this works only for
        // pages the pager has already built.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(list);
    }

    @Test
    public void aLectureOfTheListPlaysWithItsReviewsAndRelatedLectures() throws InterruptedException {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toVodList();
        phone.run(Duration.ofSeconds(2));
        // Finds the lecture name's TextView, then the loop climbs to the first ancestor with a
        // click listener, which is taken as the row.
        View row = withText(main.getWindow().getDecorView(), (String) lectures.get(0).get("name"));
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Activity vod = phone.run(Duration.ofSeconds(2));

        assertTrue(vod instanceof VODInfoActivity);
        assertEquals(lectures.get(0).get("name"), ((TextView) vod.findViewById(R.id.vod_title)).getText().toString());
        PolyvVideoView player = vod.findViewById(R.id.polyv_video_view);
        // The player is expected to hold video/<id>.mp4 for the lecture shown.
        assertEquals("video/" + id(0) + ".mp4", player.getCurrentVid());
        RecyclerView reviews = tab(vod, 0, R.id.vod_comment_rlv);
        assertEquals(1, reviews.getAdapter().getItemCount());
        RecyclerView related = tab(vod, 1, R.id.vod_recommend_rlv);
        // Related lectures are all of the course but the one playing, one fewer than the list.
        assertEquals(lectures.size() - 1, related.getAdapter().getItemCount());

        ((ViewPager) vod.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Running after switching to the related page lets its rows be laid out before
        // getChildAt(0) is used.
        phone.run(Duration.ofMillis(500));
        // Without lecture 0 the related list starts with lecture 1, so its first row plays lecture
        // 1, and its two reviews replace the one.
        related.getChildAt(0).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals(lectures.get(1).get("name"), ((TextView) vod.findViewById(R.id.vod_title)).getText().toString());
        assertEquals("video/" + id(1) + ".mp4", player.getCurrentVid());
        assertEquals(2, reviews.getAdapter().getItemCount());

        Thread.sleep(1000); // the related list takes one tap a second, on the wall clock
        // With lecture 1 playing, the test expects related rows lecture 0, lecture 2 and so on, so
        // position 1 is lecture 2. Scrolling first makes findViewHolderForAdapterPosition find a
        // holder rather than null.
        related.scrollToPosition(1);
        phone.run(Duration.ofMillis(500));
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals("video/" + id(2) + ".mp4", player.getCurrentVid());
        // Lecture 2 was given no reviews, so the review list empties.
        assertEquals(0, reviews.getAdapter().getItemCount());
    }

    @Test
    public void theCourseListStartedDirectlyPlaysACourse() {
        // VODListActivity started on its own; the first row's title is read before its play button
        // is tapped.
        Activity list = phone.start(new Intent(phone.app, VODListActivity.class));
        RecyclerView courses = list.findViewById(R.id.vod_rlv);
        String first = ((TextView) courses.getChildAt(0).findViewById(R.id.vod_list_title)).getText().toString();
        assertTrue(courses.getAdapter().getItemCount() > 1);
        courses.getChildAt(0).findViewById(R.id.vod_list_play).performClick();
        Activity vod = phone.run(Duration.ofSeconds(1));
        assertTrue(vod instanceof VODInfoActivity);
        // Only the start of the title is compared with the list row.
        assertTrue(((TextView) vod.findViewById(R.id.vod_title)).getText().toString().startsWith(first));
    }

    @Test
    public void theCourseListFragmentStartedDirectlyPlaysACourse() {
        androidx.appcompat.app.AppCompatActivity host = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        VODListFragment list = new VODListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Two seconds let the fragment load its course list before rows are read.
        phone.run(Duration.ofSeconds(2));
        RecyclerView courses = list.requireView().findViewById(R.id.vod_rlv);
        assertTrue(courses.getAdapter().getItemCount() > 1);
        String first = ((TextView) courses.getChildAt(0).findViewById(R.id.vod_list_title)).getText().toString();
        courses.getChildAt(0).findViewById(R.id.vod_list_play).performClick();
        Activity vod = phone.run(Duration.ofSeconds(1));
        assertTrue(vod instanceof VODInfoActivity);
        assertTrue(((TextView) vod.findViewById(R.id.vod_title)).getText().toString().startsWith(first));
    }
}
