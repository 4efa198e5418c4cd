/*
 * Opens the expert-consult tile from the main screen and checks the title text of the page it
 * lands on. It then checks that the page's back button closes it, leaving the main screen on top
 * within 200 ms of simulated time.
 */
package com.mellaza.gjyyw.baoxian;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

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
public class SxkhrActivityTest {

    @Test
    public void expertConsultTileOpensTheChiefCaregiverPageAndBackCloses() {
        Server.reset();
        Phone phone = new Phone();
        MainActivity main = (MainActivity) phone.start(new Intent(phone.app, MainActivity.class));
        phone.run(Duration.ofSeconds(3));
        main.findViewById(R.id.zhuanjiazixun).performClick();
        Activity page = phone.run(Duration.ofSeconds(1));
        // Only the shared title bar's text is asserted here, not the page's class.
        assertEquals("首席看护人", ((TextView) page.findViewById(R.id.title_bar_text)).getText().toString());
        page.findViewById(R.id.title_bar_back).performClick();
        // Comparing the activity on top with main confirms that back removed the page and did not
        // open another screen.
        assertEquals(main, phone.run(Duration.ofMillis(200)));
    }
}
