/*
 * Popup that lists year strings in a vertical list; tapping a row shades it, reports the row's
 * position to the listener and closes the popup. The years and the listener come from the
 * three-argument constructor, and the one-argument constructor leaves both null. initAttributes
 * sets a wrap-content layout that can be dismissed by an outside touch and dims the background to
 * 0.2, and initViews builds the adapter over the years list.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.popup.BasePopup;

import java.util.List;

public class YyRecordYearsPopup extends BasePopup<YyRecordYearsPopup> {
    private RecyclerView list_years;
    private JJBaseAdapter mYearAdapter;
    private List<String> years;

    public interface OnClickListener{
        void onClick(int position);
    }

    private OnClickListener mOnClickListener;

    /**
     * Returns this so that calls can be chained; passing null turns off click reporting.
     */
    public YyRecordYearsPopup setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
        return this;
    }

    public YyRecordYearsPopup(Context context) {
        super(context);
    }

    @Override
    public void initAttributes() {
        //设置contentView
        setContentView(R.layout.yy_record_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置各种属性
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    /**
     * Stores the list itself, so the positions that are reported index into the caller's list.
     */
    public YyRecordYearsPopup(Context context, List<String> years, OnClickListener listener) {
        super(context);

        this.years = years;
        setmOnClickListener(listener);
    }

    @Override
    public void initViews(View view, YyRecordYearsPopup popup) {
        list_years = (RecyclerView) view.findViewById(R.id.list_years);

        // Each row shows the year string unchanged in tv_year.
        mYearAdapter = new JJBaseAdapter<String>(R.layout.item_ruhuyear,years) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper,item);
                helper.setText(R.id.tv_year, item);
            }
        };
        list_years.setLayoutManager(new LinearLayoutManager(getmContext()));
        list_years.setAdapter(mYearAdapter);
        //点击事件
        mYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is shaded before the popup closes.
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.color_f5f5f5));
                // The listener is optional; without one, a tap only shades the row and closes the
                // popup.
                if(mOnClickListener != null){
                    mOnClickListener.onClick(position);
                }
                dismiss();
            }
        });

    }
}
