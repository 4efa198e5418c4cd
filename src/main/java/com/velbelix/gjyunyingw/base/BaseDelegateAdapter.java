/*
 * Turns a list into a vlayout section whose rows all inflate layoutId and are placed by the given
 * LayoutHelper. onBindViewHolder passes each row's element and position to the subclass's
 * bindData. getItemCount follows dataList's size, so changes to the list appear once the adapter
 * is notified.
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
 * A vlayout section of one row per element of dataList; built on a single element, data holds it.
 */
public abstract class BaseDelegateAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    protected Context context;
    protected List<T> dataList;
    protected T data;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected LayoutHelper layoutHelper;

    public BaseDelegateAdapter(Context context, List<T> dataList, int layoutId, LayoutHelper layoutHelper) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 and nothing needs a null
        // check.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseDelegateAdapter(Context context, T data, int layoutId, LayoutHelper layoutHelper) {
        // Builds on an empty list and then appends data, so the section always has exactly one
        // row, even when data is null.
        this(context, new ArrayList<T>(), layoutId, layoutHelper);
        this.data = data;
        this.dataList.add(data);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected abstract void bindData(BaseViewHolder holder, T data, int position);
}
