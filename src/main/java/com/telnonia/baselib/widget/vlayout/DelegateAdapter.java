package com.telnonia.baselib.widget.vlayout;

import java.util.List;

/**
 * vlayout's DelegateAdapter, with its set/add/remove calls under the compiled names d, a and b.
 */
public class DelegateAdapter extends com.alibaba.android.vlayout.DelegateAdapter {

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        super(layoutManager, hasConsistItemType);
    }

    /** setAdapters */
    public void d(List<Adapter> adapters) {
        setAdapters(adapters);
    }

    /** addAdapter */
    public void a(Adapter adapter) {
        addAdapter(adapter);
    }

    /** removeAdapter */
    public void b(Adapter adapter) {
        removeAdapter(adapter);
    }
}
