/*
 * Saves two blood pressure readings, 150/85 and then 120/80, on the entry screen. It then opens
 * the history screen and checks its summary and chart under each of the three time windows. Both
 * readings are saved now, so every window must show the same numbers.
 */
package com.telnonia.healthService.serviceitem;

import static com.telnonia.healthService.serviceitem.HsBloodPressureActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.telnonia.R;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsBloodPressureRecordActivityTest {

    @Test
    public void savedReadingIsListedChartedAndCountedInEachWindow() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodPressureActivity bp = sdk.open("/healthService/bloodPressure", HsBloodPressureActivity.class);
        for (String[] reading : new String[][]{{"150", "85"}, {"120", "80"}}) {
            ((TextView) bp.findViewById(R.id.et_hp_value)).setText(reading[0]);
            ((TextView) bp.findViewById(R.id.et_lp_value)).setText(reading[1]);
            Thread.sleep(600); // a second tap within 500 ms (clock time) is dropped as a fast click
            bp.findViewById(R.id.tv_save).performClick();
            // Waits for each save to show before typing the next reading, so the second entry does
            // not overwrite fields of a save still in progress.
            sdk.await(() -> reading[0].equals(text(bp, R.id.tv_blood_pressure_value_left)));
        }

        sdk.tap("历史记录");
        HsBloodPressureRecordActivity records = sdk.expect(HsBloodPressureRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        for (String tab : new String[]{"近7日", "月", "年"}) {
            sdk.tap(tab);
            // Of the two readings, each window counts one under tv_value1 and none under tv_value,
            // and shows 120/80 as its reading text.
            assertEquals("1", ((TextView) list.findViewById(R.id.tv_value1)).getText().toString());
            assertEquals("0", ((TextView) list.findViewById(R.id.tv_value)).getText().toString());
            assertEquals("120/80", ((TextView) list.findViewById(R.id.tv_sp_and_dp)).getText().toString());
            // The first data set has one entry per reading, in save order, so entry 0 is the first
            // systolic value, 150.
            assertEquals(2, ((LineChart) list.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryCount());
            assertEquals(150f, ((LineChart) list.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        }
    }
}
