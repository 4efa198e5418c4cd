/*
 * Page transformer that stacks pager pages vertically instead of sliding them sideways.
 */
package com.telnonia.baselib.widget.ultraviewpager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 上下排布
 */
public class TranslatePageTransformer implements ViewPager.PageTransformer{

    // 上一次的纵向偏移量
    private float lastTranslationY;

    @Override
    public void transformPage(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        // Cancelling the pager's own horizontal offset keeps every page in one column; position 1
        // is shifted left by one width and down by one height, so it sits directly below the
        // current page.
        page.setTranslationX(-width * position);
        page.setTranslationY(lastTranslationY = position * height);
    }
}
