/*
 * Vlayout section of a single row that receives the whole list at once. getItemCount is fixed at
 * 1, whatever the list's size, and onBindViewHolder passes the entire dataList to bindData, which
 * fills the inner views. onItemClickListener is only stored here; nothing in this class calls it.
 */
package com.velbelix.gjyunyingw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * A vlayout section of one item that shows the whole list (for example a grid inside it).
 */
public abstract class BaseNestingAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    protected Context context;
    protected List<T> dataList;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected LayoutHelper layoutHelper;
    protected OnItemClickListener onItemClickListener;

    public BaseNestingAdapter(Context context, List<T> dataList, int layoutId, LayoutHelper layoutHelper) {
        this.context = context;
        // The list is kept as passed, not copied, so changes to the caller's list show at the next
        // bind.
        this.dataList = dataList;
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // position is always 0 here, because the section has one row.
        bindData(holder, dataList, position);
    }

    @Override
    public int getItemCount() {
        // There is one row even for an empty list; bindData decides what an empty list shows.
        return 1;
    }

    protected abstract void bindData(BaseViewHolder holder, List<T> list, int position);

    public void setOnItemClickListner(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
