package com.telnonia.baselib.widget.picker.view;

/**
 * The options picker as this copy's builder hands it out.
 */
public class OptionsPickerDialog<T> extends OptionsPickerView2<T> {

    public OptionsPickerDialog(OptionsConfig config) {
        super(config);
    }
}
