/*
 * Robolectric tests that put DiscoverFragment into a bare AppCompatActivity, tap its tool tiles
 * and check what each opened page shows. Each test builds a Phone first, takes phone.run's result
 * as the activity the last tap opened, and takes phone.dialog() as the dialog now showing. Two
 * recursive helpers search a view tree depth first: withText finds a TextView by its exact text,
 * and wheel finds a NumberPicker, so the tests can reach dialog widgets without using ids.
 */
package com.velbelix.gjyunyingw.module.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.discover.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

/** The tools hub (started directly): each tile opens its tool. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Walks children in index order and returns the first match, or null. contentEquals compares
     * the characters of any CharSequence, so styled text such as a Spannable still matches the
     * plain string.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The same depth-first walk as withText, stopping at the first NumberPicker, so a dialog with
     * several wheels yields only the first.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Sets the cycle length through the picker dialog, then checks the due date and the elapsed
     * count computed from it.
     */
    @Test
    public void theDueDateFollowsTheCycleLength() {
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its tiles can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        host.findViewById(R.id.tools_edd).performClick();
        Activity edd = phone.run(Duration.ofMillis(500));
        assertTrue(edd instanceof EDDActivity);

        edd.findViewById(R.id.tools_edd_days).performClick();
        Dialog picker = phone.dialog();
        // The test expects wheel value 15 to read back as 30天 on the days field.
        wheel(picker.getWindow().getDecorView()).setValue(15);
        // The confirm button is found by its label 确定.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("30天", ((TextView) edd.findViewById(R.id.tools_edd_days)).getText().toString());
        edd.findViewById(R.id.tools_edd_test).performClick();

        assertEquals(View.VISIBLE, edd.findViewById(R.id.edd_test_layout).getVisibility());
        // For the 30-day cycle the due date is expected exactly 282 days after today, compared as
        // LocalDate's ISO text.
        assertEquals(LocalDate.now().plusDays(282).toString(), ((TextView) edd.findViewById(R.id.edd_date)).getText().toString());
        assertEquals("0周+0天", ((TextView) edd.findViewById(R.id.edd_days)).getText().toString());
    }

    /**
     * Opens the checkup table, then taps the vaccination tile on the same host; both pages show
     * their rows in data_rlv.
     */
    @Test
    public void theCheckupAndVaccinationTablesListTheBundledSchedules() {
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        host.findViewById(R.id.tools_table).performClick();
        Activity checkups = phone.run(Duration.ofMillis(500));
        androidx.recyclerview.widget.RecyclerView rows = checkups.findViewById(R.id.data_rlv);
        // Ten checkup rows and 22 vaccination rows are expected. getChildAt(1) is the second
        // laid-out row, not an adapter position, so this needs the list laid out from the top.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("孕11-13+6周", ((TextView) rows.getChildAt(1).findViewById(R.id.tools_week_range)).getText().toString());

        host.findViewById(R.id.tools_vaccination).performClick();
        Activity vaccines = phone.run(Duration.ofMillis(500));
        rows = vaccines.findViewById(R.id.data_rlv);
        assertEquals(22, rows.getAdapter().getItemCount());
        assertEquals("卡介苗", ((TextView) rows.getChildAt(1).findViewById(R.id.tools_injection_title)).getText().toString());
    }

    /**
     * Tapping the 女宝宝 tab must move the pager to page 1; then the chart image of both pages is
     * read.
     */
    @Test
    public void heightAndWeightShowTheBoysChartsAndTheGirlsOnTheirTab() {
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        host.findViewById(R.id.tools_height_weight).performClick();
        Activity charts = phone.run(Duration.ofMillis(500));
        assertTrue(charts instanceof HeightWeightActivity);
        androidx.viewpager.widget.ViewPager pages = charts.findViewById(R.id.view_pager);
        withText(charts.findViewById(R.id.magic_indicator), "女宝宝").performClick();
        phone.run(Duration.ofMillis(500));
        assertEquals(1, pages.getCurrentItem());
        int[] shown = new int[2];
        for (int i = 0; i < 2; i++) {
            // requireView throws if the fragment that getItem returns has no view yet, so both
            // pages' fragments must already be created.
            android.graphics.drawable.Drawable chart = ((android.widget.ImageView) ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter())
                    .getItem(i).requireView().findViewById(R.id.tools_image_01)).getDrawable();
            // Robolectric records which resource a drawable was created from, so the chart is
            // checked by resource id rather than by pixels.
            shown[i] = org.robolectric.Shadows.shadowOf(chart).getCreatedFromResId();
        }
        assertEquals(R.drawable.tools_height_weight_boy_01, shown[0]);
        assertEquals(R.drawable.tools_height_weight_girl_01, shown[1]);
    }

    @Test
    public void ovulationAndPeriodOpenTheCalculatorPage() {
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        for (int tile : new int[]{R.id.tools_ovulation, R.id.tools_period}) {
            host.findViewById(tile).performClick();
            Activity page = phone.run(Duration.ofMillis(500));
            assertTrue(page instanceof ToolsH5Activity);
            // The WebView is looked up by type under agent_view.
            android.webkit.WebView web = com.mellaza.gjyyw.Ui.find(page.findViewById(R.id.agent_view), android.webkit.WebView.class);
            assertEquals("http://www.app.example/pailuanqi.html", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
            // Finishing and running briefly closes this page before the next tile is tapped.
            page.finish();
            phone.run(Duration.ofMillis(200));
        }
    }
}
