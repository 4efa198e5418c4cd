package com.telnonia.healthService.widget.linklist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the header pinned over the top of a list. The list's decoration tells it which header
 * position is pinned; the data callback then fills the header for that position.
 */
public class HsStickyHeadContainer extends FrameLayout {
    private int dataPosition = -1;
    private DataCallback dataCallback;

    public interface DataCallback {
        void onDataChange(int pos);
    }

    public HsStickyHeadContainer(Context context) {
        super(context);
    }

    public HsStickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Refills the header only when the pinned position changes.
     */
    public void updateHeader(int position) {
        if (dataPosition != position && dataCallback != null) {
            dataCallback.onDataChange(position);
        }
        dataPosition = position;
    }

    public void reset() {
        dataPosition = -1;
    }
}
