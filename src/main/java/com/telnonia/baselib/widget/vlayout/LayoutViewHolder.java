/*
 * Holds one row's view for LayoutAdapter and gives chained setters over its child views, found by
 * id and cached. LayoutAdapter calls setAdapter while creating the holder. addOnClickListeners
 * relies on that adapter to route child clicks to the adapter's child click listener, together
 * with the row's position.
 */
package com.telnonia.baselib.widget.vlayout;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

public class LayoutViewHolder extends RecyclerView.ViewHolder {

    protected int viewType;
    private View rootView;
    /**
     * Child views by id, so each findViewById runs once per holder.
     */
    private SparseArray<View> viewCache;
    private LayoutAdapter adapter;
    private final LinkedHashSet<Integer> clickableIds;

    public LayoutViewHolder(Context context, View view) {
        super(view);
        this.rootView = view;
        this.viewCache = new SparseArray<>();
        this.clickableIds = new LinkedHashSet<>();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = viewCache.get(id);
        // A lookup that returned null is stored as null, so the next call searches again.
        if (v == null) {
            v = rootView.findViewById(id);
            viewCache.put(id, v);
        }
        return (T) v;
    }

    public int getViewType() {
        return viewType;
    }

    public LayoutViewHolder setText(int resId, String text) {
        ((TextView) getView(resId)).setText(text);
        return this;
    }

    public LayoutViewHolder setText(int resId, CharSequence text) {
        ((TextView) getView(resId)).setText(text);
        return this;
    }

    public LayoutViewHolder setTextColor(int resId, int color) {
        ((TextView) getView(resId)).setTextColor(color);
        return this;
    }

    public LayoutViewHolder setVisible(int resId, boolean visible) {
        View view = getView(resId);
        // Hidden views use GONE, so they take no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }


    public LayoutViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = (TextView) getView(viewId);
            view.setTypeface(typeface);
            // Subpixel positioning is added alongside the typeface, keeping the other paint flags.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    protected LayoutViewHolder setAdapter(LayoutAdapter adapter){
        this.adapter = adapter;
        return this;
    }

    public LayoutViewHolder addOnClickListeners(final int... viewIds) {
        for (final int viewId : viewIds) {
            clickableIds.add(viewId);
            View view = getView(viewId);
            if (view != null) {
                // Makes the child clickable if it was not already.
                if (!view.isClickable()) {
                    view.setClickable(true);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The child listener is read at click time, so it may be set on the
                        // adapter after this call.
                        if (adapter.getChildClickListener() != null) {
                            int position = getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) {
                                return;
                            }
                            getItemViewType();
                            adapter.getChildClickListener().onItemChildClick(adapter, v, position);
                        }

                    }
                });
            }
        }
        return this;
    }
}
