/*
 * Drives the article screens from the main activity and compares what their lists show with the
 * stub server's article data. Each test opens a screen through a MainActivity call or a click and
 * lets simulated time pass. It reads the list of the visible pager page with shownList, taps a
 * row, and checks the detail screen's title, header text and sharing. The expected lists come from
 * the server part itself, so counts and titles follow whatever articles it holds.
 */
package com.velbelix.gjyunyingw.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mellaza.gjyyw.dsj.DsjActivity;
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
import stubserver.parts.Modules;

/** MainActivity.toKepu: the category tabs list the server's articles; one opens in detail and is shared. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private Modules server;
    private Phone phone;

    @Before
    public void setUp() {
        Server.start();
        server = Server.reset().part(Modules.class);
        phone = new Phone();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Asks the pager's FragmentPagerAdapter for the fragment at the current index and searches
     * that fragment's view for articles_rlv. The page must already be shown and laid out, which is
     * why tests run simulated time after setCurrentItem.
     */
    private static RecyclerView shownList(Activity a) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.articles_rlv);
    }

    @Test
    public void aCategoryListsItsArticlesAndOneOpensAndIsShared() {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toKepu();
        // Two seconds let the activity started by toKepu come up and load its articles.
        Activity articles = phone.run(Duration.ofSeconds(2));
        assertTrue(articles instanceof ArticlesActivity);

        ((ViewPager) articles.findViewById(R.id.view_pager)).setCurrentItem(2);
        // After switching to the third tab (index 2), one second lets its page load; the server's
        // articles for that category id give the expected row count.
        phone.run(Duration.ofSeconds(1));
        RecyclerView list = shownList(articles);
        List<Map<String, Object>> expected = server.articles("590914691006464");
        assertEquals(expected.size(), list.getAdapter().getItemCount());

        // The second row (index 1) is tapped, so the detail screen is compared with
        // expected.get(1).
        list.getChildAt(1).performClick();
        Activity details = phone.run(Duration.ofSeconds(1));

        assertTrue(details instanceof ArticlesDetailsActivity);
        assertEquals(expected.get(1).get("title"), text(details, R.id.articles_details_title));
        assertEquals("科普知识详情", text(details, R.id.title_bar_text));
        details.findViewById(R.id.qr_code).performClick();
        // The share button starts a chooser; the real share intent is the chooser's EXTRA_INTENT,
        // whose text must be the article link ending in that article's id.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.app.example/h5/article/" + expected.get(1).get("id"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void greatEventsAndPolicyFilesListTheirOwnArticlesAndGreatEventsAreNotShared() {
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toDsjList();
        Activity dsj = phone.run(Duration.ofSeconds(2));
        assertTrue(dsj instanceof DsjActivity);

        // The events page is the one shown first on this screen; its count and first title must
        // match the server's "dsj" articles.
        RecyclerView events = shownList(dsj);
        assertEquals(server.articles("dsj").size(), events.getAdapter().getItemCount());
        events.getChildAt(0).performClick();
        Activity details = phone.run(Duration.ofSeconds(1));
        assertEquals(server.articles("dsj").get(0).get("title"), text(details, R.id.articles_details_title));
        assertEquals("大事纪详情", text(details, R.id.title_bar_text));
        // Any visibility other than VISIBLE passes, because event details do not offer sharing.
        assertTrue(details.findViewById(R.id.qr_code).getVisibility() != android.view.View.VISIBLE);
        // The details are closed and time is run so the pager screen is on top again before its
        // other tab is used.
        details.finish();
        phone.run(Duration.ofMillis(300));

        ((ViewPager) dsj.findViewById(R.id.view_pager)).setCurrentItem(0);
        // Page index 0 holds the policy files, whose first row is checked against the server's
        // "zcwj" articles.
        phone.run(Duration.ofSeconds(1));
        RecyclerView files = shownList(dsj);
        files.getChildAt(0).performClick();
        assertEquals(server.articles("zcwj").get(0).get("title"), text(phone.run(Duration.ofSeconds(1)), R.id.articles_details_title));
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose text equals the
     * given string, or null if none does. contentEquals compares the characters of any
     * CharSequence, so styled text still matches.
     */
    private static android.view.View withText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void anArticleOfTheHomeFeedOpensInDetail() {
        Activity main = phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(2));
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // Scrolling to the last item and running half a second gets rows further down the feed
        // laid out before the search.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        phone.run(Duration.ofMillis(500));
        // The expected article is the fourth entry of the Mellaza part's list, reached through
        // Server.start().
        Map<String, Object> article = Server.start().part(stubserver.parts.Mellaza.class).articles.get(3);
        android.view.View row = withText(feed, (String) article.get("title"));
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        row.performClick();
        Activity details = phone.run(Duration.ofSeconds(1));

        assertTrue(details instanceof ArticlesDetailsActivity);
        assertEquals(article.get("title"), text(details, R.id.articles_details_title));
        // The view count is expected as the plain decimal form of clickTimes.
        assertEquals(String.valueOf(article.get("clickTimes")), text(details, R.id.articles_details_views));
        assertEquals("孕育健康小知识。", text(details, R.id.articles_details_content));
    }
}
