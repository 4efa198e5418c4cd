/*
 * Extends GridView so the column count can come from an integer resource that is reloaded on
 * configuration changes, and so the cells in each row share the tallest cell's height. The
 * constructors scan the XML attributes for numColumns and load that resource.
 * onConfigurationChanged reloads it and reapplies it through setNumColumns, which restores the
 * saved first visible position. onLayout and onScrollChanged both call equalizeChildHeights, which
 * walks the visible children one row at a time.
 */
package com.telnonia.sport.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 *
 * 一个自适应平台缩放的数据显示网格
 */
public class AutoGridView extends GridView {

    /**
     * Stays 1 when the plain constructor is used or no numColumns attribute is found.
     */
    private int numColumns = 1;
    private int firstVisiblePosition;
    /**
     * Stays 0 when no numColumns attribute was found, and onConfigurationChanged then skips
     * reloading.
     */
    private int numColumnsResId;

    public AutoGridView(Context context) {
        super(context);
    }

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public AutoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        int attributeCount = attrs.getAttributeCount();
        if (attributeCount > 0) {
            for (int i = 0; i < attributeCount; i++) {
                String attributeName = attrs.getAttributeName(i);
                if (attributeName != null && attributeName.equals("numColumns")) {
                    // The attribute is read as a resource reference, for example @integer/cols,
                    // and its id is stored so the count can be re-read for a new configuration.
                    numColumnsResId = attrs.getAttributeResourceValue(i, 1);
                    loadColumnCount();
                    // Only the first numColumns attribute is used.
                    break;
                }
            }
        }
    }

    private void loadColumnCount() {
        numColumns = getContext().getResources().getInteger(numColumnsResId);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Only grids whose column count came from a resource reload it here; any other grid keeps
        // its current column count across the change.
        if (numColumnsResId != 0) {
            loadColumnCount();
            setNumColumns(numColumns);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        equalizeChildHeights();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // when the first visible position changes, re-equalize the row heights
        int oldFirstVisiblePosition = firstVisiblePosition;
        // Recording the first visible position lets the handler skip equalizing while the top row
        // stays the same, and gives setNumColumns a position to restore.
        firstVisiblePosition = getFirstVisiblePosition();
        if (oldFirstVisiblePosition != firstVisiblePosition) {
            equalizeChildHeights();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        super.setNumColumns(numColumns);
        // Scrolls back to the last recorded first visible position so that a column change does
        // not jump to the top.
        setSelection(firstVisiblePosition);
    }

    private void equalizeChildHeights() {
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            // Uses the stored count, or else GridView's own count with a floor of 1, so the loop
            // step can never be zero.
            int columns = numColumns > 0 ? numColumns : Math.max(1, getNumColumns());
            // Child indices count only the visible children, so with 3 columns the rows start at
            // 0, 3, 6 and so on. The last row may be partial; getChildAt returns null past the
            // end, and the null checks skip those slots.
            for (int yy = 0; yy < getChildCount(); yy += columns) {
                int maxChildHeight = 0;
                for (int xx = yy; xx < yy+columns; xx++) {
                    View child = getChildAt(xx);
                    if (child != null && child.getHeight() > maxChildHeight) {
                        maxChildHeight = child.getHeight();
                    }
                }
                // A row whose children have no height yet is left alone.
                if (maxChildHeight > 0) {
                    for (int xx = yy; xx < yy+columns; xx++) {
                        View child = getChildAt(xx);
                        if (child != null && child.getHeight() != maxChildHeight) {
                            // Only the minimum height is raised, so shorter cells grow to match
                            // and none shrink. For example, heights 120, 90 and 150 give all three
                            // a minimum of 150, which applies on the next measure.
                            child.setMinimumHeight(maxChildHeight);
                        }
                    }
                }
            }
        }
    }

    }
