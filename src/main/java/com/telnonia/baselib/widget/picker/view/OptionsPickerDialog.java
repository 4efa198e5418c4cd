package com.telnonia.baselib.widget.picker.view;

import com.telnonia.baselib.widget.picker.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * The options picker in the dialog form, with the one-column and linked two-column calls.
 */
public class OptionsPickerDialog extends OptionsPickerView2<String> {

    public OptionsPickerDialog(OptionsPickerBuilder builder) {
        super(builder, builder.listener, builder.selectOptions);
    }

    public void setSelectOption(int option) {
        setSelectOptions(option);
    }

    public void setLinkedPicker(List<String> options1, List<List<String>> options2) {
        setPicker(options1, options2);
    }
}
