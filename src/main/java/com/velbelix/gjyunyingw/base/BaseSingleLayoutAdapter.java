/*
 * Vlayout section of exactly one row: it inflates layoutId once and binds the single data object
 * with the subclass's bindData. The LayoutHelper is supplied by the caller.
 */
package com.velbelix.gjyunyingw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * A vlayout section of one item of layoutId showing data.
 */
public abstract class BaseSingleLayoutAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    protected Context context;
    protected T data;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected LayoutHelper layoutHelper;

    public BaseSingleLayoutAdapter(Context context, T data, int layoutId, LayoutHelper layoutHelper) {
        this.context = context;
        // data is held by reference; changes made to it show at the next bind.
        this.data = data;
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
        // position is always 0, since getItemCount returns 1.
        bindData(holder, data, position);
    }

    @Override
    public int getItemCount() {
        // Always one row, even when data is null.
        return 1;
    }

    protected abstract void bindData(BaseViewHolder holder, T data, int position);
}
