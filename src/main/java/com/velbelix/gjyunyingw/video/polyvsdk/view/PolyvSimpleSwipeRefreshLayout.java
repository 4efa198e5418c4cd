package com.velbelix.gjyunyingw.video.polyvsdk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh frame of the Polyv demo screens.
 */
public class PolyvSimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    public PolyvSimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
