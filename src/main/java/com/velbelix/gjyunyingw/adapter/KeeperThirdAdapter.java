/*
 * Shows work-experience filter options as chips and keeps the tapped one highlighted, storing its
 * id in the shared HFilterBean as workAgeStart. It uses the same single-selection pattern as the
 * salary chips: oldView holds the highlighted chip, so a tap swaps styles on the two views
 * directly. Id "0" is stored as null, and labels are shown as given.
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

public class KeeperThirdAdapter extends BaseDelegateAdapter<ConditionChildBean> {

    private TextView oldView;
    /**
     * These initializers run after the super constructor returns, so they rely on the inherited
     * context having been set there.
     */
    private Drawable noChecked = context.getResources().getDrawable(R.drawable.keeper_filter);
    private Drawable isChecked = context.getResources().getDrawable(R.drawable.keeper_filter_checked);
    private HFilterBean filterBean;

    public KeeperThirdAdapter(Context context, List<ConditionChildBean> list, HFilterBean bean, int itemLayoutId, LayoutHelper layoutHelper) {
        super(context, list, itemLayoutId, layoutHelper);
        this.filterBean = bean;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ConditionChildBean data, final int position) {
        final TextView contentText = (TextView) holder.getView(R.id.content_text);
        contentText.setText(data.getName());
        // && binds tighter than ||, so a chip is highlighted in two cases: no work age is chosen
        // and the chip is at position 0, or the chip's id equals workAgeStart.
        if (filterBean.getWorkAgeStart() == null && position == 0 || data.getId().equals(filterBean.getWorkAgeStart())) {
            oldView = contentText;
            contentText.setBackground(isChecked);
            contentText.setTextColor(Color.WHITE);
        } else {
            contentText.setBackground(noChecked);
            contentText.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));
        }
        contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing null rather than "0" makes a later bind highlight position 0 through the
                // null check above.
                if ("0".equals(data.getId())) {
                    filterBean.setWorkAgeStart(null);
                } else {
                    filterBean.setWorkAgeStart(data.getId());
                }
                oldView.setBackground(noChecked);
                oldView.setTextColor(ContextCompat.getColor(context, R.color.h_text_color));
                contentText.setBackground(isChecked);
                contentText.setTextColor(Color.WHITE);
                oldView = contentText;
            }
        });
    }
}
