package com.telnonia.baselib.widget.picker.view;

import android.view.View;
import android.widget.NumberPicker;

import com.telnonia.baselib.widget.picker.builder.BasePickerBuilder;
import com.telnonia.baselib.widget.picker.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of up to three linked columns: the second column's options depend on the first pick,
 * the third's on the first two.
 */
public class OptionsPickerView2<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker[] columns = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView2(BasePickerBuilder<?> builder, OnOptionsSelectListener listener, int[] selectOptions) {
        super(builder);
        this.listener = listener;
        System.arraycopy(selectOptions, 0, selected, 0, 3);
        for (int i = 0; i < 3; i++) {
            columns[i] = addWheel(builder.labels[i]);
            final int column = i;
            columns[i].setOnValueChangedListener((p, oldVal, newVal) -> {
                selected[column] = newVal;
                refresh(column + 1);
            });
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? new ArrayList<>() : options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh(0);
    }

    public void setSelectOptions(int... options) {
        for (int i = 0; i < 3; i++) selected[i] = i < options.length ? options[i] : 0;
        refresh(0);
    }

    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = i == 0 ? options1
                    : i == 1 ? (options2 == null || selected[0] >= options2.size() ? null : options2.get(selected[0]))
                    : (options3 == null || selected[0] >= options3.size() || selected[1] >= options3.get(selected[0]).size()
                    ? null : options3.get(selected[0]).get(selected[1]));
            String[] values = new String[items == null ? 0 : items.size()];
            for (int j = 0; j < values.length; j++) values[j] = String.valueOf(items.get(j));
            if (i > from) selected[i] = Math.min(selected[i], Math.max(0, values.length - 1));
            setValues(columns[i], values, selected[i]);
            selected[i] = values.length == 0 ? 0 : columns[i].getValue();
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    }
}
