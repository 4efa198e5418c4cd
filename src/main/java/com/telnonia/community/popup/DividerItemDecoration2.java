/*
 * Leaves a 1 dp empty gap below every RecyclerView item. Nothing is drawn, so the parent's
 * background shows through as a divider.
 */
package com.telnonia.community.popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.utils.ScreenUtils;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {

    private int offset;
    public DividerItemDecoration2(Context context) {
        // Converted to pixels once here, and getItemOffsets reuses the value on every layout pass.
        offset = ScreenUtils.dpToPx(context,1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, offset);
    }
}
