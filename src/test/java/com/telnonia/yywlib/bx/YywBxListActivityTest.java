/*
 * Tests the insurance entry end to end. The BaoXian state is started, and the list is built from
 * the first started intent and awaited until four products arrive from the server. The
 * customer-service dialog shows the first product's line. Tapping the second row opens its
 * details, whose confirm opens the product's page with the signed-in account's name appended.
 */
package com.telnonia.yywlib.bx;

import static com.telnonia.yywlib.YywTest.await;
import static com.telnonia.yywlib.YywTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.yywlib.JJyyw;
import com.telnonia.yywlib.YywTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YywBxListActivityTest {

    /** The insurance entry: the server's products listed, the service icon showing the first one's lines; one opens its details, whose confirm opens its page for the user. */
    @Test
    public void listOpensDetailsWhoseConfirmOpensTheProductPage() {
        YywTest.start(JJyyw.State.BaoXian);
        YywBxListActivity list = Robolectric.buildActivity(YywBxListActivity.class, YywTest.started.get(0)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Waits for exactly four products, so a partial or repeated load fails here rather than
        // later.
        await(() -> ((com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 4);

        // The list's customer-service dialog shows the first product's lines, whatever row is
        // later tapped.
        YywTest.click(list, R.id.lib_iv_right_img); // customer service: the first product's lines
        assertEquals("400-800-1234", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone1)).getText().toString());

        // Row 1 is the second product, so the page checked below is that product's page, not the
        // first one's.
        YywTest.tap(rows, 1);
        YywBaoXianDetailsActivity details = next(list, YywBaoXianDetailsActivity.class);
        // The share icon appearing marks the details as loaded.
        await(() -> details.findViewById(R.id.lib_iv_right_img_left).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, details.findViewById(R.id.lib_iv_right_img).getVisibility()); // customer service phones

        YywTest.click(details, R.id.tv_confirm);
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The expected URL is the product link followed directly by the current account's login
        // name, read from SettingData, the same source the screen uses.
        assertEquals("https://insurance.example/child-accident" + SettingData.getInstance().getCurrentAccount().getLoginInfo().getName(),
                page.getDataString());
    }
}
