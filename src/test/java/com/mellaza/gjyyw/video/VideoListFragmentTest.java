/*
 * Exercises the paged video lists against the stub server's Mellaza part. The first test opens the
 * lecture list, pulls up until the server's items run out and pulls down to reload the first page.
 * It then taps a row and checks that the video info screen is started. The second test reaches the
 * epidemic category from its home title, pages it once and plays its last row. Each pull is
 * followed by phone.run so the request and the list update finish before rows are counted.
 */
package com.mellaza.gjyyw.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.fangyi.FangyiActivity;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;
import com.velbelix.gjyunyingw.module.video.VODInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Server;
import stubserver.parts.Mellaza;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class VideoListFragmentTest {
    @Before
    public void server() {
        // Resets before each test so both lists page from their first page with the stub's default
        // catalogue.
        Server.reset();
    }

    /**
     * Counts rows through the Epoxy adapter, which holds every loaded item whether or not it is on
     * screen.
     */
    private static int count(EpoxyRecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void lectureListPagesOnPullUpStartsAgainOnPullDownAndOpensAVideo() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toVodList();
        phone.run(Duration.ofSeconds(3));
        EpoxyRecyclerView list = main.findViewById(R.id.vod_rlv);
        // The list's parent is the pull-to-refresh container that Ui.pull drags. false pulls up
        // for the next page, and true pulls down to refresh.
        View refresh = (View) list.getParent();
        assertEquals(Mellaza.PAGE_SIZE, count(list));
        Ui.pull(refresh, false);
        phone.run(Duration.ofSeconds(2));
        assertEquals(2 * Mellaza.PAGE_SIZE, count(list));
        Ui.pull(refresh, false);
        phone.run(Duration.ofSeconds(2));
        Ui.pull(refresh, false);
        phone.run(Duration.ofSeconds(2));
        // 13 is not a multiple of the page size here, since two pages fit within it, so the
        // server's last page came back short.
        assertEquals(13, count(list));
        Ui.pull(refresh, true);
        phone.run(Duration.ofSeconds(2));
        // A pull-down drops the extra pages and reloads only the first.
        assertEquals(Mellaza.PAGE_SIZE, count(list));

        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        // The start is read from the application's queue of started activities, so no clock run is
        // needed after the click.
        Intent play = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(VODInfoActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void epidemicTitleOpensItsOwnCategoryWhichPagesAndPlays() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        // Tapping the category title on the home recycler opens FangyiActivity, which hosts its
        // own vod_rlv list.
        Ui.tap(main.findViewById(R.id.recycler_view), "孕婴防疫知识");
        phone.run(Duration.ofSeconds(3));
        EpoxyRecyclerView list = phone.top().findViewById(R.id.vod_rlv);
        assertEquals(FangyiActivity.class, phone.top().getClass());
        assertEquals(Mellaza.PAGE_SIZE, count(list));
        Ui.pull((View) list.getParent(), false);
        phone.run(Duration.ofSeconds(2));
        // One pull-up brings this category to 7 rows, so position 6 is its last row.
        assertEquals(7, count(list));
        ((ViewGroup) list.findViewHolderForAdapterPosition(6).itemView).getChildAt(0).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals(VODInfoActivity.class, phone.top().getClass());
        // The info screen receives the video's name in the "name" extra.
        assertEquals("发热时怎么办", phone.top().getIntent().getStringExtra("name"));
    }
}
