/*
 * Supplies week labels to AutoLocateHorizontalView, one string per item. Taps are forwarded to
 * onItemClickListner with the item's position. onViewSelected sets the selected label's text to 16
 * and every other label's to 12. getItemView hands the widget the view inflated by the most recent
 * onCreateViewHolder.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.widgets.AutoLocateHorizontalView;

import java.util.List;

public class HomeWeekRVAdapter extends BaseRecyclerViewAdapter<String> implements AutoLocateHorizontalView.IAutoLocateHorizontalView {

    /**
     * Overwritten by every onCreateViewHolder, so it holds only the latest item view and stays
     * null until the first one is created.
     */
    private View view;

    public HomeWeekRVAdapter(Context context, List<String> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    protected void bindData(BaseViewHolder holder, String data, final int position) {
        final TextView weekDays = holder.getView(R.id.week_days);
        weekDays.setText(data);
        weekDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so a tap reports the position from this
                // holder's latest bind.
                onItemClickListner.onItemClickListner(v, position);
            }
        });
    }

    @Override
    public View getItemView() {
        return view;
    }

    @Override
    public void onViewSelected(boolean isSelected, int position, RecyclerView.ViewHolder viewHolder, int itemWidth) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        final TextView weekDays = holder.getView(R.id.week_days);
        // TextView.setTextSize(float) uses sp units, so the selected label grows from 12sp to
        // 16sp.
        if (isSelected) {
            weekDays.setTextSize(16);
        } else {
            weekDays.setTextSize(12);
        }
    }
}
