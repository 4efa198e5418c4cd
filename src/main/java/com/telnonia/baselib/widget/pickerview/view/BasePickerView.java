/*
 * Builds a bottom picker panel in code: a vertical panel holding either a built title bar (cancel,
 * title, confirm) or an inflated custom layout, above a horizontal row of wheels that subclasses
 * fill through wheel(). The panel sits at the bottom of a full-size overlay. In dialog mode the
 * overlay is the dialog's content; otherwise show() attaches the overlay to the configured decor
 * view or the activity's content view, and dismiss() detaches it. Confirm calls the subclass's
 * onSubmit and then dismisses. Cancel, and a tap on the overlay when allowed, only dismiss.
 * setValues swaps a wheel's labels while keeping its index in range.
 */
package com.telnonia.baselib.widget.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonia.baselib.widget.pickerview.listener.CustomLayoutListener;

/**
 * 底部滚轮选择器: a title bar (cancel, title, confirm) over a row of wheels, shown in a dialog or
 * laid over the bottom of a page (or inside a given container).
 */
public abstract class BasePickerView {

    /** The settings both builders share. */
    public static class Config {
        public final Context context;
        /**
         * The constructor reads these fields once. Only outSideCancelable is read again later, by
         * the overlay's click listener each time it fires.
         */
        public String title = "", submitText = "确定", cancelText = "取消";
        public int bgColor = Color.WHITE, titleBgColor = 0xFFF5F5F5, titleColor = 0xFF222222, submitColor = 0xFF2E7D32,
                cancelColor = 0xFF888888, textColorCenter = 0xFF222222, dividerColor = 0xFFE0E0E0, outSideColor = 0x80000000;
        public int titleSize = 16, contentTextSize = 16;
        public boolean dialog, outSideCancelable = true, cyclic, centerLabel = true;
        /**
         * Non-zero replaces the built title bar with this inflated layout, and submitView then
         * stays null.
         */
        public int layoutRes;
        public CustomLayoutListener customLayoutListener;
        /**
         * Host for the page overlay; when it is null, show() falls back to the activity's content
         * view.
         */
        public ViewGroup decorView;

        public Config(Context context) {
            this.context = context;
        }
    }

    protected final Config config;
    protected final LinearLayout wheels;
    /**
     * Assigned only by titleBar, so it is null when a custom layout is used.
     */
    protected View submitView;
    private final ViewGroup content;
    private final FrameLayout overlay;
    private Dialog dialog;
    private boolean keyBackCancelable = true;

    protected BasePickerView(Config config) {
        this.config = config;
        Context context = config.context;
        content = new LinearLayout(context);
        ((LinearLayout) content).setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(config.bgColor);
        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        if (config.layoutRes != 0) {
            // Inflated with content as the parent for layout params but not attached, then added
            // explicitly. The listener gets the view once it is in the panel, so it can find and
            // wire its own buttons.
            View custom = LayoutInflater.from(context).inflate(config.layoutRes, content, false);
            content.addView(custom);
            if (config.customLayoutListener != null) config.customLayoutListener.customLayout(custom);
        } else {
            content.addView(titleBar(context));
        }
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        overlay = new FrameLayout(context);
        // In dialog mode the overlay stays transparent; in page mode the overlay itself paints
        // outSideColor over the page behind the panel.
        overlay.setBackgroundColor(config.dialog ? Color.TRANSPARENT : config.outSideColor);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // A tap on the shaded area outside the panel dismisses only while outSideCancelable holds;
        // it is read at tap time, so setCancelable takes effect later.
        overlay.setOnClickListener(v -> {
            if (config.outSideCancelable) dismiss();
        });
        // A clickable panel consumes its own taps, so taps inside it never reach the overlay's
        // dismiss listener.
        content.setClickable(true);
        if (config.dialog) {
            dialog = new Dialog(context);
            dialog.setContentView(overlay);
            dialog.setCanceledOnTouchOutside(config.outSideCancelable);
            // Returning true consumes the key, so back closes the dialog only while
            // keyBackCancelable is true; the flag is read on each key event.
            dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && !keyBackCancelable);
        }
    }

    private View titleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 44dp converted to px with the display density; for example, density 3 gives 132 px.
        int height = Math.round(44 * context.getResources().getDisplayMetrics().density);
        TextView cancel = button(context, config.cancelText, config.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button(context, config.title, config.titleColor);
        title.setTextSize(config.titleSize);
        submitView = button(context, config.submitText, config.submitColor);
        // Confirm reports the wheels' values first, then closes the picker.
        submitView.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        // Width 0 with weight 1 lets the title take all the space between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, height, 1f));
        bar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        return bar;
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    /** Reports the picked values to the select listener. */
    protected abstract void onSubmit(View v);

    /** Reports the picked values, for a custom layout's own confirm button (the view passed is null then). */
    public void returnData() {
        // With a custom layout submitView is null, so the listener receives null as the view.
        onSubmit(submitView);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        // The overlay already has a parent; adding it again would make ViewGroup.addView throw, so
        // a repeated show() does nothing.
        if (overlay.getParent() != null) return;
        ViewGroup host = config.decorView;
        if (host == null && config.context instanceof Activity) {
            host = ((Activity) config.context).findViewById(android.R.id.content);
        }
        // With no decor view and a non-activity context there is no host, and nothing is shown.
        if (host != null) host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The animated flag is ignored; this behaves exactly like show().
     */
    public void show(boolean animated) {
        show();
    }

    public void dismiss() {
        // Page mode removes the overlay from whatever parent it has and does nothing when it is
        // not attached.
        if (dialog != null) dialog.dismiss();
        else if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : overlay.getParent() != null;
    }

    /** Null unless the picker shows as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's panel (title bar and wheels). */
    public ViewGroup getDialogContainerLayout() {
        return content;
    }

    /**
     * Only the dialog's key listener reads this flag; in page mode back is not handled here.
     */
    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Whether back and a tap outside close the picker. */
    public void setCancelable(boolean cancelable) {
        setKeyBackCancelable(cancelable);
        // Written to the shared config so the overlay's click listener sees the new value.
        config.outSideCancelable = cancelable;
        if (dialog != null) dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Adds a wheel in its own cell, with an optional label to its right. Cells share the row width
     * equally (width 0, weight 1). The wheel is returned so the subclass can attach its change
     * listener.
     */
    protected android.widget.NumberPicker wheel(String[] values, String label) {
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(config.context);
        setValues(wheel, values);
        wheel.setWrapSelectorWheel(config.cyclic);
        // Blocking focus on the wheel's inner edit field keeps values from being typed in.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout cell = new LinearLayout(config.context);
        cell.setGravity(Gravity.CENTER);
        cell.addView(wheel);
        if (label != null && !label.isEmpty()) {
            TextView text = new TextView(config.context);
            text.setText(label);
            text.setTextColor(config.textColorCenter);
            cell.addView(text);
        }
        wheels.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected static void setValues(android.widget.NumberPicker wheel, String[] values) {
        // A NumberPicker needs at least one value, so an empty array shows a single blank entry at
        // index 0.
        String[] shown = values.length == 0 ? new String[]{""} : values;
        // Keeps the current index, capped at the new last index; for example, index 7 with 5
        // values becomes 4.
        int keep = Math.min(wheel.getValue(), shown.length - 1);
        // Clearing the displayed values first means the old array never has to fit the new min/max
        // range while that range changes.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, keep));
    }
}
