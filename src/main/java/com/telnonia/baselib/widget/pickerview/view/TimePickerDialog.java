package com.telnonia.baselib.widget.pickerview.view;

/**
 * The time picker as its builder hands it out.
 */
public class TimePickerDialog extends TimePickerView {

    public TimePickerDialog(TimeConfig config) {
        super(config);
    }
}
