package com.telnonia.baselib.widget.pickerview.builder;

import android.content.Context;

import com.telnonia.baselib.widget.picker.builder.BasePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectChangedListener;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.pickerview.view.TimePickerDialog;

import java.util.Calendar;

/** Builds a date picker (year, month, day) limited to a range, told of each turn of the wheels. */
public class TimePickerBuilder extends BasePickerBuilder<TimePickerBuilder> {

    public final OnTimeSelectListener listener;
    public OnTimeSelectChangedListener changeListener;
    public CustomLayoutListener customLayoutListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangedListener listener) {
        changeListener = listener;
        return this;
    }

    /** The picker keeps its own wheels; the listener is handed the picker's view. */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        customLayoutListener = listener;
        return this;
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        return isDialog(dialog);
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setRangeDate(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public TimePickerDialog build() {
        return new TimePickerDialog(this);
    }
}
