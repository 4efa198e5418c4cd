/*
 * Shows a single title string in the title_text view, as a one-item section built on
 * BaseSingleLayoutAdapter with the given layout and LayoutHelper, and binds nothing else.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseSingleLayoutAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

public class KeeperTextAdapter extends BaseSingleLayoutAdapter<String> {

    public KeeperTextAdapter(Context context, String title, int itemLayoutId,LayoutHelper layoutHelper) {
        super(context, title, itemLayoutId,layoutHelper);
    }

    @Override
    protected void bindData(BaseViewHolder holder, String title, int position) {
        TextView titleText = (TextView) holder.getView(R.id.title_text);
        titleText.setText(title);
    }
}
