package com.telnonia.healthService.serviceitem;

import static com.telnonia.healthService.serviceitem.HsBloodPressureActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsBloodSugarActivityTest {

    @Test
    public void enteredFastingAndAfterMealValuesAreTodaysAgainstTheirRanges() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodSugarActivity sugar = sdk.open("/healthService/bloodSugar", HsBloodSugarActivity.class);
        HsBloodFatAndUricTest.enter(sdk, sugar, new int[]{R.id.et_value, R.id.et_value1}, "7.0", "8.0");
        sdk.await(() -> text(sugar, R.id.tv_blood_sugar_value_left).startsWith("7"));
        assertEquals("8.0", text(sugar, R.id.tv_blood_sugar_value_right));
        assertEquals(View.VISIBLE, sugar.findViewById(R.id.iv_arrow_left).getVisibility());
        assertEquals(View.INVISIBLE, sugar.findViewById(R.id.iv_arrow_right).getVisibility());
    }

    @Test
    public void recordsCountTheHighReadingsInEachWindow() throws Exception {
        HealthSdk sdk = new HealthSdk();
        HsBloodSugarActivity sugar = sdk.open("/healthService/bloodSugar", HsBloodSugarActivity.class);
        HsBloodFatAndUricTest.enter(sdk, sugar, new int[]{R.id.et_value, R.id.et_value1}, "7.0", "8.0");
        sdk.tap("历史记录");
        RecyclerView list = sdk.expect(HsBloodSugarRecordActivity.class).findViewById(R.id.recyclerView);
        for (String tab : new String[]{"近7日", "月", "年"}) {
            sdk.tap(tab);
            assertEquals("1", ((TextView) list.findViewById(R.id.tv_value1)).getText().toString());
            assertEquals("0", ((TextView) list.findViewById(R.id.tv_value)).getText().toString());
        }
    }
}
