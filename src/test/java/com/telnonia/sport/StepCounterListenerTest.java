/*
 * Unit tests that feed StepCounterListener hand-made step-counter sensor events and check its
 * callback and its step total. Each event carries one count since boot. The tests check three
 * things: the first count of a day is taken as zero, counting carries on across a restart, and a
 * stored record from another day is reset. The callback fields keep what the listener reported, so
 * each test reads them after its events.
 */
package com.telnonia.sport;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class StepCounterListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
    /**
     * Number of onReset calls; last holds the latest onCounterStep value and stays -1 until one
     * arrives.
     */
    private int resets;
    private int last = -1;

    private final StepCallback callback = new StepCallback() {
        @Override public void onReset() { resets++; }
        @Override public void onCounterStep(int steps) { last = steps; }
        @Override public void onAccelerometerStep(int steps) { }
        @Override public void onGravityStep(int steps) { }
    };

    /**
     * Calls the listener directly, without a sensor manager, so each reading is handled at once
     * and in order.
     */
    private void count(StepCounterListener listener, float sinceBoot) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{sinceBoot}).build();
        listener.onSensorChanged(event);
    }

    @Test
    public void countsTodaysStepsFromTheFirstValueAndAcrossAReboot() {
        StepCounterListener listener = new StepCounterListener(context, callback, false, false);
        count(listener, 5000);
        count(listener, 5120);
        // 5000 is taken as the day's start, so 5120 gives 5120 - 5000 = 120.
        assertEquals(120, last);
        // the phone restarted: the counter starts again from zero, today's 120 steps are kept
        StepCounterListener afterBoot = new StepCounterListener(context, callback, false, true);
        count(afterBoot, 30);
        count(afterBoot, 80);
        // 30 is the new start after the restart: 120 + (80 - 30) = 170.
        assertEquals(170, last);
        assertEquals(170, afterBoot.getSteps());
        assertEquals(0, resets);
    }

    @Test
    public void aNewDayResetsAndCountsFromZero() {
        // A record dated 2000-01-01 is never today, so its 900 steps and offset 100 must be
        // dropped.
        context.getSharedPreferences("step_counter", Context.MODE_PRIVATE).edit()
                .putString("date", "2000-01-01").putInt("offset", 100).putInt("steps", 900).commit();
        StepCounterListener listener = new StepCounterListener(context, callback, false, false);
        assertEquals(0, listener.getSteps());
        count(listener, 4000);
        count(listener, 4025);
        assertEquals(1, resets);
        // 4000 starts the new day: 4025 - 4000 = 25.
        assertEquals(25, last);
    }
}
