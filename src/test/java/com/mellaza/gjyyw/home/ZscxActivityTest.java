/*
 * Opens the certificate query from the main screen's tile and checks its two-step rule. A query
 * with a number but no type only toasts a prompt. After a type is picked in the picker dialog, the
 * query opens the web view on the certificate address with the typed number as certificate_no.
 */
package com.mellaza.gjyyw.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mellaza.gjyyw.Ui;
import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ZscxActivityTest {

    @Test
    public void certificateQueryNeedsATypeThenOpensTheNumbersPage() {
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        main.findViewById(R.id.zhengshuchaxun).performClick();
        ZscxActivity query = (ZscxActivity) phone.run(Duration.ofSeconds(1));
        ((TextView) query.findViewById(R.id.edit_text)).setText("ZS2026001");
        query.findViewById(R.id.btn_query).performClick();
        // Typing a number is not enough on its own; the query first asks for a certificate type.
        assertEquals("请先选择证书类型", ShadowToast.getTextOfLatestToast());

        query.findViewById(R.id.spinner_text).performClick();
        android.view.View picker = phone.dialog().getWindow().getDecorView();
        // Picker value 2 must give the label that is then asserted in spinner_text.
        Ui.find(picker, NumberPicker.class).setValue(2);
        Ui.tap(picker, "确定");
        assertEquals("孕婴康育员", ((TextView) query.findViewById(R.id.spinner_text)).getText().toString());
        query.findViewById(R.id.btn_query).performClick();
        WebviewActivity page = (WebviewActivity) phone.run(Duration.ofSeconds(1));
        assertEquals("https://mobile.certquery.example/nuxt/card/certificate/yourPath?certificate_no=ZS2026001",
                page.getIntent().getStringExtra("path"));
    }
}
