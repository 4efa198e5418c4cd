/*
 * Lists questions with their title, browse count and update time, and opens QAInfoActivity with
 * the tapped question's id.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.SugSuggestBean;
import com.velbelix.gjyunyingw.module.discover.QAInfoActivity;

import java.util.List;

public class MyQARVAdapter extends BaseRecyclerViewAdapter<SugSuggestBean> {


    public MyQARVAdapter(Context context, List<SugSuggestBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final SugSuggestBean data, int position) {
        TextView mineQaContent = (TextView) holder.getView(R.id.mine_qa_content);
        TextView mineQaBrowse = (TextView) holder.getView(R.id.mine_qa_browse);
        TextView mineQaDate = (TextView) holder.getView(R.id.mine_qa_date);
        mineQaContent.setText(data.getTitle());
        // The count is turned into text because TextView.setText with an int would look up a
        // string resource by that number.
        mineQaBrowse.setText(String.valueOf(data.getBrowseNum()));
        mineQaDate.setText(data.getUpdatetime());
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is the tap target. The bean is captured final, so the listener
                // opens the question that was bound when the listener was set.
                QAInfoActivity.actionStart(context,data.getId());
            }
        });
    }

}
