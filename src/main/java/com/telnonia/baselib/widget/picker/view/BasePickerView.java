package com.telnonia.baselib.widget.picker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.telnonia.baselib.widget.picker.builder.BasePickerBuilder;

/**
 * A picker: a bar with 取消, the title and 确定 over a row of wheels, shown in a dialog or in a
 * host view. 确定 hands the picked values to the subclass, then closes the picker.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheels;
    protected final int textSize;
    private final ViewGroup decorView;
    private Dialog dialog;
    private boolean keyBackCancelable = true;

    protected BasePickerView(BasePickerBuilder<?> builder) {
        context = builder.context;
        textSize = builder.contentTextSize;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", builder.submitColor);
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        contentContainer.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels);
        if (builder.isDialog) {
            dialog = new Dialog(context);
            FrameLayout root = new FrameLayout(context);
            root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
            decorView = null;
        } else {
            decorView = builder.decorView != null ? builder.decorView
                    : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(40, 30, 40, 30);
        return view;
    }

    /** A wheel of {@code values}, or an empty hidden one when there are none. */
    protected NumberPicker addWheel(String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(context);
            text.setText(label);
            wheels.addView(text);
        }
        return picker;
    }

    protected static void setValues(NumberPicker picker, String[] values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        picker.setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
    }

    protected abstract void onSubmit(View v);

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (contentContainer.getParent() == null) {
            decorView.addView(contentContainer);
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : contentContainer.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (decorView != null && contentContainer.getParent() == decorView && !keepInHost()) {
            decorView.removeView(contentContainer);
        }
    }

    /** A picker laid into a page of its own stays there. */
    protected boolean keepInHost() {
        return false;
    }
}
