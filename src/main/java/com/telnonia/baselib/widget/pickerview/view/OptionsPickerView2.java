package com.telnonia.baselib.widget.pickerview.view;

import android.view.ViewGroup;

import com.telnonia.baselib.widget.pickerview.builder.OptionsPickerBuilder;

/** The options picker of the second picker copy; its content container is the dialog's. */
public class OptionsPickerView2<T> extends com.telnonia.baselib.widget.picker.view.OptionsPickerView2<T> {

    public OptionsPickerView2(OptionsPickerBuilder builder) {
        super(builder, builder.listener, builder.selectOptions);
    }

    public ViewGroup getContentContainer() {
        return getDialogContainerLayout();
    }
}
