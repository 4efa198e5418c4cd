/*
 * Binds the rows of services inside a service class, showing each name and its usage count. It
 * hides the divider under the last row and forwards row taps to an optional listener set through a
 * chainable setter.
 */
package com.telnonia.jjhostlibrary.adapter;

import android.content.Context;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutHelper;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.jjhostlibrary.entity.HomeEntity;

public class ServiceItemAdapter extends LayoutAdapter<HomeEntity.DataBean.ServiceClassesBean.ServicesItemsBean> {

    /**
     * Optional; while it is unset, tapping a row does nothing.
     */
    private OnItemClickListener listener;

    public ServiceItemAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        super(context, layoutHelper, R.layout.host_layout_home_item_service, 0, viewType);
    }

    public ServiceItemAdapter setChildClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void bindItem(LayoutViewHolder holder, HomeEntity.DataBean.ServiceClassesBean.ServicesItemsBean item) {
        super.bindItem(holder, item);
        // A null item stops after the base binding, leaving the row's views as they were.
        if (item == null)
            return;

        holder.setText(R.id.tv_blood_and_urine_name, item.getName())
                .setText(R.id.tv_blood_and_urine_times, item.getUseTime() == -1 ? "不限" : "" + item.getUseTime());
        AppLogger.warn(holder.getAdapterPosition() + "   " + (getData().size() - 1));
        // With 4 items, positions 0 to 2 show the divider and position 3 hides it.
        holder.setVisible(R.id.v_blood_and_urine_divider, holder.getAdapterPosition() != getData().size() - 1);
        holder.itemView.setTag(item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(HomeEntity.DataBean.ServiceClassesBean.ServicesItemsBean item);
    }
}
