/*
 * Keeps selectPos as the single selected index. moveToPosition scrolls an item to the middle and
 * selects it even if it is already selected. When a scroll stops, the listener selects the child
 * under the centre but skips it if it is unchanged. Each selection calls the adapter's
 * onViewSelected for every attached child and then notifies the listener. The adapter is cast to
 * IAutoLocateHorizontalView without a check, so it must implement that interface.
 */
package com.velbelix.gjyunyingw.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that keeps one item, the selected one, in its middle: after a scroll it settles on the item
 * nearest the middle and reports it; moveToPosition brings an item there.
 */
public class AutoLocateHorizontalView extends RecyclerView {
    /** Implemented by the adapter: the view used to measure items, and selection changes of its holders. */
    public interface IAutoLocateHorizontalView {
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, ViewHolder holder, int itemWidth);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int pos);
    }

    private int selectPos;
    private OnSelectedPositionChangedListener listener;

    public AutoLocateHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // This is the child under the view's centre point; it is null when the centre
                    // falls in a gap between items.
                    View center = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
                    if (center != null) {
                        select(getChildAdapterPosition(center), false);
                    }
                }
            }
        });
    }

    public void setInitPos(int pos) {
        selectPos = Math.max(0, pos);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Posted so the move runs after layout, when the widths are known. Call setInitPos before
        // setAdapter: setInitPos(3) opens the list centred on item 3.
        post(() -> moveToPosition(selectPos));
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.listener = listener;
    }

    public void moveToPosition(int pos) {
        if (getAdapter() == null || pos < 0 || pos >= getAdapter().getItemCount()) {
            return;
        }
        if (getLayoutManager() instanceof LinearLayoutManager) {
            View item = ((IAutoLocateHorizontalView) getAdapter()).getItemView();
            int itemWidth = item == null ? 0 : item.getWidth();
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(pos, (getWidth() - itemWidth) / 2);
        } else {
            scrollToPosition(pos);
        }
        select(pos, true);
    }

    private void select(int pos, boolean always) {
        // NO_POSITION comes from a child that is not yet bound. The always flag lets
        // moveToPosition reapply the current index.
        if (pos == NO_POSITION || (!always && pos == selectPos)) {
            return;
        }
        selectPos = pos;
        IAutoLocateHorizontalView adapter = (IAutoLocateHorizontalView) getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            // Only the children attached right now are told of the change here.
            adapter.onViewSelected(holder.getAdapterPosition() == pos, holder.getAdapterPosition(), holder, getChildAt(i).getWidth());
        }
        if (listener != null) {
            listener.selectedPositionChanged(pos);
        }
    }
}
