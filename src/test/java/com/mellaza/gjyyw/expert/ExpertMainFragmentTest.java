/*
 * Opens the expert list from the feed's "专家" title and checks it against the freshly reset stub
 * server. The list must hold three experts, and clicking the second row must open a detail screen
 * showing that expert's name and title. The test then finishes the detail screen and checks that
 * the list's join button opens the web view with the expert sign-up address in its "path" extra.
 */
package com.mellaza.gjyyw.expert;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellaza.gjyyw.Ui;
import com.mellaza.gjyyw.home.WebviewActivity;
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
public class ExpertMainFragmentTest {

    @Test
    public void expertsTitleListsTheServersExpertsAndOneOpensHerDetails() {
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        phone.run(Duration.ofMillis(500));
        Ui.tap(feed, "专家");
        Activity list = phone.run(Duration.ofSeconds(2));
        assertEquals(ExpertMainActivity.class, list.getClass());
        RecyclerView experts = list.findViewById(R.id.expertRecycler);
        // The count must match the experts the reset stub server returns.
        assertEquals(3, experts.getAdapter().getItemCount());
        // Position 1 is the second row, and findViewHolderForAdapterPosition only returns a holder
        // for a row that is already laid out.
        experts.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity info = phone.run(Duration.ofSeconds(1));
        assertEquals("陈静", ((TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals("儿科教授", ((TextView) info.findViewById(R.id.title)).getText().toString());

        // Finishing the detail screen puts the list back on top, so the join click lands on it and
        // the next run returns the web view.
        info.finish();
        list.findViewById(R.id.shenqingjiaru).performClick();
        WebviewActivity page = (WebviewActivity) phone.run(Duration.ofSeconds(1));
        assertEquals("http://www.portal.example/front/expert/toAddH5", page.getIntent().getStringExtra("path"));
    }
}
