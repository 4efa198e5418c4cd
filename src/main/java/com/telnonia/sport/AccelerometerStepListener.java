/*
 * Each accelerometer event is compared with the previous magnitude to track whether the magnitude
 * is rising. A turn from rising to falling can count as a step. After every step, the count and
 * date are saved to SharedPreferences, and the constructor reloads them. On a day change the
 * callback gets onReset before both step callbacks.
 */
package com.telnonia.sport;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.telnonia.sport.chart.DateUtils2;

import java.util.Date;

/**
 * Today's steps counted from the accelerometer: a step is a peak of the acceleration's magnitude
 * above the threshold, at least 250 ms after the previous one. A new day starts from zero.
 */
public class AccelerometerStepListener implements SensorEventListener {
    private static final String PREFS = "step_accelerometer";
    /**
     * At rest the magnitude is about 9.81 m/s², which is gravity, so a peak must rise above that
     * to count.
     */
    private static final float PEAK_THRESHOLD = 11.5f;
    private static final long MIN_STEP_INTERVAL_MS = 250;

    private final SharedPreferences prefs;
    private final StepCallback callback;
    private int steps;
    private String date;
    private float lastMagnitude;
    private boolean rising;
    private long lastStepTime;

    public AccelerometerStepListener(Context context, StepCallback callback) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.callback = callback;
        // A stored date from an earlier day gives zero steps but keeps the old date. The first
        // step taken today then goes through the reset branch and onReset.
        this.date = prefs.getString("date", today());
        this.steps = today().equals(date) ? prefs.getInt("steps", 0) : 0;
    }

    private static String today() {
        return DateUtils2.format(new Date(), "yyyy-MM-dd");
    }

    public int getSteps() {
        return steps;
    }

    /**
     * Overwrites the count and saves it under the current date field without checking the day.
     */
    public void setSteps(int steps) {
        this.steps = steps;
        save();
    }

    private void save() {
        prefs.edit().putString("date", date).putInt("steps", steps).apply();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        boolean nowRising = magnitude > lastMagnitude;
        // Event timestamps are in nanoseconds and are divided down to milliseconds for the gap
        // check. For example, 1_500_000_000 ns becomes 1500 ms.
        long time = event.timestamp / 1_000_000L;
        // Trace for magnitudes 10, 12, 11: at 12 the value is rising. At 11 it falls, and the
        // previous value of 12 is above 11.5, so a step counts if at least 250 ms have passed
        // since the last one.
        if (rising && !nowRising && lastMagnitude > PEAK_THRESHOLD && time - lastStepTime >= MIN_STEP_INTERVAL_MS) {
            String now = today();
            if (!now.equals(date)) {
                date = now;
                steps = 0;
                callback.onReset();
            }
            lastStepTime = time;
            steps++;
            save();
            callback.onAccelerometerStep(steps);
            callback.onGravityStep(steps);
        }
        rising = nowRising;
        lastMagnitude = magnitude;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
