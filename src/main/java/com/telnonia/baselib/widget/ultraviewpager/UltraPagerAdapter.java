/*
 * Builds pages on demand. Each instantiateItem call makes a fresh holder from the creator, creates
 * and binds its view, adds the view to the container and returns it as the page key.
 */
package com.telnonia.baselib.widget.ultraviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per item: the creator's holder makes the page view and binds the item to it.
 */
public class UltraPagerAdapter<T> extends PagerAdapter {

    private final List<T> items;
    private final ViewHolderCreator creator;

    public UltraPagerAdapter(List<T> items, ViewHolderCreator creator) {
        this.items = items;
        this.creator = creator;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        PageViewHolder<T> holder = creator.createViewHolder();
        View view = holder.createView(container.getContext());
        holder.onBind(container.getContext(), position, items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key, so an identity check is enough, and destroyItem can
        // remove the view directly.
        return view == object;
    }
}
