package com.telnonia.baselib.widget.c.f;

/**
 * The time picker under its compiled package.
 */
public class TimePickerView extends com.telnonia.baselib.widget.pickerview.view.TimePickerDialog {

    public TimePickerView(TimeConfig config) {
        super(config);
    }
}
