/*
 * Connects ArticlesActivity's annotated fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and each lookup requires the view
 * to exist and, where a class is given, to be of that class. unbind works once: a second call
 * throws IllegalStateException because target is already null.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ArticlesActivity_ViewBinding implements Unbinder {
    private ArticlesActivity target;

    public ArticlesActivity_ViewBinding(ArticlesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticlesActivity_ViewBinding(ArticlesActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        ArticlesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any repeat call fails at the check above.
        this.target = null;

        target.mViewPager = null;
        target.mBarText = null;
        target.mBarBack = null;
        target.mBarLayout = null;
        target.magicIndicator = null;
    }
}
