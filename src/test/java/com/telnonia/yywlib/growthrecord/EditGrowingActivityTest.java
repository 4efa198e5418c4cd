package com.telnonia.yywlib.growthrecord;

import static com.telnonia.yywlib.YywTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telnonia.R;
import com.telnonia.yywlib.YywTest;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Server;
import stubserver.parts.Yywlib;

@RunWith(RobolectricTestRunner.class)
public class EditGrowingActivityTest {

    @Test
    public void aNewRecordIsStoredWithItsMeasuresAndAgeInMonths() {
        Server server = YywTest.start();
        YywTest.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGrowingActivity.class)
                .putExtra("birthday", "2024-01-15").putExtra("baby_id", "7");
        EditGrowingActivity edit = Robolectric.buildActivity(EditGrowingActivity.class, intent).setup().get();
        edit.mTvValue.setText("2024-07-20");
        edit.mTvValue1.setText("68.5");
        edit.mTvValue2.setText("8.2");
        edit.mTvValue3.setText("43.0");
        edit.mTvValue4.setText("44.1");
        edit.findViewById(R.id.tv_confirm).performClick();
        await(edit::isFinishing);

        Map<String, Object> record = server.part(Yywlib.class).state(YywTest.MOBILE).growth.get(0);
        assertEquals("2024-07-20", record.get("today_date"));
        assertEquals(new BigDecimal("68.5"), record.get("height"));
        assertEquals("6", record.get("mouth"));
    }
}
