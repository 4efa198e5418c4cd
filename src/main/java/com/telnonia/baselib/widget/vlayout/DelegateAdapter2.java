package com.telnonia.baselib.widget.vlayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Holder of DelegateEntry, a section of a DelegateAdapter: vlayout's DelegateAdapter.Adapter whose
 * layout helper comes from getLayoutHelper.
 */
public class DelegateAdapter2 {

    public abstract static class DelegateEntry<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

        public abstract LayoutHelper2 getLayoutHelper();

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return getLayoutHelper();
        }
    }
}
