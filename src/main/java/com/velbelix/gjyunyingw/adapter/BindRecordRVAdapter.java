/*
 * Displays binding requests between the logged-in user and another user; the user is read once
 * from stored preferences at construction. Each row shows the other party's nickname and avatar,
 * chosen by whether the current user started the request, plus the description, creation time and
 * a state area. For a pending request the current user received, accept and reject buttons report
 * to the item listener; every other known state shows a status label instead.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.BindRecordBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;

import java.util.List;

/**
 * 绑定适配器
 */
public class BindRecordRVAdapter extends BaseRecyclerViewAdapter<BindRecordBean.BindRecordListBean>{

    /**
     * Loaded once in the constructor from the "save_user" entry. Its id decides which side of each
     * record counts as the other party.
     */
    private User user;

    public BindRecordRVAdapter(Context context, List<BindRecordBean.BindRecordListBean> beanList, int layoutId) {
        super(context, beanList, layoutId);

        user = (User) SaveObjectUtils.getObjectFromShare(context, "save_user");
    }

    //綁定数据
    @Override
    protected void bindData(BaseViewHolder holder, final BindRecordBean.BindRecordListBean data, final int position) {
        TextView name = holder.getView(R.id.bind_record_title);
        TextView date = holder.getView(R.id.bind_record_date);
        TextView describe = holder.getView(R.id.bind_record_describe);
        TextView stateText = holder.getView(R.id.bind_record_state_text);
        ImageView image = holder.getView(R.id.bind_record_image);

        View btLayout = holder.getView(R.id.bind_record_bt_layout);
        View stateLayout = holder.getView(R.id.bind_record_state_layout);
        View bt_fale = holder.getView(R.id.bind_record_bt_false);
        View bt_true = holder.getView(R.id.bind_record_bt_true);

        // If the current user started the request, the recipient's nickname and avatar are shown;
        // otherwise the initiator's are. Both branches use the default header image as the
        // placeholder and on a failed load.
        if (user.getEntity().getUser().getId() == data.getBinding_initiator_id()){
            name.setText(data.getBinding_recipient_nick());
            Glide.with(context).asBitmap()
                    .load(data.getBinding_recipient_avatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.mine_header_default).error(R.mipmap.mine_header_default))
                    .into(image);
        }else {
            name.setText(data.getBinding_initiator_nick());
            Glide.with(context).asBitmap()
                    .load(data.getBinding_initiator_avatar())
                    .apply(new RequestOptions().placeholder(R.mipmap.mine_header_default).error(R.mipmap.mine_header_default))
                    .into(image);
        }

        // A null description shows fallback text; an empty string is shown as it is.
        describe.setText(data.getDescribe()==null ? "TA什么都没说~": data.getDescribe());
        date.setText(data.getCreate_time());

        //申请的状态 0申请中,1绑定成功,2拒绝,3解绑
        switch (data.getState()){
            // For a pending request, the initiator only sees the "applied" label, while the
            // recipient gets both buttons.
            case 0:
                if (user.getEntity().getUser().getId() == data.getBinding_initiator_id()){
                    btLayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateText.setText("已申请");
                }else {
                    btLayout.setVisibility(View.VISIBLE);
                    stateLayout.setVisibility(View.GONE);
                    // Both buttons report the same position, so the listener must tell accept from
                    // reject by the view it receives.
                    bt_fale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListner.onItemClickListner(view,position);
                        }
                    });
                    bt_true.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListner.onItemClickListner(view,position);
                        }
                    });
                }
                break;
            case 1:
                // Every known state sets the visibility of both layouts, because holders are
                // reused and the previous row may have shown the other one.
                btLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setText("已关联");
                break;
            case 2:
                btLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setText("已拒绝");
                break;
            case 3:
                btLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setText("已解除");
                break;
        }

    }

}
