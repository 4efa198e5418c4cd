package com.telnonia.baselib.widget.vlayout.helper;

/**
 * What laying out one chunk used up, handed back to vlayout's LayoutChunkResult.
 */
public class LayoutChunkResult {

    final com.alibaba.android.vlayout.layout.LayoutChunkResult result;
    public int consumed;

    LayoutChunkResult(com.alibaba.android.vlayout.layout.LayoutChunkResult result) {
        this.result = result;
    }
}
