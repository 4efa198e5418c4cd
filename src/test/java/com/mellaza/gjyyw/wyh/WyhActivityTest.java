package com.mellaza.gjyyw.wyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class WyhActivityTest {
    @Before
    public void server() {
        Server.reset();
    }

    @Test
    public void childcareTileShowsItsCommitteeAndItsCouncilAndMemberUnits() {
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        main.findViewById(R.id.tuoyuzhongxin).performClick();
        phone.run(Duration.ofSeconds(1));
        WyhActivity committee = (WyhActivity) phone.top();
        assertEquals("托育服务工作委员会", ((TextView) committee.findViewById(R.id.name)).getText().toString());

        committee.findViewById(R.id.huiyuandanwei).performClick();
        phone.run(Duration.ofSeconds(3));
        WyhDetailActivity units = (WyhDetailActivity) phone.top();
        ViewPager pager = units.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView members = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireView().findViewById(R.id.recycler_view);
        assertEquals(3, members.getAdapter().getItemCount());
        members.findViewHolderForAdapterPosition(0).itemView.performClick();
        phone.run(Duration.ofSeconds(1));
        assertTrue(phone.top() instanceof CommitteeActivity);
    }
}
