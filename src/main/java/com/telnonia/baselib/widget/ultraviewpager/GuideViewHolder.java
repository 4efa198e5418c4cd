/*
 * Creates one ImageView per holder and later sets the entry's image resource into it, so
 * createView must run before onBind, as UltraPagerAdapter does.
 */
package com.telnonia.baselib.widget.ultraviewpager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telnonia.baselib.entity.GuideEntry;

/** A guide page: the entry's picture filling the page. */
public class GuideViewHolder implements PageViewHolder<GuideEntry> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // Scales the whole picture inside the page without cropping it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, GuideEntry data) {
        imageView.setImageResource(data.imageResId);
    }
}
