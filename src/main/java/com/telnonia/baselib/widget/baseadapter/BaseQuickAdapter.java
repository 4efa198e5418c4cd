/*
 * Adapter positions run as one header slot when the header block has children, then either the
 * data rows or a single empty slot, then one footer slot when the footer block has children.
 * getItemViewType maps each position to one of the three block types or the subclass's own type.
 * onCreateViewHolder reuses the block views or builds a row holder by reflection, and
 * onBindViewHolder converts data rows, runs the load animation and triggers load-more. Subclasses
 * implement convert and may override getDefItemViewType and onCreateDefViewHolder.
 */
package com.telnonia.baselib.widget.baseadapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.baselib.widget.baseadapter.animation.AlphaInAnimation;
import com.telnonia.baselib.widget.baseadapter.animation.BaseAnimation;
import com.telnonia.baselib.widget.baseadapter.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器: rows are the data list, with an optional header block before them, a footer
 * block after them, and an empty view in their place when there is no data. Positions handed to
 * the listeners count data rows only. With load-more on, binding the last row asks the listener for
 * more once, until loadMoreComplete, loadMoreEnd or loadMoreFail.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type ids reserved for the three blocks; a subclass's own types must avoid these values,
     * or its rows would be skipped when binding as if they were blocks.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The data list; setNewData stores the caller's list itself, so the caller's list and this
     * adapter change together.
     */
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * Set when a load-more request fires and cleared by loadMoreComplete, loadMoreEnd,
     * loadMoreFail, setEnableLoadMore or setNewData; while it is set, binding the last row does
     * not ask again.
     */
    private boolean mLoading;
    /**
     * Once true, no further load-more requests are made until setNewData resets it.
     */
    private boolean mLoadMoreEnd;
    private BaseAnimation mAnimation;
    /**
     * Highest data index already animated; only rows beyond it animate, so scrolling back does not
     * replay the animation.
     */
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // A layout id of 0, as the multi-layout constructor passes, leaves mLayoutResId at its
        // default.
        if (layoutResId != 0) mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /**
     * Replaces the list reference and resets load-more and animation state, so the new data can
     * animate and load more from the start.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        // The adapter's own list would be cleared before it was copied, so passing it only
        // refreshes.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        // Adapter positions are data indexes shifted by the header slot, so index 0 is position 1
        // when a header is shown.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /** Fires the item click listener for the item at position, as a tap on view does. */
    public void setOnItemClick(View v, int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, v, position);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        // Setting a listener also turns load-more on.
        mLoadMoreEnable = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        // A recycler view already stored, for example by bindToRecyclerView, is kept.
        if (getRecyclerView() == null) mRecyclerView = recyclerView;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        // Clears any pending request, so the next bind of the last row can ask again.
        mLoading = false;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadMoreComplete() {
        mLoading = false;
    }

    public void loadMoreEnd() {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public void loadMoreFail() {
        mLoading = false;
    }

    public void openLoadAnimation() {
        mAnimation = new AlphaInAnimation();
    }

    public void openLoadAnimation(int animationType) {
        openLoadAnimation();
    }

    public void openLoadAnimation(BaseAnimation animation) {
        mAnimation = animation;
    }

    public int getHeaderLayoutCount() {
        // The whole header block counts as one row however many views it holds, and as none while
        // it is empty.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        // The block is created on first use with the header's context and then kept, so later
        // headers stack vertically inside it.
        if (mHeaderLayout == null) mHeaderLayout = block(header.getContext());
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Makes the view the only header. */
    public void setHeaderView(View header) {
        // Empties the existing block rather than replacing it, so the same header row is reused.
        if (mHeaderLayout != null) mHeaderLayout.removeAllViews();
        addHeaderView(header);
    }

    public void removeAllHeaderView() {
        if (mHeaderLayout != null) mHeaderLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = block(footer.getContext());
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout != null) mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        // A view still attached elsewhere is detached first, because a view can have only one
        // parent.
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    private boolean showsEmpty() {
        // The empty slot replaces the data rows only when an empty view is set and there is no
        // data.
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    /**
     * Shows the child rows of the expandable row at adapter position {@code position} below it;
     * returns how many were added.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        // Removes the header slot to turn the adapter position into a data index.
        int index = position - getHeaderLayoutCount();
        T item = index >= 0 && index < mData.size() ? mData.get(index) : null;
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) return 0;
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        // With no children, the row is still marked expanded and refreshed.
        if (subItems == null || subItems.isEmpty()) {
            notifyItemChanged(position);
            return 0;
        }
        // Children go right after the parent; with a header, expanding position 3 (index 2) with 2
        // children inserts them at indexes 3 and 4 and notifies positions 4 and 5.
        mData.addAll(index + 1, subItems);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Hides the child rows of the expandable row at adapter position {@code position}; returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = index >= 0 && index < mData.size() ? mData.get(index) : null;
        if (!(item instanceof IExpandable) || !((IExpandable) item).isExpanded()) return 0;
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(false);
        int count = 0;
        List<?> subItems = expandable.getSubItems();
        // Removes rows after the parent while they are among its children, as contains judges
        // them, and stops at the first row that is not.
        while (subItems != null && index + 1 < mData.size() && subItems.contains(mData.get(index + 1))) {
            mData.remove(index + 1);
            count++;
        }
        notifyItemChanged(position);
        if (count > 0) notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    /** The adapter position of the expandable row whose child is at data index {@code position}, or -1. */
    public int getParentPositionInAll(int position) {
        if (position < 0 || position >= mData.size()) return -1;
        T child = mData.get(position);
        // Walks backwards to the nearest earlier row that lists the child among its sub items,
        // then shifts the result by the header slot.
        for (int i = position - 1; i >= 0; i--) {
            T item = mData.get(i);
            if (item instanceof IExpandable && ((IExpandable) item).getSubItems() != null
                    && ((IExpandable) item).getSubItems().contains(child)) {
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    private LinearLayout block(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * With a header, three data rows and a footer this is 5; with no data and an empty view set it
     * is header + 1 + footer.
     */
    @Override
    public int getItemCount() {
        int rows = showsEmpty() ? 1 : mData.size();
        return getHeaderLayoutCount() + rows + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        // While the list is empty, the slot after the header is the empty view and anything after
        // it is the footer.
        if (showsEmpty()) return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        if (index < mData.size()) return getDefItemViewType(index);
        return FOOTER_VIEW;
    }

    /**
     * Subclasses return a row type here; the default 0 makes all rows share mLayoutResId.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater come from the first parent and are kept for all later inflation.
        if (mContext == null) {
            mContext = parent.getContext();
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        switch (viewType) {
            case HEADER_VIEW:
                // Each block is a single view instance, so it is pulled from any earlier parent
                // before a holder wraps it.
                return createBaseViewHolder(detach(mHeaderLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(mFooterLayout));
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(mEmptyLayout));
            default:
                K holder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get the click listeners.
                bindRowListeners(holder);
                return holder;
        }
    }

    private View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /** Builds the holder class named by the subclass's type argument, or a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        K holder = null;
        Class<?> holderClass = holderClass(getClass());
        // Reflection is skipped when the type argument is BaseViewHolder itself or none can be
        // found.
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // An inner, non-static holder class needs the enclosing adapter as its hidden
                // first constructor argument.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())
                        && holderClass.getDeclaringClass().isInstance(this)) {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                    constructor.setAccessible(true);
                    holder = (K) constructor.newInstance(this, view);
                } else {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    holder = (K) constructor.newInstance(view);
                }
            } catch (ReflectiveOperationException ignored) {
                // a class without a usable (View) constructor: the plain holder below serves
            }
        }
        // Falls back to the plain holder when no type argument was found or construction failed.
        if (holder == null) holder = (K) new BaseViewHolder(view);
        holder.setAdapter(this);
        return holder;
    }

    private static Class<?> holderClass(Class<?> type) {
        // Walks up from the concrete adapter class and takes the first generic argument that is a
        // BaseViewHolder subclass, so an adapter declared as extending BaseQuickAdapter<Item,
        // MyHolder> yields MyHolder; type variables are passed over because they are not Class
        // instances.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    private void bindRowListeners(final K holder) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at tap time and shifted by the header slot, so it is still
                // the current data index after rows move.
                mOnItemClickListener.onItemClick(this, v, holder.getAdapterPosition() - getHeaderLayoutCount());
            }
        });
        // Returns false when no long-click listener is set, so the event is not consumed.
        holder.itemView.setOnLongClickListener(v -> mOnItemLongClickListener != null
                && mOnItemLongClickListener.onItemLongClick(this, v, holder.getAdapterPosition() - getHeaderLayoutCount()));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        // Block rows hold fixed views and have nothing to bind.
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) return;
        int index = position - getHeaderLayoutCount();
        convert(holder, mData.get(index));
        animate(holder, index);
        // Binding the last data row fires at most one request until a load-more state method
        // clears mLoading.
        if (index == mData.size() - 1 && mLoadMoreEnable && !mLoading && !mLoadMoreEnd && mRequestLoadMoreListener != null) {
            mLoading = true;
            // Posted so the listener runs after this bind pass instead of during it.
            holder.itemView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
        }
    }

    private void animate(K holder, int index) {
        // Rows at or below the last animated index are bound without animation.
        if (mAnimation == null || index <= mLastAnimatedPosition) return;
        for (Animator animator : mAnimation.getAnimators(holder.itemView)) {
            // Each animator runs for 300 ms.
            animator.setDuration(300).start();
        }
        mLastAnimatedPosition = index;
    }
}
