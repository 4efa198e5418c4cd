package com.telnonia.baselib.widget.picker.builder;

import android.content.Context;

import com.telnonia.baselib.widget.picker.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.picker.view.OptionsPickerDialog;

/** Builds a picker of one to three columns of options. */
public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {

    public final OnOptionsSelectListener listener;
    public int[] selectOptions = {0, 0, 0};

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3, "", "", ""};
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int... options) {
        System.arraycopy(options, 0, selectOptions, 0, Math.min(3, options.length));
        return this;
    }

    public OptionsPickerDialog build() {
        return new OptionsPickerDialog(this);
    }
}
