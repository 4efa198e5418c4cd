/*
 * Shows one to three cascading option wheels over nested lists. The second wheel lists
 * items2.get(first index), and the third lists items3.get(first index).get(second index). selected
 * holds the index per level. A wheel turn stores its index, resets the deeper levels to 0 and
 * calls refresh, which rebuilds every shown wheel's labels from the lists and clamps its index.
 * Labels come from a public getPickerViewText() found by reflection, else from toString(). Confirm
 * hands the three indices to the select listener.
 */
package com.telnonia.baselib.widget.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.telnonia.baselib.widget.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件选择器: up to three linked wheels; the second lists the options under the first's choice,
 * the third those under the second's. Items show their getPickerViewText(), else their text.
 */
public class OptionsPickerView<T> extends BasePickerView {

    /** The option settings of OptionsPickerBuilder. */
    public static class OptionsConfig extends Config {
        public OnOptionsSelectListener selectListener;
        /**
         * Label beside wheel i; a shorter array leaves the later wheels unlabelled.
         */
        public String[] labels = {"", "", ""};
        /**
         * Starting indices, copied into selected by the constructor and clamped on the first
         * refresh.
         */
        public int option1, option2, option3;

        public OptionsConfig(android.content.Context context) {
            super(context);
        }
    }

    private final OptionsConfig options;
    private List<T> items1 = new ArrayList<>();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final NumberPicker[] pickers = new NumberPicker[3];
    /**
     * Current index per level, kept within its list by refresh for each shown wheel.
     */
    private final int[] selected = new int[3];

    public OptionsPickerView(OptionsConfig config) {
        super(config);
        options = config;
        selected[0] = config.option1;
        selected[1] = config.option2;
        selected[2] = config.option3;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2, List<? extends List<? extends List<? extends T>>> options3) {
        // The lists are only read, so the wildcard types are cast unchecked to the field types.
        items1 = (List<T>) options1;
        items2 = (List<List<T>>) (List<?>) options2;
        items3 = (List<List<List<T>>>) (List<?>) options3;
        wheels.removeAllViews();
        // The wheel count follows the deepest non-null list, so a non-null options3 gives three
        // wheels even when options2 is null.
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        // Clears old references so that refresh skips levels that were not rebuilt this time.
        for (int i = 0; i < 3; i++) pickers[i] = null;
        for (int i = 0; i < count; i++) {
            final int level = i;
            pickers[i] = wheel(new String[]{""}, options.labels.length > i ? options.labels[i] : "");
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[level] = newVal;
                // The lists below a changed level change with it, so those levels restart at their
                // first item.
                for (int j = level + 1; j < 3; j++) selected[j] = 0;
                refresh();
            });
        }
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    private List<?> level(int i) {
        if (i == 0) return items1;
        // Null when there is no sublist for the parent's index; refresh then shows a single blank
        // entry.
        if (i == 1) return items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]);
        if (items3 == null || selected[0] >= items3.size()) return null;
        List<List<T>> under = items3.get(selected[0]);
        return under == null || selected[1] >= under.size() ? null : under.get(selected[1]);
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            if (pickers[i] == null) continue;
            List<?> list = level(i);
            int size = list == null ? 0 : list.size();
            String[] values = new String[size];
            for (int k = 0; k < size; k++) values[k] = text(list.get(k));
            // An empty or missing list gives size 0: min(index, -1) is -1, and max brings it to 0.
            selected[i] = Math.max(0, Math.min(selected[i], size - 1));
            setValues(pickers[i], values);
            // setValues kept the old wheel index; this moves the wheel to the clamped stored
            // index.
            pickers[i].setValue(selected[i]);
        }
    }

    private static String text(Object item) {
        if (item == null) return "";
        try {
            // getMethod finds only public methods. An item without one, or whose call throws,
            // falls back to toString().
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.selectListener != null) options.selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
    }
}
