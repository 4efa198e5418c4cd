/*
 * Checks the blood oxygen screen opened by its route: its readings list holds five rows, and
 * clicking the chart tab moves the pager to its second page once the simulated phone has run for a
 * second.
 */
package com.telnonia.healthService.serviceitem;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnonia.R;
import com.telnonia.healthService.HealthSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Blood oxygen: a list tab and a chart tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HealthSdk.SCREEN)
public class HsBloodOxygenActivityTest {

    @Test
    public void listAndChartTabs() {
        HealthSdk sdk = new HealthSdk();
        HsBloodOxygenActivity oxygen = sdk.open("/healthService/bloodOxygen", HsBloodOxygenActivity.class);
        RecyclerView list = oxygen.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        ((View) HealthSdk.find(oxygen.findViewById(R.id.commonTabLayout), "数据图表").getParent()).performClick();
        sdk.phone.run(java.time.Duration.ofSeconds(1));
        // Page 1 is the chart page and page 0 is the list.
        assertEquals(1, ((ViewPager) oxygen.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
