/*
 * Base class for vlayout sections that always show exactly one item built from a single data
 * object. Subclasses supply the layout, the layout helper and bindData. onBindViewHolder calls
 * bindData only when setData has marked the data new and the data isn't null, then clears the
 * flag. Later rebinds, such as from scrolling, leave the views as they are.
 */
package com.mellaza.gjyyw.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.velbelix.gjyunyingw.base.BaseViewHolder;

public abstract  class BaseSingleDataAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder>
 {
    private LayoutInflater inflater;
    private int layoutId;
    protected T data;//设置与清空数据时，需设置needBind值
    protected boolean needBind = true;//绑定一次后为false。在onBindViewHolder时会判断此值，若为false则不去更新holder. 当数据有更新时，需设置needBind为true。
    protected  Context context;
    private LayoutHelper layoutHelper;
    public BaseSingleDataAdapter(Context context , int layoutId, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
        this.layoutHelper = layoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    protected abstract void bindData(BaseViewHolder viewHolder, T data, int position);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // With null data the flag stays true, so the first bind after setData with real data still
        // runs bindData.
        if (needBind && data != null) {
            bindData(holder, data, position);
            needBind = false;
        }
    }

    @Override
    public int getItemCount() {
        // The count is 1 even while data is null, so the section's layout is inflated and shown
        // empty before data arrives.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this section with the helper passed to the constructor.
        return layoutHelper;
    }

    public void setData(T data) {
        this.data = data;
        this.needBind = true;
        // notifyDataSetChanged leads to onBindViewHolder, which now sees needBind true and
        // rebinds.
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }
}
