// Stand-in for Android-PickerView 3.x (not served): up to three linked wheels (e.g. province, city, area) in a dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows up to three NumberPicker wheels in a bottom Dialog, as many as setPicker got lists for:
 * changing the first wheel refills the second and third from its index, changing the second
 * refills the third, and confirm reports the indices, with 0 for unused levels. An empty or
 * missing sub-list shows one blank entry. A custom layout from setLayoutRes supplies the wheels
 * instead, taken in view order, and it must hold one WheelView per level.
 */
public class OptionsPickerView<T> {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int layoutRes;
        private CustomListener customListener;
        private int cancelColor = Color.BLACK, submitColor = Color.BLACK;
        private int textSize = 16;
        private boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // Looks of the original wheels that these plain wheels do not draw.
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder b;
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final List<WheelView> wheels = new ArrayList<>();
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        b = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setPicker(List options1, List options2) {
        setPicker(options1, options2, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setPicker(List options1, List options2, List options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        Context c = b.context;
        dialog = new Dialog(c);
        dialog.setCanceledOnTouchOutside(b.cancelable);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(c);
        TextView cancel = text("取消", b.cancelColor);
        TextView submit = text("确定", b.submitColor);
        bar.addView(cancel);
        bar.addView(text(b.title, Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View content;
        if (b.layoutRes != 0) {
            content = LayoutInflater.from(c).inflate(b.layoutRes, root, false);
            if (b.customListener != null) b.customListener.customLayout(content);
        } else {
            LinearLayout row = new LinearLayout(c);
            for (int i = 0; i < 3; i++) row.addView(new WheelView(c), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            content = row;
        }
        wheels.clear();
        collect(content);
        root.addView(content);
        int levels = items3 != null ? 3 : items2 != null ? 2 : 1;
        for (int i = 0; i < wheels.size(); i++) wheels.get(i).setVisibility(i < levels ? View.VISIBLE : View.GONE);
        fill(0, items1);
        wheels.get(0).setOnValueChangedListener((w, o, n) -> linkFrom(1));
        if (levels > 1) wheels.get(1).setOnValueChangedListener((w, o, n) -> linkFrom(2));
        linkFrom(1);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            b.listener.onOptionsSelect(wheels.get(0).getValue(), levels > 1 ? wheels.get(1).getValue() : 0,
                    levels > 2 ? wheels.get(2).getValue() : 0, v);
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void linkFrom(int level) {
        int o1 = wheels.get(0).getValue();
        if (level <= 1 && items2 != null) fill(1, o1 < items2.size() ? items2.get(o1) : null);
        if (items3 != null) {
            int o2 = wheels.get(1).getValue();
            List<List<T>> areas = o1 < items3.size() ? items3.get(o1) : null;
            fill(2, areas != null && o2 < areas.size() ? areas.get(o2) : null);
        }
    }

    private void fill(int index, List<T> items) {
        WheelView wheel = wheels.get(index);
        String[] labels = new String[items == null || items.isEmpty() ? 1 : items.size()];
        labels[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    private void collect(View v) {
        if (v instanceof WheelView) {
            wheels.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i));
        }
    }

    private TextView text(CharSequence s, int color) {
        TextView view = new TextView(b.context);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(b.textSize);
        view.setGravity(Gravity.CENTER);
        int p = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        view.setPadding(p, p, p, p);
        return view;
    }
}
