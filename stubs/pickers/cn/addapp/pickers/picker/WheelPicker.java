// Stand-in for AndroidPicker (cn.addapp.pickers, not served): a dialog with a title, number wheels and 取消/确定.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Shows a Dialog at the bottom, with a cancel, title and confirm bar over a row that the subclass
 * fills in addWheels; confirm dismisses the dialog and then calls onSubmit. Each show() builds a
 * new dialog and new wheels from the current settings, so setters take effect at the next show(),
 * and an animation style of 0 is left unset.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    protected Dialog dialog;
    protected int textSize = 16;
    private CharSequence title = "";
    private int animationStyle;
    private int cancelColor = Color.BLACK;
    private int submitColor = Color.BLACK;
    private int selectedTextColor = Color.BLACK;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Reports the wheels' values to the listener. */
    protected abstract void onSubmit();

    protected NumberPicker wheel(LinearLayout row, String[] labels, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", cancelColor);
        TextView titleView = button(title, selectedTextColor);
        TextView submit = button("确定", submitColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        addWheels(row);
        root.addView(row);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            if (animationStyle != 0) dialog.getWindow().setWindowAnimations(animationStyle);
        }
        dialog.show();
    }

    private TextView button(CharSequence text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(textSize);
        view.setGravity(Gravity.CENTER);
        int p = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(p, p, p, p);
        return view;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setTitleText(int titleRes) {
        this.title = activity.getString(titleRes);
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setCancelTextColor(int color) {
        cancelColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    // Looks of the original wheels that these plain wheels do not draw.
    public void setCanLoop(boolean canLoop) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setTopPadding(int padding) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setShadowVisible(boolean visible) {
    }
}
