package com.mellaza.gjyyw.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.risk.RiskActivity;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;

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
public class HomeFragmentTest {
    private Mellaza server;

    @Before
    public void server() {
        server = Server.reset().part(Mellaza.class);
    }

    @Test
    public void feedShowsTheServersSectionsRefreshesOnPullAndItsTilesOpenTheirScreens() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        EpoxyRecyclerView feed = main.findViewById(R.id.recycler_view);
        // banner, epidemic banner, nine-grid, epidemic title + 4 videos, housekeeping title + row, green title + view,
        // committees, lecture title + 4 videos, expert title + carousel, article tabs + 4 articles + more
        assertEquals(26, feed.getAdapter().getItemCount());

        server.articles.subList(1, server.articles.size()).clear();
        Ui.pull((View) feed.getParent(), true);
        phone.run(Duration.ofSeconds(3));
        assertEquals(23, feed.getAdapter().getItemCount());

        main.findViewById(R.id.fengxianpinggu).performClick();
        phone.run(Duration.ofSeconds(1));
        assertEquals(RiskActivity.class, phone.top().getClass());
    }
}
