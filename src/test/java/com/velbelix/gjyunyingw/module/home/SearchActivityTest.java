/*
 * Drives the search screen end to end against the test server: tapping the main screen's
 * binding_log view opens SearchActivity, search types a word and taps the button, and pullUp fakes
 * the drag that loads another page. Each step runs the phone's clock forward so the requests it
 * starts have answered before the asserts read the views.
 */
package com.velbelix.gjyunyingw.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.other.ArticlesDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Server;

/** Route home/search from the home title bar: a query lists the matching articles, pulling up loads more, one opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private Phone phone;

    /**
     * Server.start comes before reset so the server is up when reset clears what earlier tests
     * added. A fresh Phone per test carries no activities over from the last one.
     */
    @Before
    public void setUp() {
        Server.start();
        Server.reset();
        phone = new Phone();
    }

    private void search(Activity a, String word) {
        ((TextView) a.findViewById(R.id.search_input)).setText(word);
        a.findViewById(R.id.search_bt).performClick();
        // One second of phone time lets the search request answer and the list or the empty view
        // update.
        phone.run(Duration.ofSeconds(1));
    }

    /**
     * Sends one gesture with a shared down time: down at y 300, move to y 100 and up at y 20, all
     * at the layout's horizontal centre. The finger travels 280 pixels upward in 100 ms, as a
     * pull-up to load more.
     */
    private void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 20, 0));
        phone.run(Duration.ofSeconds(1));
    }

    @Test
    public void aQueryListsMatchesPageByPageAndOneOpens() {
        Activity main = phone.start(new Intent(phone.app, MainActivity.class));
        main.findViewById(R.id.binding_log).performClick();
        Activity search = phone.run(Duration.ofSeconds(1));
        assertTrue(search instanceof SearchActivity);

        // A word that matches no article should show the empty layout.
        search(search, "没有这样的文章");
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_nothing_layout).getVisibility());

        search(search, "科普文章");
        RecyclerView list = search.findViewById(R.id.articles_rlv);
        assertEquals(View.GONE, search.findViewById(R.id.search_nothing_layout).getVisibility());
        // The first page holds ten results and one pull-up adds ten more, so the count goes from
        // 10 to 20.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        // Lets the scroll to the last row take effect before the drag, so the list is at its
        // bottom when the pull begins.
        phone.run(Duration.ofMillis(300));
        pullUp(search.findViewById(R.id.refresh_layout));
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        phone.run(Duration.ofMillis(300));
        // The first row's title must begin with the query, and it becomes the expected title on
        // the details screen that the row opens.
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.home_knowledge_title)).getText().toString();
        assertTrue(title.startsWith("科普文章"));
        list.getChildAt(0).performClick();
        Activity details = phone.run(Duration.ofSeconds(1));
        assertTrue(details instanceof ArticlesDetailsActivity);
        assertEquals(title, ((TextView) details.findViewById(R.id.articles_details_title)).getText().toString());
    }
}
