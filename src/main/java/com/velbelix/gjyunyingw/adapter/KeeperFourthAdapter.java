/*
 * Draws a single-choice grid of age options and stores the chosen option's id as ageStart in the
 * shared HFilterBean. Bind styles each row from the bean; a click restyles the remembered oldView
 * as unchecked and the tapped view as checked, so one row looks selected at a time.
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

public class KeeperFourthAdapter extends BaseDelegateAdapter<ConditionChildBean> {

    /**
     * The caller's filter object, changed in place on each click.
     */
    private HFilterBean filterBean;
    /**
     * The view last drawn as checked, updated by bind and by each click.
     */
    private TextView oldView;
    /**
     * Both drawables are loaded once and reused by all rows.
     */
    private Drawable noChecked = context.getResources().getDrawable(R.drawable.keeper_filter);
    private Drawable isChecked = context.getResources().getDrawable(R.drawable.keeper_filter_checked);

    public KeeperFourthAdapter(Context context, List<ConditionChildBean> data, HFilterBean filterBean, int layoutId, LayoutHelper helper) {
        super(context, data, layoutId, helper);
        this.filterBean = filterBean;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ConditionChildBean data, int position) {

        final TextView textView = holder.getView(R.id.content_text);
        textView.setText(data.getName());


        // With && taking precedence over ||, a row is checked if ageStart is null and this is
        // position 0, or if its id equals ageStart. Example: ageStart null checks the first row;
        // ageStart "2" checks the row whose id is "2".
        if (filterBean.getAgeStart() == null && position == 0 || data.getId().equals(filterBean.getAgeStart())) {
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

                // Id "0" clears ageStart to null, which bindData treats as choosing position 0.
                if ("0".equals(data.getId())) {
                    filterBean.setAgeStart(null);
                } else {
                    filterBean.setAgeStart(data.getId());
                }

                // The old view is unstyled before the tapped one is styled, so re-tapping the
                // checked row leaves it checked.
                oldView.setBackground(noChecked);
                oldView.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));

                textView.setBackground(isChecked);
                textView.setTextColor(Color.WHITE);

                oldView = textView;
            }
        });
    }
}
