/*
 * ViewGroup that arranges equal square cells three to a row. setAdapter reuses or replaces the
 * child views for up to nine positions and wires their clicks. onMeasure derives one square cell
 * size from the width. onLayout places child i at column i % 3 and row i / 3.
 */
package com.telnonia.community.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows up to nine pictures of a post in a grid of three columns; a tap on one hands its
 * position, its view, all the cells and all the addresses to the listener.
 */
public class CcNineGridView extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;
    /**
     * 4dp converted once to whole pixels, with the int cast truncating. Example: density 2.625
     * gives 10.5, stored as 10.
     */
    private final int gap;
    private NineGridAdapter<String> adapter;
    private OnImageClickListener onImageClickListener;

    public CcNineGridView(Context context) {
        this(context, null);
    }

    public CcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setAdapter(NineGridAdapter<String> adapter) {
        this.adapter = adapter;
        // More than nine images still show only nine cells. The click handler passes getImages()
        // whole, so urls can be longer than the number of cells.
        int count = Math.min(adapter.getCount(), MAX_COUNT);
        // Cells are reused by position and the surplus ones removed.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            // The cell currently at i is offered to the adapter for reuse. If the adapter returns
            // a different view, that view takes slot i.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old);
            if (view != old) {
                if (old != null) {
                    // Removing and then adding at the same index keeps the other cells' indices
                    // unchanged.
                    removeViewAt(i);
                }
                addView(view, i);
            }
            // Copied into a final local so each listener keeps its own cell's index.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener == null) {
                        return;
                    }
                    // Keys are child indices, and only ImageView children are put in, so a
                    // non-image cell leaves a gap in the keys.
                    SparseArray<ImageView> imageViews = new SparseArray<>();
                    for (int j = 0; j < getChildCount(); j++) {
                        if (getChildAt(j) instanceof ImageView) {
                            imageViews.put(j, (ImageView) getChildAt(j));
                        }
                    }
                    // The clicked view is cast to ImageView, so the adapter's views must be
                    // ImageViews.
                    onImageClickListener.onImageClick(position, (ImageView) v, imageViews, CcNineGridView.this.adapter.getImages());
                }
            });
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300, no padding, gap 10 gives (300 - 20) / 3 = 93; integer division drops
        // the remainder.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        int count = getChildCount();
        // Rounds up. Example: 4 cells give (4 + 2) / 3 = 2 rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // heightMeasureSpec is not consulted. With no cells the height is 0 even when there is
        // padding. Example: two rows of 93 with gap 10 give 196 plus the vertical padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The cell size is read back from the child's measured width, so layout relies on
            // onMeasure having run with the same children.
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface NineGridAdapter<T> {
        int getCount();

        View getView(int position, View convertView);

        List<T> getImages();
    }

    public interface OnImageClickListener {
        void onImageClick(int position, ImageView view, SparseArray<ImageView> imageViews, List<String> urls);
    }
}
