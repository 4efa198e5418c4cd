/*
 * Binds one order per row: the image, company and keeper names, a status label, the service date
 * range and the price with its unit. The state code drives both the label and which of the cancel,
 * pay and sign buttons appear. Cancel and row taps start activities from the hosting fragment. Pay
 * and sign taps go back through the inherited onItemClickListner to whoever registered it.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.OrderBean;
import com.velbelix.gjyunyingw.module.housewifery.OrderCancelActivity;
import com.velbelix.gjyunyingw.module.housewifery.OrderDetailsActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;

import java.util.List;

public class OrderRVAdapter extends BaseRecyclerViewAdapter<OrderBean> {
    /**
     * Cancel starts its activity through this fragment, and the row tap uses the fragment's
     * activity, so the fragment must be attached when a row is tapped.
     */
    private Fragment fragment;

    public OrderRVAdapter(Context context, List<OrderBean> list, int itemLayoutId, Fragment fragment) {
        super(context, list, itemLayoutId);
        this.fragment = fragment;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final OrderBean data, final int position) {
        TextView orderCompany = (TextView) holder.getView(R.id.order_company);
        TextView orderStates = (TextView) holder.getView(R.id.order_states);
        ImageView orderImage = (ImageView) holder.getView(R.id.order_image);
        ImageView orderType = (ImageView) holder.getView(R.id.order_type);
        TextView orderName = (TextView) holder.getView(R.id.order_name);
        TextView orderService = (TextView) holder.getView(R.id.order_service);
        TextView orderMoney = (TextView) holder.getView(R.id.order_money);
        TextView orderCancel = (TextView) holder.getView(R.id.order_cancel);
        TextView orderPay = (TextView) holder.getView(R.id.order_pay);
        TextView orderSigned = (TextView) holder.getView(R.id.order_signed);
        // The image URL is read from getBalance(). A null value skips Glide and sets
        // placeholder_04 directly.
        if (data.getBalance() != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(data.getBalance())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.placeholder_04)
                            .error(R.drawable.placeholder_04))
                    .into(orderImage);
        } else {
            orderImage.setImageResource(R.drawable.placeholder_04);
        }
        orderCompany.setText(data.getHousename());
        // Codes 40 and 50 sit outside the 1 to 8 sequence, and -1 is the cancelled state. These
        // are the same codes the button logic below tests.
        switch (data.getState()) {
            case 1:
                orderStates.setText("待接单");
                break;
            case 2:
                orderStates.setText("待联系");
                break;
            case 3:
                orderStates.setText("待面试");
                break;
            case 4:
                orderStates.setText("待签单");
                break;
            case 5:
                orderStates.setText("待服务");
                break;
            case 6:
                orderStates.setText("服务中");
                break;
            case 7:
                orderStates.setText("服务完成");
                break;
            case 8:
                orderStates.setText("已评价");
                break;
            case 40:
                orderStates.setText("待确认");
                break;
            case 50:
                orderStates.setText("待支付");
                break;
            case -1:
                orderStates.setText("已取消");
                break;
        }
        orderName.setText(data.getKeepname());
        // A start date takes priority: the range shows serverstart to serverend, both formatted by
        // DateUtils.dateToStrShort with dashes turned into slashes. Without a start date, the due
        // date is shown first, followed by the date that DateUtils.getNextDay gives for it and the
        // server-day count.
        if (data.getServerstart() != null) {
            orderService.setText(String.valueOf(DateUtils.dateToStrShort(data.getServerstart()).replace("-", "/") + "-" + DateUtils.dateToStrShort(data.getServerend()).replace("-", "/")));
        } else if (data.getDuedate() != null) {
            String end = DateUtils.dateToStrShort(data.getDuedate());
            // getNextDay takes the formatted due-date string and the day count as a string, which
            // is why the count is joined with "".
            String start = DateUtils.getNextDay(end,data.getServerdays()+"");
            orderService.setText(String.valueOf(end.replace("-","/")
                    + "-" + start.replace("-", "/")));
        }
        // Type is compared as a string here. "1" is priced per 26 days and shows order_ys;
        // anything else is priced per month and shows order_yes.
        if ("1".equals(data.getType())) {
            orderType.setImageResource(R.drawable.order_ys);
            orderMoney.setText(String.valueOf(data.getMoney() + "/26天"));
        } else {
            orderType.setImageResource(R.drawable.order_yes);
            orderMoney.setText(String.valueOf(data.getMoney() + "/月"));
        }
        // Worked cases: state 3 shows only cancel, -1 hides all three buttons, 50 shows only pay,
        // 40 shows only sign, and 5 to 8 hide all three. Any state at or below 4 except -1 counts
        // as cancellable.
        if (data.getState() <= 4 && data.getState() != -1) {
            orderCancel.setVisibility(View.VISIBLE);
            orderPay.setVisibility(View.GONE);
            orderSigned.setVisibility(View.GONE);
        } else {
            orderCancel.setVisibility(View.GONE);
            if (data.getState() == 50) {
                orderPay.setVisibility(View.VISIBLE);
            } else {
                orderPay.setVisibility(View.GONE);
            }
            if (data.getState() == 40) {
                orderSigned.setVisibility(View.VISIBLE);
            } else {
                orderSigned.setVisibility(View.GONE);
            }
        }
        orderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCancelActivity.actionStart(fragment,data.getId());
            }
        });
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailsActivity.actionStart(fragment.getActivity(), data.getId());
            }
        });
        // Sign and pay both report the tapped view with the row position, so the listener tells
        // them apart by the view it receives.
        orderSigned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(v, position);
            }
        });
        orderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(v, position);
            }
        });
    }

}
