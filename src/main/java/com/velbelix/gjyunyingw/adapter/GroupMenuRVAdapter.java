/*
 * Renders a menu of subject types in which one entry is highlighted with a white background and
 * accent text. The highlighted position is kept in selected. The old field holds the TextView
 * currently painted as selected, so a tap can repaint it without a full refresh. The tap then
 * reports the position to the item click listener.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.InterestBean;

import java.util.List;

public class GroupMenuRVAdapter extends BaseRecyclerViewAdapter<InterestBean.EntityBean.TypeListBean> {
    /**
     * Reference to the view painted as selected. It is cleared when that view is rebound for
     * another position, so a later tap does not un-highlight a row that now shows a different
     * entry.
     */
    private TextView old;
    /**
     * Starts at 0, so the first entry is highlighted before any tap.
     */
    private int selected = 0;

    public GroupMenuRVAdapter(Context context, List<InterestBean.EntityBean.TypeListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, InterestBean.EntityBean.TypeListBean data, final int position) {
        final TextView menu = holder.getView(R.id.group_menu);
        menu.setText(data.getSubjectName());
        if (position == selected) {
            menu.setTextColor(context.getResources().getColor(R.color.public_women_color));
            menu.setBackgroundColor(0xFFFFFFFF);
            old = menu;
        }else {
            if (old == menu) {
                old = null;
            }
            menu.setTextColor(context.getResources().getColor(R.color.hint_text_color));
            menu.setBackgroundColor(context.getResources().getColor(R.color.groups_menu_bg));
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (old != null) {
                    old.setTextColor(context.getResources().getColor(R.color.hint_text_color));
                    old.setBackgroundColor(context.getResources().getColor(R.color.groups_menu_bg));
                }
                menu.setTextColor(context.getResources().getColor(R.color.public_women_color));
                menu.setBackgroundColor(0xFFFFFFFF);
                old = menu;
                selected = position;
                // The listener is called without a null check, so the owner must set it before the
                // first tap.
                onItemClickListner.onItemClickListner(v,position);
            }
        });
    }
}
