/*
 * Divider decoration for RecyclerView lists; vertical() builds one for a vertical list that draws
 * the app's list_divider drawable between items instead of the platform default.
 */
package com.mellaza.gjyyw.common.widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.velbelix.gjyunyingw.R;

public class SimpleDivider extends DividerItemDecoration {
    public SimpleDivider(Context context, int orientation) {
        super(context, orientation);
    }

    public static DividerItemDecoration vertical(Context context) {
        DividerItemDecoration dividerItemDecoration = new SimpleDivider(context, LinearLayout.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.list_divider));
        return dividerItemDecoration;
    }
}
