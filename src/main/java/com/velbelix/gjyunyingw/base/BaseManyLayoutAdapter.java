/*
 * Vlayout section whose rows can differ in layout. getItemViewType asks getViewType for each
 * position, onCreateViewHolder asks getCreateViewHolder for that type, and onBindViewHolder gives
 * bindData the row's element. A subclass must keep the three in agreement: every type getViewType
 * returns must be creatable by getCreateViewHolder, and bindData must handle the holder of
 * whatever type its row has.
 */
package com.velbelix.gjyunyingw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section of one row per element of dataList, each of the view type getViewType gives.
 */
public abstract class BaseManyLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<T> dataList;
    protected LayoutInflater inflater;
    protected LayoutHelper layoutHelper;

    public BaseManyLayoutAdapter(Context context, List<T> dataList, LayoutHelper layoutHelper) {
        this.context = context;
        // A null list becomes an empty one, so the section shows no rows.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses a holder only for rows with the same type number, so equal numbers
        // must mean the same layout.
        return getViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected abstract int getViewType(int position);

    protected abstract BaseViewHolder getCreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindData(BaseViewHolder holder, T data, int position);
}
