/*
 * Gives every item the horizontal gap on its left and right and the vertical gap above and below.
 * Neighbouring offsets add up, so horizontal 10 leaves 20 px between two items but 10 px at the
 * list edge.
 */
package com.mellaza.gjyyw.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between list items: a horizontal and a vertical gap, in px.
 */
public class VHSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    public VHSpaceItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
