/*
 * Generic RecyclerView adapter base that inflates one fixed layout for every row and leaves
 * filling each row to subclasses through initData. The row count comes from a list the caller
 * owns. onCreateViewHolder inflates the layout, and onBindViewHolder attaches any registered click
 * and long-click listeners before handing off to initData. A listener registered after rows are
 * bound reaches those rows only when they are bound again.
 */
package com.telnonia.yywlib.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter {

    private OnItemLongClickLitener mOnItemLongClickLitener;
    private OnItemClickLitener mOnItemClickLitener;
    protected List<T> mDatas = new ArrayList<>();
    protected int layoutId;
    protected LayoutInflater mInflater;
    protected Context context;
    /**
     * Weakly held holder from the most recent onCreateViewHolder call, read by getView.
     */
    protected WeakReference<RecyclerView.ViewHolder> holder;
    /**
     * Stores the caller's list itself, not a copy, so later edits to it show after a notify call;
     * a null list gives zero rows.
     */
    public BaseRecycleAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mDatas = mDatas;
        this.layoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<T> record) {
        this.mDatas = record;
        notifyDataSetChanged();
    }

    public View getView() {
        return holder.get().itemView;
    }

    /**
     * Only signals the insertion; the item must already be in mDatas at that position.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }

    /**
     * Only signals the removal; the item must already be gone from mDatas.
     */
    public void removeData(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        if (mDatas != null)
            return mDatas.size();
        else return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound one, so it stays
                    // correct after earlier rows are inserted or removed.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
        if (mOnItemLongClickLitener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemLongClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no plain click fires after it.
                    return true;
                }
            });
        }
        initData(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = mInflater.inflate(layoutId, viewGroup, false);
        // ViewHolder is abstract, hence the empty anonymous subclass.
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(view) {
        };
        holder = new WeakReference<>(viewHolder);
        return viewHolder;
    }

    protected abstract void initData(final RecyclerView.ViewHolder holder, int position);

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickLitener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemLongClickLitener(OnItemLongClickLitener mOnItemLongClickLitener) {
        this.mOnItemLongClickLitener = mOnItemLongClickLitener;
    }

}
