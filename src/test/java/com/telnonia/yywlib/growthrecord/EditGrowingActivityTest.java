/*
 * Drives the growth-record flow under Robolectric against the stub server, from the baby home to
 * the growth screen. It adds a measurement and checks it in the server's growth list and on the
 * curve's marker, then edits that record and finally deletes it. The growth list is fetched once
 * at the start, so every later assertion reads the server's changes through that one list object.
 * Each edit screen is built from the intent the growth screen just started, and it must finish
 * before the growth screen is paused and resumed to reload.
 */
package com.telnonia.yywlib.growthrecord;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.YywTest;
import com.telnonia.yywlib.growthrecord.fragment.GrowingCareLineFragment;
import com.telnonia.yywlib.lib.widget.YyMarkerView;
import com.telnonia.yywlib.main.HomeActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class EditGrowingActivityTest {

    /** The list of the records tab, once it shows the server's records. */
    private static RecyclerView records(ActivityController<GrowingCareActivity> screen) {
        GrowingCareActivity care = screen.pause().resume().get(); // back from the edit screen
        // Scans the attached fragments by type; if the records fragment is not attached, the loop
        // falls through to the AssertionError.
        for (androidx.fragment.app.Fragment f : care.getSupportFragmentManager().getFragments())
            if (f instanceof com.telnonia.yywlib.growthrecord.fragment.GrowingCareInfoFragment) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerview);
                // Waits until the adapter holds at least one row, so callers can tap row 0 without
                // racing the load.
                await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
                return list;
            }
        throw new AssertionError("no records tab");
    }

    /** From the yyw home to the baby's growth screen; a record is added with its age in months and drawn, then edited, then deleted and no longer drawn. */
    @Test
    public void aRecordIsAddedEditedAndDeletedFromTheGrowthScreen() {
        HomeActivity home = YywTest.babyHome();
        // The server's growth list for this user; index 0 is checked after each save.
        List<Map<String, Object>> growth = Server.start().part(Yywlib.class).state(YywTest.MOBILE).growth;
        YywTest.click(home, R.id.ll_growing);
        // The growth screen is built from the intent the home started, and setup takes it through
        // create, start and resume.
        ActivityController<GrowingCareActivity> screen = Robolectric.buildActivity(GrowingCareActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        GrowingCareActivity care = screen.get();
        // Waits for the screen's baby to load before looking for the curve fragment.
        await(() -> care.mBabyEntity != null);
        // If no curve fragment is attached, curve stays null and the lookup of the chart throws.
        GrowingCareLineFragment curve = null;
        for (androidx.fragment.app.Fragment f : care.getSupportFragmentManager().getFragments())
            if (f instanceof GrowingCareLineFragment) curve = (GrowingCareLineFragment) f;
        com.github.mikephil.charting.charts.LineChart chart = curve.getView().findViewById(R.id.lineChart);
        await(() -> chart.getData() != null); // the curve has loaded the standard

        YywTest.click(care, R.id.tv_add_record);
        EditGrowingActivity add = next(care, EditGrowingActivity.class);
        // Fills the date and four measures, but only the date, the height and the derived month
        // are asserted.
        add.mTvValue.setText("2024-07-20");
        add.mTvValue1.setText("68.5");
        add.mTvValue2.setText("8.2");
        add.mTvValue3.setText("43.0");
        add.mTvValue4.setText("44.1");
        YywTest.afterDoubleTap(); // the screen takes taps half a second apart
        YywTest.click(add, R.id.tv_confirm);
        await(add::isFinishing);
        assertEquals("2024-07-20", growth.get(0).get("today_date"));
        assertEquals(new BigDecimal("68.5"), growth.get(0).get("height"));
        // The month is stored as a string, and 6 is the value the server derives for this date.
        assertEquals("6", growth.get(0).get("mouth"));

        // the curve: a tap on a month shows that month's percentiles from the standard, and the baby's own measure
        screen.pause().resume(); // back from the edit screen
        // Six data sets, the last holding the baby's own measures; exactly one entry there means
        // the new record is drawn.
        await(() -> chart.getData() != null && chart.getData().getDataSetCount() == 6
                && chart.getData().getDataSetByIndex(5).getEntryCount() == 1);
        YyMarkerView marker = (YyMarkerView) chart.getMarker();
        // refreshContent is called directly with x 6, the record's month, and y 68.5, instead of
        // tapping the chart.
        marker.refreshContent(new Entry(6, 68.5f), null);
        assertEquals("6月", marker.getTvContent().getText().toString());
        // 67.6 is the 50th percentile that the stub's standard gives for month 6.
        assertEquals("50th:67.6", marker.getTvContent3().getText().toString());
        assertEquals("宝宝:68.5", marker.getTvContent6().getText().toString());
        marker.refreshContent(new Entry(7, 69f), null); // no standard row and no measure that month
        // For month 7, both rows are hidden rather than shown empty.
        assertEquals(View.GONE, marker.getTvContent3().getVisibility());
        assertEquals(View.GONE, marker.getTvContent6().getVisibility());

        ((androidx.viewpager.widget.ViewPager) care.findViewById(R.id.viewpager)).setCurrentItem(1); // the records tab
        // records resumes the screen and waits for rows; row 0 is the record just added.
        YywTest.tap(records(screen), 0);
        EditGrowingActivity edit = next(care, EditGrowingActivity.class);
        // The edit screen opens prefilled with the stored height.
        assertEquals("68.5", edit.mTvValue1.getText().toString());
        edit.mTvValue1.setText("69.0");
        YywTest.afterDoubleTap();
        YywTest.click(edit, R.id.tv_confirm);
        await(edit::isFinishing);
        // The edit overwrites the same record in place, so index 0 now holds 69.0.
        assertEquals(new BigDecimal("69.0"), growth.get(0).get("height"));

        YywTest.tap(records(screen), 0);
        EditGrowingActivity delete = next(care, EditGrowingActivity.class);
        YywTest.afterDoubleTap();
        // The title bar's right image deletes the record, after a confirmation AlertDialog.
        YywTest.click(delete, R.id.lib_iv_right_img);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(delete::isFinishing);
        // Deleting the only record leaves the server list empty.
        assertTrue(growth.isEmpty());
        ((androidx.viewpager.widget.ViewPager) care.findViewById(R.id.viewpager)).setCurrentItem(0); // the curve drops the deleted measure
        // No pause and resume here; switching back to the curve page is enough for the baby's data
        // set to drop to zero entries.
        await(() -> chart.getData().getDataSetByIndex(5).getEntryCount() == 0);
        // Only the baby row is checked: it hides once the month has no measure.
        marker.refreshContent(new Entry(6, 67.6f), null);
        assertEquals(View.GONE, marker.getTvContent6().getVisibility());
    }
}
