/*
 * Draws a single-choice grid of education options and writes the chosen option's id into the
 * HFilterBean passed in. Rows are styled checked or unchecked during bind; a tap unstyles the
 * remembered oldView, styles the tapped view and stores it, so only the last tapped row looks
 * selected.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseDelegateAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.ConditionChildBean;
import com.velbelix.gjyunyingw.model.HFilterBean;

import java.util.List;

public class KeeperFifthAdapter extends BaseDelegateAdapter<ConditionChildBean> {

    /**
     * Passed in and mutated in place; whoever holds the same object reads the education choice
     * from it.
     */
    private HFilterBean filterBean;
    /**
     * The TextView currently drawn as checked; set in bind and on every click so the next click
     * can unstyle it.
     */
    private TextView oldView;
    /**
     * Loaded once per adapter and shared by every row.
     */
    private Drawable noChecked = context.getResources().getDrawable(R.drawable.keeper_filter);
    private Drawable isChecked = context.getResources().getDrawable(R.drawable.keeper_filter_checked);

    public KeeperFifthAdapter(Context context, List<ConditionChildBean> data, HFilterBean filterBean, int layoutId, LayoutHelper helper) {
        super(context, data, layoutId, helper);
        this.filterBean = filterBean;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ConditionChildBean data, int position) {

        final TextView textView = holder.getView(R.id.content_text);
        textView.setText(data.getName());

        // && binds before ||, so a row is checked when no education is set and it is the first
        // row, or when its id equals the stored one. Example: education null selects position 0;
        // education "3" selects the row with id "3".
        if (filterBean.getEducation() == null && position == 0 || data.getId().equals(filterBean.getEducation())) {
            oldView = textView;
            textView.setBackground(isChecked);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackground(noChecked);
            textView.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Id "0" is stored as null, the same state bindData treats as choosing the first
                // row.
                if ("0".equals(data.getId())) {
                    filterBean.setEducation(null);
                } else {
                    filterBean.setEducation(data.getId());
                }

                // Unstyling the old view first means tapping the already-checked row ends checked,
                // since oldView and textView are then the same view.
                oldView.setBackground(noChecked);
                oldView.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));

                textView.setBackground(isChecked);
                textView.setTextColor(Color.WHITE);

                oldView = textView;
            }
        });
    }

}
