/*
 * Connects the topic screen's view fields to the views in its layout and releases them again. The
 * one-argument constructor searches the activity's window, while the two-argument one searches any
 * given root view. unbind nulls every field and can run only once per binding.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonageTopicActivity_ViewBinding implements Unbinder {
  private PersonageTopicActivity target;

  public PersonageTopicActivity_ViewBinding(PersonageTopicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonageTopicActivity_ViewBinding(PersonageTopicActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.mTopicsRlv = Utils.findRequiredViewAsType(source, R.id.topics_rlv, "field 'mTopicsRlv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_topic_image, "field 'mUserImage'", ImageView.class);
    target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.user_header_img, "field 'mHeaderImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_topic_name, "field 'mUserName'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.user_topic_back, "field 'mBack'");
  }

  @Override
  public void unbind() {
    PersonageTopicActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicsRlv = null;
    target.mRefresh = null;
    target.mUserImage = null;
    target.mHeaderImg = null;
    target.mUserName = null;
    target.mBack = null;
  }
}
