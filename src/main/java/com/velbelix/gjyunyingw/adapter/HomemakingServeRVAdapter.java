/*
 * Binds each list entry, a drawable resource id, to the serve_image ImageView of its row. The item
 * layout given to the constructor must contain that view.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

import java.util.List;

/**
 * Strip of homemaking service pictures. Each item is a drawable id.
 */
public class HomemakingServeRVAdapter extends BaseRecyclerViewAdapter<Integer> {

    public HomemakingServeRVAdapter(Context context, List<Integer> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, Integer data, int position) {
        ImageView imageView = holder.getView(R.id.serve_image);
        // Entries must be non-null drawable ids, since the Integer is unboxed here.
        imageView.setImageResource(data);
    }
}
