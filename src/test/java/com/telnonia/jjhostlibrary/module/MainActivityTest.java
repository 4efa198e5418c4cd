package com.telnonia.jjhostlibrary.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.baselib.widget.tablayout.CommonTabLayout;
import com.velbelix.gjyunyingw.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // the SDK's splash refuses screens under 480x800 px
public class MainActivityTest {

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The first view under {@code root} with that id whose text (if given) matches. */
    private static View find(View root, int id, String text) {
        if (root.getId() == id && (text == null || text.contentEquals(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps a row half a second after the last tap (the home drops faster taps, timed by the wall clock). */
    private static void tap(View v) throws InterruptedException {
        Thread.sleep(510);
        v.performClick();
    }

    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName().replace("com.telnonia.", "");
    }

    /** The host main the SDK's start reaches: its tab bar over the home page, whose rows open their routes; the extras it handles. */
    @Test
    public void homeRowsOpenTheirRoutes() throws Exception {
        Phone phone = new Phone();
        MainActivity main = JjSplashActivityTest.hostMain(phone);
        assertEquals(2, ((CommonTabLayout) main.findViewById(R.id.ct_common_tab_layout)).getTabCount());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        RecyclerView home = main.findViewById(R.id.recyclerView);
        JjSplashActivityTest.await(() -> {
            layout(home);
            return find(home, R.id.ll_weight, null) != null;
        });
        tap(find(home, R.id.ll_weight, null));
        assertEquals("lsweight.WeightHomeActivity", opened(main));
        tap(find(home, R.id.ll_food, null)); // no eating habits yet: their questions first
        assertEquals("healthService.serviceitem.food.HsFoodHabitActivity", opened(main));

        String[][] checks = {{"体温", "temp.activity.TempActivity"}, {"血压", "healthService.serviceitem.HsBloodPressureActivity"},
                {"血糖", "healthService.serviceitem.HsBloodSugarActivity"}};
        for (String[] check : checks) {
            View name = find(home, R.id.tv_name, check[0]);
            while (!(name.getParent() instanceof RecyclerView)) name = (View) name.getParent();
            tap(name);
            assertEquals(check[0], check[1], opened(main));
        }

        // what the SDK's other screens ask of the host main: the SMS login, then leaving the SDK
        ActivityController<? extends Activity> screen = phone.stack.stream().filter(c -> c.get() == main).findFirst().get();
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("toLogin", true));
        assertEquals("usercenter.login.UcVerificationCodeLoginActivity", opened(main));
        screen.newIntent(new Intent(main, MainActivity.class).putExtra("exitApp", true));
        assertTrue(main.isFinishing());
    }
}
