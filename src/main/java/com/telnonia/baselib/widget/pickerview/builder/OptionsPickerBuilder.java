package com.telnonia.baselib.widget.pickerview.builder;

import android.content.Context;

import com.telnonia.baselib.widget.picker.builder.BasePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;
import com.telnonia.baselib.widget.pickerview.view.OptionsPickerView2;

/** Builds a picker of one to three columns of options. */
public class OptionsPickerBuilder extends BasePickerBuilder<OptionsPickerBuilder> {

    public final OnOptionsSelectListener listener;
    public final int[] selectOptions = {0, 0, 0};

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public OptionsPickerBuilder setTextColor(int color) {
        return setTextColorCenter(color);
    }

    public OptionsPickerBuilder setDialogMode(boolean dialog) {
        return isDialog(dialog);
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3, "", "", ""};
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int... options) {
        System.arraycopy(options, 0, selectOptions, 0, Math.min(3, options.length));
        return this;
    }

    public <T> OptionsPickerView2<T> build() {
        return new OptionsPickerView2<>(this);
    }
}
