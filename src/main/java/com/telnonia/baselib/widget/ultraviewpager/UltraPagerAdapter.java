package com.telnonia.baselib.widget.ultraviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page a data item: the creator's holder makes the page view and binds the item to it.
 */
public class UltraPagerAdapter<T> extends PagerAdapter {

    private final List<T> data;
    private final ViewHolderCreator creator;

    public UltraPagerAdapter(List<T> data, ViewHolderCreator creator) {
        this.data = data;
        this.creator = creator;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PageViewHolder<T> holder = creator.createViewHolder();
        View view = holder.createView(container.getContext());
        holder.onBind(container.getContext(), position, data.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
