/*
 * Binds letters, showing each one's update time, content and a delete control. Letters of type 9
 * also show a binding view and make the whole letter layout tappable. Both kinds of tap report the
 * clicked view and the row position through the inherited onItemClickListner, so the receiver
 * tells a delete from a layout tap by the view it gets.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.LetterBean;

import java.util.List;

public class LetterRVAdapter extends BaseRecyclerViewAdapter<LetterBean.EntityBean.LetterListBean> {


    public LetterRVAdapter(Context context, List<LetterBean.EntityBean.LetterListBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, LetterBean.EntityBean.LetterListBean bean, final int position) {
        TextView letterDate = (TextView) holder.getView(R.id.letter_date);
        TextView letterContent = (TextView) holder.getView(R.id.letter_content);
        View letterBinding = holder.getView(R.id.letter_binding);
        // Only type 9 gets a layout listener. The else branch clears it because a recycled holder
        // may still carry one from an earlier type-9 letter.
        if(bean.getType() == 9){
            letterBinding.setVisibility(View.VISIBLE);
            holder.getView(R.id.letter_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListner.onItemClickListner(view,position);
                }
            });
        }else{
            letterBinding.setVisibility(View.GONE);
            holder.getView(R.id.letter_layout).setOnClickListener(null);
        }
        letterDate.setText(bean.getUpdateTime());
        letterContent.setText(bean.getContent());
        // The delete control is wired for every letter type, whatever the branch above did.
        holder.getView(R.id.letter_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onItemClickListner(view,position);
            }
        });
    }

}
