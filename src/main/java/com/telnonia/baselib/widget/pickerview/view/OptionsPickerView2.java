package com.telnonia.baselib.widget.pickerview.view;

/**
 * The options picker as its builder hands it out.
 */
public class OptionsPickerView2<T> extends OptionsPickerView<T> {

    public OptionsPickerView2(OptionsConfig config) {
        super(config);
    }
}
