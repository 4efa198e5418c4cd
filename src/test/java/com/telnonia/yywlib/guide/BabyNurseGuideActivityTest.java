package com.telnonia.yywlib.guide;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.main.HomeActivity;
import com.telnonia.yywlib.main.MainActivityYYW;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class BabyNurseGuideActivityTest {

    /** Taps the page's own button, half a second after the last step (the guide drops faster taps). */
    private static void step(BabyNurseGuideActivity guide, int page) {
        YywTest.afterDoubleTap();
        Fragment f = guide.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getClass() == guidePages[page]).findFirst().get();
        f.getView().findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final Class<?>[] guidePages = {com.telnonia.yywlib.guide.fragment.NurseStartFragment.class, null, null,
            com.telnonia.yywlib.guide.fragment.BabyNameFragment.class, com.telnonia.yywlib.guide.fragment.BabyBirthFragment.class,
            com.telnonia.yywlib.guide.fragment.BabyHeightFragment.class, com.telnonia.yywlib.guide.fragment.BabyBirthInfoFragment.class,
            com.telnonia.yywlib.guide.fragment.BabyEndFragment.class};

    /** A user with no baby on record goes through the guide; its last page creates the baby and opens the baby's home. */
    @Test
    public void theGuideCreatesTheBabyAndOpensItsHome() {
        YywTest.start(JJyyw.State.Yyw);
        MainActivityYYW main = Robolectric.buildActivity(MainActivityYYW.class, YywTest.started.get(0)).setup().get();
        await(() -> YywTest.rows(main.findViewById(R.id.mRecyclerViewAct)) > 0);
        YywTest.afterDoubleTap();
        YywTest.click(main, R.id.ll_tab1);
        BabyNurseGuideActivity guide = next(main, BabyNurseGuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.viewPager);

        step(guide, 0);
        for (int i = 1; i < 3; i++) { // the carer pages, skipped from the title bar
            YywTest.afterDoubleTap();
            guide.findViewById(R.id.lib_tv_header_right).performClick();
        }
        assertEquals(3, pages.getCurrentItem());
        Fragment name = guide.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x.getClass() == guidePages[3]).findFirst().get();
        ((EditTextLay) name.getView().findViewById(R.id.ed_name)).setEditText("林小满");
        for (int page = 3; page < 7; page++) step(guide, page);
        assertEquals(7, pages.getCurrentItem());
        step(guide, 7);
        await(guide::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> baby = Server.start().part(Yywlib.class).state(YywTest.MOBILE).baby;
        assertEquals("林小满", baby.get("name"));
        assertEquals("male", baby.get("sex"));
    }
}
