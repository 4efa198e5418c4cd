package com.telnonia.sport;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.telnonia.sport.chart.DateUtils2;

import java.util.Date;

/**
 * Today's steps from the step-counter sensor, whose value counts from the phone's boot: the
 * counter less an offset, which the first value, a midnight separation start or a counter that went
 * back (a reboot) sets so that today's steps so far are kept; a new day starts the count again.
 */
public class StepCounterListener implements SensorEventListener {
    private static final String PREFS = "step_counter";
    private static final String KEY_OFFSET = "offset";
    private static final String KEY_DATE = "date";
    private static final String KEY_STEPS = "steps";

    private final SharedPreferences prefs;
    private final StepCallback callback;
    private boolean separate;
    private boolean boot;
    private boolean hasOffset;
    private int offset;
    private int steps;
    private String date;

    public StepCounterListener(Context context, StepCallback callback, boolean separate, boolean boot) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.callback = callback;
        this.separate = separate;
        this.boot = boot;
        this.hasOffset = prefs.contains(KEY_OFFSET);
        this.offset = prefs.getInt(KEY_OFFSET, 0);
        this.date = prefs.getString(KEY_DATE, today());
        this.steps = today().equals(date) ? prefs.getInt(KEY_STEPS, 0) : 0;
    }

    private static String today() {
        return DateUtils2.format(new Date(), "yyyy-MM-dd");
    }

    public int getSteps() {
        return steps;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_STEP_COUNTER) {
            return;
        }
        int counter = (int) event.values[0];
        String now = today();
        if (!now.equals(date)) {
            // a new day: the steps so far belong to yesterday
            date = now;
            offset = counter;
            callback.onReset();
        } else if (separate || !hasOffset) {
            offset = counter - steps;
            separate = false;
        } else if (boot || counter < offset) {
            // after a reboot the counter starts again from zero; today's steps so far are kept
            offset = counter - steps;
            boot = false;
        }
        hasOffset = true;
        steps = Math.max(counter - offset, 0);
        prefs.edit().putInt(KEY_OFFSET, offset).putString(KEY_DATE, date).putInt(KEY_STEPS, steps).apply();
        callback.onCounterStep(steps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
