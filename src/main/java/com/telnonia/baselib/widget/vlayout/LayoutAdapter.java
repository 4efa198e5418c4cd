/*
 * Shows a list of items in one section of a delegate-based RecyclerView, using a single view type
 * and a single layout. Holders are inflated from layoutId and wired to the item click listener
 * when they are created. Each bind passes the item at that position to bindItem, or null while the
 * list is empty and emptyCount placeholder rows are shown. The mutators notify RecyclerView and
 * fall back to a full refresh when the list goes from empty to filled. Attaching a view can run
 * entry animators, tracked through lastAnimatedPosition.
 */
package com.telnonia.baselib.widget.vlayout;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.widget.baseadapter.animation.AlphaInAnimation;
import com.telnonia.baselib.widget.baseadapter.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LayoutAdapter<T> extends DelegateAdapter.DelegateEntry<LayoutViewHolder> {
    public interface OnItemClickListener{
        public void onItemClick(LayoutAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener{
        public void onItemChildClick(LayoutAdapter adapter, View view, int position);
    }

    private OnItemChildClickListener childClickListener;
    private OnItemClickListener itemClickListener;

    public Context context;
    private LayoutHelper layoutHelper;
    /**
     * Number of placeholder rows reported while data is empty.
     */
    private int emptyCount = -1;
    private int layoutId = -1;
    protected List<T> data;
    private int viewType = -1;

    // animator
    private BaseAnimation animation;
    private boolean animationEnabled = false;
    private boolean animateFirstOnly = true;
    /**
     * Layout position of the last animated holder; -1 lets position 0 animate first.
     */
    private int lastAnimatedPosition = -1;
    private Interpolator interpolator = new LinearInterpolator();
    private int animationDuration = 300;
    private BaseAnimation defaultAnimation = new AlphaInAnimation();

    public LayoutAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int emptyCount, int viewType) {
        this.context = context;
        this.emptyCount = emptyCount;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.data = new ArrayList<>();
    }

    public LayoutAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int emptyCount, int viewType, List<T> data) {
        this.context = context;
        this.emptyCount = emptyCount;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
        this.viewType = viewType;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Resetting lastAnimatedPosition lets the new rows animate again from the top.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void clear() {
        if (this.data.size() > 0) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.data;
    }

    public final OnItemChildClickListener getChildClickListener() {
        return childClickListener;
    }

    public final OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        // With an empty list and emptyCount 3, three rows are bound, each with a null item.
        return data.size() > 0 ? data.size() : emptyCount;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public LayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the adapter's own view type is inflated; any other type returns null.
        if (viewType == this.viewType) {
            LayoutViewHolder holder = new LayoutViewHolder(context,
                    LayoutInflater.from(context).inflate(layoutId, parent, false))
                    .setAdapter(this);
            // The click listener is attached here, so a listener set after holders exist reaches
            // only holders created later.
            bindClickListener(holder);
            return holder;
        }
        return null;
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
        // A size of 1 means the list was empty before, so placeholder rows were showing and a full
        // refresh is needed.
        notifyIfSizeMatches(1);
    }

    private void bindClickListener(final LayoutViewHolder holder) {
        if (holder == null) return;
        View v = holder.itemView;
        if (getItemClickListener() != null)
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the holder is removed or its position is pending,
                    // so the click is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    dispatchItemClick(v, position);
                }
            });
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        // The range starts at the old size. Adding 2 items to 5 notifies positions 5 and 6.
        notifyItemRangeInserted(data.size() - items.size(), items.size());
        notifyIfSizeMatches(items.size());
    }

    private void notifyIfSizeMatches(int itemCount) {
        // A match means the list was empty before the add. The item count jumped from emptyCount
        // placeholders to real rows, which the range notification alone doesn't describe. For
        // example, with emptyCount 2, adding one item leaves 1 row, not 3.
        if ((data == null ? 0 : data.size()) == itemCount) {
            notifyDataSetChanged();
        }
    }

    public void dispatchItemClick(View v, int position) {
        getItemClickListener().onItemClick(this, v, position);
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public void onBindViewHolder(LayoutViewHolder holder, int position) {
        // Each bind replaces the params with the virtual layout manager's type, full width and
        // content height.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindItem(holder, (getData() != null && getData().size() != 0) ? getData().get(position) : null);
    }

    /**
     * Hook for subclasses to fill the holder; item is null for placeholder rows.
     */
    public void bindItem(LayoutViewHolder holder, T item) {

    }

    public LayoutAdapter setChildClickListener(OnItemChildClickListener listener) {
        this.childClickListener = listener;
        return this;
    }

    @Override
    public void onViewAttachedToWindow(LayoutViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        animateItem(holder);
    }

    private void animateItem(RecyclerView.ViewHolder holder) {
        // When animateFirstOnly is set, only positions past the last animated one run, so
        // scrolling back up replays nothing. animationEnabled starts false.
        if (animationEnabled && (!animateFirstOnly || holder.getLayoutPosition() > lastAnimatedPosition)){
            // A custom animation takes precedence; otherwise the alpha fade-in is used.
            BaseAnimation finalAnimation = animation == null ? defaultAnimation : animation;
            Animator[] animators = finalAnimation.getAnimators(holder.itemView);
            for (Animator animator : animators) {
                configureAnimator(animator, holder.getLayoutPosition());
            }
            lastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    protected void configureAnimator(Animator animator, int layoutPosition) {
        // The duration is in milliseconds, 300 by default.
        animator.setDuration(animationDuration).start();
        animator.setInterpolator(interpolator);
    }
}
