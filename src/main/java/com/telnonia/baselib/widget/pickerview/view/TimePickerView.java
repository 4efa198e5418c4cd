/*
 * Shows a wheel for each field enabled in type, in year, month, day, hour, minute, second order,
 * all driven by one Calendar, selected. A wheel index is the field value minus min(i), so the year
 * wheel starts at the start year and the day wheel at 1. A turn writes the value into selected.
 * clampAndShow then pulls the time back into [startDate, endDate] and rebuilds every wheel's
 * labels and position, and the change listener receives the new time. Confirm passes the time to
 * the select listener.
 */
package com.telnonia.baselib.widget.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangeListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器: one wheel per field switched on (year, month, day, hour, minute, second), kept within
 * the range; each turn is reported, and confirm reports the picked time.
 */
public class TimePickerView extends BasePickerView {

    /** The time settings of TimePickerBuilder. */
    public static class TimeConfig extends Config {
        public OnTimeSelectListener selectListener;
        public OnTimeSelectChangeListener changedListener;
        /**
         * Which of the six fields get a wheel, in FIELDS order; by default year, month and day.
         */
        public boolean[] type = {true, true, true, false, false, false};
        public String[] labels = {"年", "月", "日", "时", "分", "秒"};
        /**
         * The constructor fills a missing start or end; a null date means now.
         */
        public Calendar date, startDate, endDate;

        public TimeConfig(android.content.Context context) {
            super(context);
        }
    }

    /**
     * Calendar field for each wheel index; type, labels, min and max all use this order.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimeConfig time;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimeConfig config) {
        super(config);
        time = config;
        if (config.startDate == null) {
            config.startDate = Calendar.getInstance();
            // Months are 0-based, so 0 is January. set() leaves milliseconds at their current
            // value.
            config.startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (config.endDate == null) {
            config.endDate = Calendar.getInstance();
            // 11 is December.
            config.endDate.set(2100, 11, 31, 23, 59, 59);
        }
        selected.setTimeInMillis(config.date != null ? config.date.getTimeInMillis() : System.currentTimeMillis());
        for (int i = 0; i < 6; i++) {
            if (config.type[i]) {
                pickers[i] = wheel(new String[]{""}, config.labels.length > i ? config.labels[i] : "");
                final int field = i;
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal));
            }
        }
        clampAndShow();
    }

    private int min(int i) {
        // Only the year range follows start and end; finer fields offer their full range, and
        // clampAndShow pulls an out-of-range time back.
        return i == 0 ? time.startDate.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    private int max(int i) {
        switch (i) {
            case 0: return time.endDate.get(Calendar.YEAR);
            case 1: return 11;
            // Days in selected's current month, for example 29 for February of a leap year.
            case 2: return selected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void onWheel(int field, int index) {
        int value = min(field) + index;
        // Day is set to 1 before a year or month change so the date cannot roll over; otherwise
        // Jan 31 moved to February of a non-leap year becomes Mar 3. The old day is then restored,
        // capped at the new month's length, such as Feb 28.
        if (field == 1 || field == 0) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[field], value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[field], value);
        }
        clampAndShow();
        if (time.changedListener != null) time.changedListener.onTimeSelectChanged(selected.getTime());
    }

    private void clampAndShow() {
        // Clamping replaces the whole time, so a turn past an end snaps every field to that end's
        // values.
        if (selected.before(time.startDate)) selected.setTimeInMillis(time.startDate.getTimeInMillis());
        if (selected.after(time.endDate)) selected.setTimeInMillis(time.endDate.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int from = min(i), to = max(i);
            String[] values = new String[to - from + 1];
            // The month wheel shows v + 1, so the 0-based months read 1 to 12.
            for (int v = from; v <= to; v++) values[v - from] = String.valueOf(i == 1 ? v + 1 : v);
            setValues(pickers[i], values);
            // The wheel index is the field value minus the range start, matching the label array
            // built above.
            pickers[i].setValue(selected.get(FIELDS[i]) - from);
        }
    }

    public void setDate(Calendar date) {
        // Null is ignored and keeps the current time.
        if (date == null) return;
        selected.setTimeInMillis(date.getTimeInMillis());
        clampAndShow();
    }

    public Date getDate() {
        return selected.getTime();
    }

    @Override
    protected void onSubmit(View v) {
        if (time.selectListener != null) time.selectListener.onTimeSelect(selected.getTime(), v);
    }
}
