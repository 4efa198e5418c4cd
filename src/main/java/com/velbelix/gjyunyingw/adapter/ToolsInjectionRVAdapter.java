/*
 * Binds vaccination rows from the nested InjectionsBean entries of an InjectionBean's preventive
 * injections, so the caller passes that inner list rather than the outer bean. bindData writes the
 * name, the diseases prevented, the inoculation notes and the contraindications into four
 * TextViews.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.InjectionBean;

import java.util.List;

/**
 * 接种
 */
public class ToolsInjectionRVAdapter extends BaseRecyclerViewAdapter<InjectionBean.PreventiveInjectionsBean.InjectionsBean> {

    public ToolsInjectionRVAdapter(Context context, List<InjectionBean.PreventiveInjectionsBean.InjectionsBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, InjectionBean.PreventiveInjectionsBean.InjectionsBean data, int position) {

        TextView injectionTitle = holder.getView(R.id.tools_injection_title);
        TextView preventDiseases = holder.getView(R.id.tools_injection_prevent);
        TextView inoculateThings = holder.getView(R.id.tools_injection_matter);
        TextView inoculateTaboo = holder.getView(R.id.tools_injection_notice);

        // View ids and getters do not share names: the matter view holds getInoculate_things and
        // the notice view holds getInoculate_taboo.
        injectionTitle.setText(data.getName());
        preventDiseases.setText(data.getPrevent_diseases());
        inoculateThings.setText(data.getInoculate_things());
        inoculateTaboo.setText(data.getInoculate_taboo());

    }

}
