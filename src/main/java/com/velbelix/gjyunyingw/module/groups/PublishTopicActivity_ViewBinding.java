/*
 * Connects the publish screen's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the activity's window, while the two-argument one searches
 * any given root view. unbind nulls every field and can run only once.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  private PublishTopicActivity target;

  public PublishTopicActivity_ViewBinding(PublishTopicActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTopicActivity_ViewBinding(PublishTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong type. The quoted text names the
    // field in that error.
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTitle'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'mContent'", EditText.class);
    target.mBarBt = Utils.findRequiredViewAsType(source, R.id.title_bar_bt, "field 'mBarBt'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishTopicActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mTitle = null;
    target.mContent = null;
    target.mBarBt = null;
  }
}
