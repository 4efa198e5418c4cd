/*
 * Plain RecyclerView adapter: every row inflates layoutId and bindData fills it from the element
 * at that position. addAllData and clearData change the held list and redraw every row. The click
 * listener is only stored; nothing in this class invokes it.
 */
package com.velbelix.gjyunyingw.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: one item of layoutId per element of dataList, bound by bindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }

    protected Context context;
    protected List<T> dataList;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected OnItemClickListner onItemClickListner;

    public BaseRecyclerViewAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 and the add and clear
        // methods have a list to work on.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new BaseViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindData(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected abstract void bindData(BaseViewHolder holder, T data, int position);

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * Appends to the held list, which is the caller's own list when one was passed, and then
     * rebinds all rows rather than only the new ones.
     */
    public void addAllData(List<T> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list, so a list the caller passed in is cleared as well.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
