package com.velbelix.gjyunyingw.module.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velbelix.gjyunyingw.Phone;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.module.discover.DiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

/** The tools hub (started directly): the due-date calculator follows the cycle length; the checkup and vaccine tables list the bundled schedules. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theDueDateFollowsTheCycleLength() {
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        host.findViewById(R.id.tools_edd).performClick();
        Activity edd = phone.run(Duration.ofMillis(500));
        assertTrue(edd instanceof EDDActivity);

        edd.findViewById(R.id.tools_edd_days).performClick();
        Dialog picker = phone.dialog();
        wheel(picker.getWindow().getDecorView()).setValue(15);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("30天", ((TextView) edd.findViewById(R.id.tools_edd_days)).getText().toString());
        edd.findViewById(R.id.tools_edd_test).performClick();

        assertEquals(View.VISIBLE, edd.findViewById(R.id.edd_test_layout).getVisibility());
        assertEquals(LocalDate.now().plusDays(282).toString(), ((TextView) edd.findViewById(R.id.edd_date)).getText().toString());
        assertEquals("0周+0天", ((TextView) edd.findViewById(R.id.edd_days)).getText().toString());
    }

    @Test
    public void theCheckupAndVaccinationTablesListTheBundledSchedules() {
        Phone phone = new Phone();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        host.findViewById(R.id.tools_table).performClick();
        Activity checkups = phone.run(Duration.ofMillis(500));
        androidx.recyclerview.widget.RecyclerView rows = checkups.findViewById(R.id.data_rlv);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("孕11-13+6周", ((TextView) rows.getChildAt(1).findViewById(R.id.tools_week_range)).getText().toString());

        host.findViewById(R.id.tools_vaccination).performClick();
        Activity vaccines = phone.run(Duration.ofMillis(500));
        rows = vaccines.findViewById(R.id.data_rlv);
        assertEquals(22, rows.getAdapter().getItemCount());
        assertEquals("卡介苗", ((TextView) rows.getChildAt(1).findViewById(R.id.tools_injection_title)).getText().toString());
    }
}
