/*
 * Connects ArticlesDetailsActivity's six annotated views to its layout and clears them again. With
 * only the activity given, lookups search the window's decor view. A missing view, or one of the
 * wrong class, makes the lookup fail at once instead of leaving a null field. unbind nulls target
 * first and then every field, so a second call throws IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.mellaza.gjyyw.common.widget.Titlebar;

public class ArticlesDetailsActivity_ViewBinding implements Unbinder {
    private ArticlesDetailsActivity target;

    public ArticlesDetailsActivity_ViewBinding(ArticlesDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticlesDetailsActivity_ViewBinding(ArticlesDetailsActivity target, View source) {
        this.target = target;

        // The Titlebar has to be bound before initEventAndData sets its caption and actions.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", Titlebar.class);
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.articles_details_title, "field 'mDetailsTitle'", TextView.class);
        target.mDetailsViews = Utils.findRequiredViewAsType(source, R.id.articles_details_views, "field 'mDetailsViews'", TextView.class);
        target.mDetailsDate = Utils.findRequiredViewAsType(source, R.id.articles_details_date, "field 'mDetailsDate'", TextView.class);
        // Bound as RoundAngleImageView because initData hands this view to Glide as the target.
        target.mDetailsImage = Utils.findRequiredViewAsType(source, R.id.articles_details_image, "field 'mDetailsImage'", RoundAngleImageView.class);
        target.mDetailsContent = Utils.findRequiredViewAsType(source, R.id.articles_details_content, "field 'mDetailsContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticlesDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mDetailsTitle = null;
        target.mDetailsViews = null;
        target.mDetailsDate = null;
        target.mDetailsImage = null;
        target.mDetailsContent = null;
    }
}
