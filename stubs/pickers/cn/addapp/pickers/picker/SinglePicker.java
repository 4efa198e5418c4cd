// Stand-in for AndroidPicker (cn.addapp.pickers, not served): one wheel over a list of items.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

/**
 * Shows each item's text plus the label on one NumberPicker and reports the chosen index and item
 * on submit; setWeightWidth does nothing here.
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private String label = "";
    private OnItemPickListener<T> listener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setWeightWidth(float weight) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = items.get(i) + label;
        wheel = wheel(row, labels, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            listener.onItemPicked(wheel.getValue(), items.get(wheel.getValue()));
        }
    }
}
