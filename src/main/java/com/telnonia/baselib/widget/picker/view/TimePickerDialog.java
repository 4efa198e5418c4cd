package com.telnonia.baselib.widget.picker.view;

/**
 * The time picker, as this copy of the picker names it.
 */
public class TimePickerDialog extends com.telnonia.baselib.widget.pickerview.view.TimePickerDialog {

    public TimePickerDialog(TimeConfig config) {
        super(config);
    }
}
