package com.telnonia.baselib.widget.vlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Adds nothing beyond the three standard View constructors, so it can be created in code or
 * inflated from XML with attributes.
 */
public final class LayoutView extends View {
    /**
     * Creates a new empty view.
     *
     * @param context The context to associate this view with.
     */
    public LayoutView(Context context) {
        super(context);
    }

    /**
     * Creates a new empty view.
     *
     * @param context The context to associate this view with.
     */
    public LayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new empty view.
     *
     * @param context The context to associate this view with.
     */
    public LayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
