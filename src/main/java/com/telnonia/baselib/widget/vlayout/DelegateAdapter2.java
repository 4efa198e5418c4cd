package com.telnonia.baselib.widget.vlayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * vlayout's DelegateAdapter; its sections are DelegateEntry, a DelegateAdapter.Adapter whose layout
 * helper comes from getLayoutHelper.
 */
public class DelegateAdapter2 extends DelegateAdapter {

    public DelegateAdapter2(com.alibaba.android.vlayout.VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    public abstract static class DelegateEntry<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

        public abstract LayoutHelper2 getLayoutHelper();

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return getLayoutHelper();
        }
    }
}
