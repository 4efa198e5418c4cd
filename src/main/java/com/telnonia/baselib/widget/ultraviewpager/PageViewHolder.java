/*
 * Builds a pager page's view once, then fills it with data for each position.
 */
package com.telnonia.baselib.widget.ultraviewpager;

import android.content.Context;
import android.view.View;

public interface PageViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
