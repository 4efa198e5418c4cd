/*
 * Robolectric tests of the blood-fat and uric-acid screens. Values that are typed and saved show
 * as today's reading, with the expected range block selected. The records screen counts the
 * unusual readings and draws a two-point chart on each of the 7-day, month and year tabs. Picking
 * a year without readings replaces the chart with the no-data text. enter() and
 * yearWithoutReadingsShowsNoChart() serve both measures; the picker's root is passed in because
 * for blood fat it is a dialog and for uric acid it sits in the screen's own window.
 */
package com.telnonia.healthService.serviceitem;

import static com.telnonia.healthService.serviceitem.HsBloodPressureActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.mellaza.gjyyw.Ui;
import com.telnonia.R;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

/** Blood fat and uric acid: entered, shown as today's against the ranges, and in the records of each window. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsBloodFatAndUricTest {

    /** Types the values into the fields and saves; waits for the save and a little over the fast-click window. */
    static void enter(HealthSdk sdk, Activity screen, int[] fields, String... values) throws Exception {
        // Fields and values pair by index, so at least as many values as fields must be given.
        for (int i = 0; i < fields.length; i++) ((TextView) screen.findViewById(fields[i])).setText(values[i]);
        // The sleep keeps the save tap outside the half-second window in which fast taps are
        // dropped.
        Thread.sleep(600);
        screen.findViewById(R.id.tv_save).performClick();
        // A save counts as done once the "保存成功" (saved) toast shows and the first field has been
        // cleared.
        sdk.await(() -> "保存成功".equals(HealthSdk.toast()) && text(screen, fields[0]).isEmpty());
    }

    /**
     * Four fields, filled in this order by the values given to enter().
     */
    static final int[] FAT = {R.id.et_value, R.id.et_value1, R.id.et_value2, R.id.et_value3};

    @Test
    public void bloodFatEnteredIsTodaysAgainstTheRanges() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodFatActivity fat = sdk.open("/healthService/bloodFat", HsBloodFatActivity.class);
        enter(sdk, fat, FAT, "6.1", "1.2", "0.8", "2.5");
        // Only the start of the text is checked, so anything shown after 6.1 does not matter.
        sdk.await(() -> text(fat, R.id.tv_blood_tc_value_left).startsWith("6.1"));
        // For 6.1, 1.2, 0.8 and 2.5, the left tg and left hdlc blocks are expected to be selected,
        // and the right tg and right ldlc blocks not.
        assertTrue(fat.findViewById(R.id.ll_blood_tg_left_content).isSelected());
        assertFalse(fat.findViewById(R.id.ll_blood_tg_right_content).isSelected());
        assertTrue(fat.findViewById(R.id.ll_hdlc_left_content).isSelected());
        assertFalse(fat.findViewById(R.id.ll_ldlc_right_content).isSelected());
    }

    @Test
    public void bloodFatRecordsCountTheUnusualReadings() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodFatActivity fat = sdk.open("/healthService/bloodFat", HsBloodFatActivity.class);
        // Two saves that differ in the first two values: tv_value and tv_value1 are each expected
        // to count one of them as unusual, and tv_value2 none.
        enter(sdk, fat, FAT, "6.1", "1.2", "1.3", "2.5");
        enter(sdk, fat, FAT, "4.5", "2.0", "1.3", "2.5");
        sdk.tap("历史记录");
        RecyclerView list = sdk.expect(HsBloodFatRecordActivity.class).findViewById(R.id.recyclerView);
        // Both saves fall on today, inside every window, so each tab is expected to show the same
        // counts.
        for (String tab : new String[]{"近7日", "月", "年"}) {
            sdk.tap(tab);
            assertEquals("1", ((TextView) list.findViewById(R.id.tv_value)).getText().toString());
            assertEquals("1", ((TextView) list.findViewById(R.id.tv_value1)).getText().toString());
            assertEquals("0", ((TextView) list.findViewById(R.id.tv_value2)).getText().toString());
            // One chart entry for each of the two saves.
            assertEquals(2, ((LineChart) list.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
        }
    }

    @Test
    public void bloodFatRecordsOfAYearWithoutReadingsShowNoChart() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodFatActivity fat = sdk.open("/healthService/bloodFat", HsBloodFatActivity.class);
        enter(sdk, fat, FAT, "6.1", "1.2", "1.3", "2.5");
        enter(sdk, fat, FAT, "4.5", "2.0", "1.3", "2.5");
        sdk.tap("历史记录");
        // For blood fat, the year picker is looked for in the open dialog.
        yearWithoutReadingsShowsNoChart(sdk, sdk.expect(HsBloodFatRecordActivity.class),
                () -> sdk.phone.dialog().getWindow().getDecorView());
    }

    /**
     * On the year tab, with the chart drawn, the user picks the first year, 2016, which holds no readings: the
     * chart gives way to the no-data text. The year wheel is looked for under pickerRoot once the picker is open.
     */
    private static void yearWithoutReadingsShowsNoChart(HealthSdk sdk, Activity records, Supplier<View> pickerRoot) throws Exception {
        RecyclerView list = records.findViewById(R.id.recyclerView);
        sdk.tap("年");
        assertEquals(View.VISIBLE, list.findViewById(R.id.chart).getVisibility());
        Thread.sleep(600);
        records.findViewById(R.id.tv_time_value).performClick();
        NumberPicker year = Ui.find(pickerRoot.get(), NumberPicker.class);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand, moving from the last year to the first.
        year.setValue(0); // the user turns the year wheel to its first year, 2016
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getMaxValue(), 0);
        sdk.tap("确定");
        // The count drops to 0 once the records of the chosen year have loaded.
        sdk.await(() -> "0".equals(((TextView) list.findViewById(R.id.tv_value)).getText().toString()));
        assertEquals(View.GONE, list.findViewById(R.id.chart).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_noData).getVisibility());
    }

    @Test
    public void uricAcidEnteredIsTodaysAgainstTheRange() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsUricActivity uric = sdk.open("/healthService/uric", HsUricActivity.class);
        enter(sdk, uric, new int[]{R.id.et_value}, "480");
        sdk.await(() -> "480".equals(text(uric, R.id.tv_ua_value)));
        // For 480, the left block is expected to be selected.
        assertTrue(uric.findViewById(R.id.ll_blood_tg_left_content).isSelected());
    }

    @Test
    public void uricRecordsCountTheUnusualReadings() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsUricActivity uric = sdk.open("/healthService/uric", HsUricActivity.class);
        enter(sdk, uric, new int[]{R.id.et_value}, "480");
        enter(sdk, uric, new int[]{R.id.et_value}, "300");
        sdk.tap("历史记录");
        RecyclerView list = sdk.expect(HsUricRecordActivity.class).findViewById(R.id.recyclerView);
        for (String tab : new String[]{"近7日", "月", "年"}) {
            sdk.tap(tab);
            assertEquals("1", ((TextView) list.findViewById(R.id.tv_value)).getText().toString());
            // The unusual reading shows with its unit.
            assertEquals("480μmol/L", ((TextView) list.findViewById(R.id.tv_uric)).getText().toString());
            assertEquals(2, ((LineChart) list.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
        }
    }

    @Test
    public void uricRecordsOfAYearWithoutReadingsShowNoChart() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsUricActivity uric = sdk.open("/healthService/uric", HsUricActivity.class);
        enter(sdk, uric, new int[]{R.id.et_value}, "480");
        sdk.tap("历史记录");
        HsUricRecordActivity records = sdk.expect(HsUricRecordActivity.class);
        // For uric acid, the year picker is looked for in the records screen's own window.
        yearWithoutReadingsShowsNoChart(sdk, records, () -> records.getWindow().getDecorView());
    }
}
