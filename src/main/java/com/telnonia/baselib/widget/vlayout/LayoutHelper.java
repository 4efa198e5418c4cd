package com.telnonia.baselib.widget.vlayout;

/**
 * Base of this package's layout helpers, handed on to vlayout's BaseLayoutHelper: vlayout asks
 * computeAlignOffset, which is getSpacing here.
 */
public abstract class LayoutHelper extends com.alibaba.android.vlayout.layout.BaseLayoutHelper {

    /** Extra space before (isBefore) or after the item at position. */
    public abstract int getSpacing(int position, boolean isBefore, boolean assumeNoDataChangesInNearRange, LayoutManagerHelper helper);

    @Override
    public int computeAlignOffset(int offset, boolean isLayoutEnd, boolean useAnchor, com.alibaba.android.vlayout.LayoutManagerHelper helper) {
        return getSpacing(offset, isLayoutEnd, useAnchor, new LayoutManagerHelper(helper));
    }
}
