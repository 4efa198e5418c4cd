package com.mellaza.gjyyw.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.mellaza.gjyyw.Gestures;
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
        Server.reset();
    }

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
        View refresh = (View) list.getParent();
        assertEquals(Mellaza.PAGE_SIZE, count(list));
        Gestures.pull(refresh, false);
        phone.run(Duration.ofSeconds(2));
        assertEquals(2 * Mellaza.PAGE_SIZE, count(list));
        Gestures.pull(refresh, false);
        phone.run(Duration.ofSeconds(2));
        Gestures.pull(refresh, false);
        phone.run(Duration.ofSeconds(2));
        assertEquals(13, count(list));
        Gestures.pull(refresh, true);
        phone.run(Duration.ofSeconds(2));
        assertEquals(Mellaza.PAGE_SIZE, count(list));

        ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        Intent play = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(VODInfoActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void epidemicListLoadsItsOwnCategoryAndTheNextPage() {
        Phone phone = new Phone();
        phone.start(new Intent(phone.app, FangyiActivity.class));
        EpoxyRecyclerView list = phone.top().findViewById(R.id.vod_rlv);
        assertEquals(Mellaza.PAGE_SIZE, count(list));
        Gestures.pull((View) list.getParent(), false);
        phone.run(Duration.ofSeconds(2));
        assertEquals(7, count(list));
    }
}
