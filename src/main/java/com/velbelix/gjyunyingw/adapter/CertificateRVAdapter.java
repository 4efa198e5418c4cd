/*
 * Binds each CurriculumBean to a row that shows its memo as the name, along with its period and
 * its score as text.
 */
package com.velbelix.gjyunyingw.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseRecyclerViewAdapter;
import com.velbelix.gjyunyingw.base.BaseViewHolder;
import com.velbelix.gjyunyingw.model.CurriculumBean;

import java.util.List;

/**
 * 证书适配器
 */
public class CertificateRVAdapter extends BaseRecyclerViewAdapter<CurriculumBean>{

    public CertificateRVAdapter(Context context, List<CurriculumBean> curriculumList, int layoutId) {
        super(context, curriculumList, layoutId);
    }

    //綁定数据
    @Override
    protected void bindData(BaseViewHolder holder, CurriculumBean data, int position) {
        TextView name = holder.getView(R.id.curriculum_name);
        TextView time = holder.getView(R.id.curriculum_time);
        TextView score = holder.getView(R.id.curriculum_score);

        name.setText(data.getMemo());
        // Converting to text first keeps a numeric value away from the int overload of setText,
        // which treats an int as a string resource id.
        time.setText(String.valueOf(data.getPeriod()));
        score.setText(String.valueOf(data.getScore()));
    }

}
