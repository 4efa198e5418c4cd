package com.telnonia.baselib.widget.picker.view;

import android.view.View;
import android.widget.NumberPicker;

import com.telnonia.baselib.widget.picker.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.picker.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker of year, month and day wheels kept inside the builder's range (by default the
 * hundred years up to today).
 */
public class TimePickerDialog extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerDialog(TimePickerBuilder builder) {
        super(builder);
        listener = builder.listener;
        end = copy(builder.endDate != null ? builder.endDate : Calendar.getInstance());
        if (builder.startDate != null) {
            start = copy(builder.startDate);
        } else {
            start = copy(end);
            start.add(Calendar.YEAR, -100);
        }
        current = copy(builder.date != null ? builder.date : end);
        year = addWheel(builder.labels[0]);
        month = addWheel(builder.labels[1]);
        day = addWheel(builder.labels[2]);
        year.setVisibility(builder.type[0] ? View.VISIBLE : View.GONE);
        month.setVisibility(builder.type[1] ? View.VISIBLE : View.GONE);
        day.setVisibility(builder.type[2] ? View.VISIBLE : View.GONE);
        NumberPicker.OnValueChangeListener change = (p, o, n) -> {
            current.set(year.getValue(), month.getValue() - 1, 1);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH)));
            update();
            onTimeChanged(current.getTime());
        };
        year.setOnValueChangedListener(change);
        month.setOnValueChangedListener(change);
        day.setOnValueChangedListener(change);
        update();
    }

    private static Calendar copy(Calendar c) {
        Calendar copy = Calendar.getInstance();
        copy.clear();
        copy.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return copy;
    }

    /** Keeps the date in range and each wheel's bounds to what the range allows. */
    private void update() {
        if (current.before(start)) current.setTime(start.getTime());
        if (current.after(end)) current.setTime(end.getTime());
        int y = current.get(Calendar.YEAR), m = current.get(Calendar.MONTH) + 1;
        bounds(year, start.get(Calendar.YEAR), end.get(Calendar.YEAR), y);
        int firstMonth = y == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = y == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        bounds(month, firstMonth, lastMonth, m);
        boolean startMonth = y == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1;
        boolean endMonth = y == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1;
        bounds(day, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? end.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH),
                current.get(Calendar.DAY_OF_MONTH));
    }

    private static void bounds(NumberPicker picker, int min, int max, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /** Called as the wheels turn. */
    protected void onTimeChanged(Date date) {
    }

    public Date getDate() {
        return current.getTime();
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onTimeSelect(current.getTime(), v);
    }
}
