package com.telnonia.baselib.widget.picker.view;

/**
 * The options picker, as this copy of the picker names it.
 */
public class OptionsPickerView2<T> extends com.telnonia.baselib.widget.pickerview.view.OptionsPickerView2<T> {

    public OptionsPickerView2(OptionsConfig config) {
        super(config);
    }
}
