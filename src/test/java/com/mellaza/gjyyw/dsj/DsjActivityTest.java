/*
 * Reaches the great-events screen through the home feed. The feed is scrolled to its end, the
 * section's title is tapped, and "查看更多" then opens the screen. The test checks that the first tab
 * is the policy-documents tab, that the pager starts on its second page, that this page's fragment
 * was created with type 1, and that back returns to the main screen.
 */
package com.mellaza.gjyyw.dsj;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mellaza.gjyyw.Ui;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DsjActivityTest {

    @Test
    public void greatEventsTabsMoreOpensPolicyAndGreatEventsOnGreatEvents() {
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // A RecyclerView only creates rows near the visible area, so scrolling to the last
        // position and running 500 ms makes the lower rows exist before Ui.tap searches the feed
        // for their text.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        phone.run(Duration.ofMillis(500));
        Ui.tap(feed, "大事纪");
        phone.run(Duration.ofSeconds(1));
        Ui.tap(feed, "查看更多");
        Activity dsj = phone.run(Duration.ofSeconds(2));
        assertEquals(DsjActivity.class, dsj.getClass());
        TabLayout tabs = dsj.findViewById(R.id.tab_layout);
        assertEquals("政策文件", tabs.getTabAt(0).getText().toString());
        ViewPager pager = dsj.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // getItem(1) asks the adapter for page one's fragment, and its "type" argument must be 1,
        // matching the page the pager opened on.
        assertEquals(1, ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireArguments().getInt("type"));
        dsj.findViewById(R.id.title_bar_back).performClick();
        assertEquals(main, phone.run(Duration.ofMillis(200)));
    }
}
