/*
 * Feeds AccelerometerStepListener hand-built accelerometer events and checks its step count and
 * the count it reports through onGravityStep.
 */
package com.telnonia.sport;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerStepListenerTest {
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    /**
     * Starts at -1, so if onGravityStep is never called the final assertion fails instead of
     * passing on a default 0.
     */
    private int gravitySteps = -1;

    private final StepCallback callback = new StepCallback() {
        @Override public void onReset() { }
        @Override public void onCounterStep(int steps) { }
        @Override public void onAccelerometerStep(int steps) { }
        @Override public void onGravityStep(int steps) { gravitySteps = steps; }
    };

    private void shake(AccelerometerStepListener listener, long millis, float magnitude) {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setTimestamp(millis * 1_000_000L).setValues(new float[]{0f, 0f, magnitude}).build();
        listener.onSensorChanged(event);
    }

    @Test
    public void countsOnePerPeakAboveTheThresholdAndNotTooSoon() {
        AccelerometerStepListener listener = new AccelerometerStepListener(RuntimeEnvironment.getApplication(), callback);
        // a step: rise over the threshold, then fall
        shake(listener, 0, 9.8f);
        shake(listener, 100, 13f);
        shake(listener, 200, 9.8f);
        // a peak 100 ms later is too soon to be another step
        shake(listener, 250, 13f);
        shake(listener, 300, 9.8f);
        // a peak below the threshold is no step
        shake(listener, 700, 11f);
        shake(listener, 800, 9.8f);
        // the next real step
        shake(listener, 1000, 14f);
        shake(listener, 1100, 9.8f);
        // Only the peaks at 100 ms and 1000 ms count: the one at 250 ms is rejected as too soon,
        // and the one at 700 ms, at 11, is under the threshold.
        assertEquals(2, listener.getSteps());
        // The listener must report its count through the callback as well, and the value reported
        // must match getSteps.
        assertEquals(2, gravitySteps);
    }
}
