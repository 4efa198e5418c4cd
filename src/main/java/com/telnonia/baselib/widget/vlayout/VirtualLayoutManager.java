package com.telnonia.baselib.widget.vlayout;

import android.content.Context;

/**
 * vlayout's VirtualLayoutManager. Its rows carry LayoutParams with an aspect ratio.
 */
public class VirtualLayoutManager extends com.alibaba.android.vlayout.VirtualLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    public static class LayoutParams extends com.alibaba.android.vlayout.VirtualLayoutManager.LayoutParams {

        /** Height as a share of the width; NaN for none. */
        public float aspectRatio = Float.NaN;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
