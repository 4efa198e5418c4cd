/*
 * Adapts vlayout's delegate adapter to this package's types: each section extends DelegateEntry
 * and supplies one of this package's LayoutHelpers, which onCreateLayoutHelper hands on to
 * vlayout.
 */
package com.telnonia.baselib.widget.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * vlayout's DelegateAdapter; its sections are DelegateEntry, a DelegateAdapter.Adapter whose layout
 * helper comes from getLayoutHelper.
 */
public class DelegateAdapter extends com.alibaba.android.vlayout.DelegateAdapter {

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    public abstract static class DelegateEntry<VH extends RecyclerView.ViewHolder> extends Adapter<VH> {

        public abstract LayoutHelper getLayoutHelper();

        @Override
        public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
            // No conversion is needed because this package's LayoutHelper extends vlayout's
            // BaseLayoutHelper.
            return getLayoutHelper();
        }
    }
}
