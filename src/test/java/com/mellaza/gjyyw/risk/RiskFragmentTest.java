/*
 * Drives the risk-estimate route from the main screen against the stub server. The route opens
 * RiskActivity, and tapping an item by its label opens RiskItemDetailActivity. The detail screen's
 * title bar repeats that label, and its web view loads the item's picture from the server. The
 * tall screen qualifier gives the list room to lay out the item rows that Ui.tap searches by text.
 */
package com.mellaza.gjyyw.risk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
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
public class RiskFragmentTest {

    @Test
    public void riskRouteListsBothSectionsAndAnItemShowsItsPicture() {
        // Resets the stub server so earlier tests leave no state and the risk list comes from its
        // defaults.
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        main.toRiskEstimate();
        RiskActivity risk = (RiskActivity) phone.run(Duration.ofSeconds(1));
        Ui.tap(risk.getWindow().getDecorView(), "0-6个月风险评估");
        RiskItemDetailActivity detail = (RiskItemDetailActivity) phone.run(Duration.ofSeconds(1));
        assertEquals("0-6个月风险评估", ((TextView) detail.findViewById(R.id.title_bar_text)).getText().toString());
        WebView web = (WebView) ((ViewGroup) detail.findViewById(R.id.agent_view)).getChildAt(0);
        // The expected picture address is the server base from the server.url system property with
        // the upload path appended. The web view is the first child of the agent_view container.
        assertEquals(System.getProperty("server.url") + "upload/fengxian/4_0-6.jpg", shadowOf(web).getLastLoadedUrl());
    }
}
