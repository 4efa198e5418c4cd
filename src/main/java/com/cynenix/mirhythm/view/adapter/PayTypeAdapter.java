/*
 * Shows payment options in a ListView, each row with a logo, a title, a summary, a checkbox and a
 * recommend mark. Rows are recycled through a holder attached as the view tag. Every bind resets
 * all the changing fields from the PayTypeBean, so the checkbox shows the bean's checked flag each
 * time the row is drawn, and changing the selection means updating the beans and redrawing.
 */
package com.cynenix.mirhythm.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.bean.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    private Context context;
    private List<PayTypeBean> payTypes;
    private LayoutInflater inflater;

    public PayTypeAdapter(Context context, List<PayTypeBean> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of throwing.
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return payTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PayTypeViewHolder viewHolder = null;
        View viewItem = convertView;
        if (null == convertView) {
            viewHolder = new PayTypeViewHolder();
            viewItem = inflater.inflate(R.layout.listitem_pay, null);
            viewHolder.logoView = (ImageView) viewItem.findViewById(R.id.pay_type_logo);
            viewHolder.titleView = (TextView) viewItem.findViewById(R.id.pay_title);
            viewHolder.summaryView = (TextView) viewItem.findViewById(R.id.pay_summary);
            viewHolder.recommendView = (ImageView) viewItem.findViewById(R.id.pay_recommend_img);
            viewHolder.checkBox = (CheckBox) viewItem.findViewById(R.id.pay_check_box);
            viewHolder.dividerView = (ImageView) viewItem.findViewById(R.id.pay_divider);
            viewItem.setTag(viewHolder);
        } else {
            // The holder was attached as this row's tag when the row was first inflated.
            viewHolder = (PayTypeViewHolder) convertView.getTag();
        }

        PayTypeBean payType = payTypes.get(i);
        viewHolder.logoView.setImageResource(payType.getLogoRes());
        viewHolder.titleView.setText(payType.getPayTitle());
        viewHolder.summaryView.setText(payType.getPaySummary());
        // Set on every bind because a recycled row keeps the previous option's checked state.
        viewHolder.checkBox.setChecked(payType.isChecked());
        // The recommend mark is tied to the logo resource: only the option whose logo is
        // wx_pay_logo shows it. It is hidden in every other case so that recycled rows don't keep
        // it.
        if (R.drawable.wx_pay_logo == payType.getLogoRes()) {
            viewHolder.recommendView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.recommendView.setVisibility(View.GONE);
        }

        return viewItem;
    }

    static class PayTypeViewHolder{
        ImageView logoView;
        TextView titleView, summaryView;
        ImageView recommendView, dividerView;
        CheckBox checkBox;
    }
}
