/*
 * Tests the green-channel screen, first entered from the main screen's tile and then started
 * directly. open clicks a view and returns the screen that click put on top. Each opened listing
 * or document screen is finished before the next open, so that the green-channel screen is on top
 * again. The first test checks that the company list shows company one but not company two, and
 * that the product list shows product one. The second test checks the standards page's PDF title
 * and path, and the 1000-day tile's PDF path.
 */
package com.mellaza.gjyyw.greenpath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mellaza.gjyyw.Ui;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class GreenPathMainActivityTest {

    /**
     * Two simulated seconds give the clicked screen time to start and load; the returned activity
     * is whatever is then on top.
     */
    private static Activity open(Phone phone, Activity from, int id) {
        from.findViewById(id).performClick();
        return phone.run(Duration.ofSeconds(2));
    }

    @Test
    public void greenPathTileListsTheServersCompaniesAndProductsOfTypeOne() {
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        Activity green = open(phone, main, R.id.lvsetongdao);
        assertEquals(GreenPathMainActivity.class, green.getClass());

        View companies = open(phone, green, R.id.company).getWindow().getDecorView();
        assertNotNull(Ui.withText(companies, "绿色食品企业1号"));
        assertNull(Ui.withText(companies, "绿色食品企业2号"));
        // Closing the company list brings the green-channel screen back, so its food button can be
        // clicked next.
        phone.top().finish();
        View products = open(phone, green, R.id.food).getWindow().getDecorView();
        assertNotNull(Ui.withText(products, "绿色通道产品1号"));
    }

    @Test
    public void standardsOpenTheirPdfAndThe1000DayTileItsOwn() {
        // No server reset is made here; the asserted values are only titles and asset-relative PDF
        // paths.
        Phone phone = new Phone();
        Activity green = phone.start(new Intent(phone.app, GreenPathMainActivity.class));
        Activity rules = open(phone, green, R.id.rule);
        assertEquals(GreenPathRuleActivity.class, rules.getClass());
        Activity pdf = open(phone, rules, R.id.shuichanlei);
        assertEquals("孕婴食品绿色通道产品生产标准-水产类", ((TextView) pdf.findViewById(R.id.title_bar_text)).getText().toString());
        assertEquals("doc/shuichanlei.pdf", pdf.getIntent().getStringExtra("path"));
        pdf.finish();
        rules.finish();
        assertEquals("doc/1000day.pdf", open(phone, green, R.id.food_safe_1000day).getIntent().getStringExtra("path"));
    }
}
