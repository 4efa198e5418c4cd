/*
 * Binds rows of a frequently-asked-questions list. The base adapter inflates the layout passed to
 * the constructor and calls bindData, which copies each QuestionBean's question and answer into
 * two TextViews; rows have no click handling.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.QuestionBean;

import java.util.List;

/**
 * 常见问题
 */
public class QuestionsRVAdapter extends BaseRecyclerViewAdapter<QuestionBean> {

    public QuestionsRVAdapter(Context context, List<QuestionBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, QuestionBean data, int position) {

        TextView question = holder.getView(R.id.question);
        TextView answer = holder.getView(R.id.answer);

        // Both texts are set on every bind, so a recycled row never keeps another entry's content.
        question.setText(data.getQuestion());
        answer.setText(data.getAnswer());
    }

}
