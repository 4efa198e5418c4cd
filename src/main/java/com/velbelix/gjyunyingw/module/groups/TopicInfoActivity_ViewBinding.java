/*
 * Connects each view field of TopicInfoActivity to the view with the matching id and clears them
 * again on unbind. The constructor looks up every view once in the source view, casting where the
 * field is more specific than View. It keeps the activity so that unbind can null the same fields.
 * Unbind may run only once; a second call throws.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind, which marks the bindings as cleared.
   */
  private TopicInfoActivity target;

  public TopicInfoActivity_ViewBinding(TopicInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or its view
   * has another type, so a layout lacking any of these ids fails here rather than later with a
   * null field.
   */
  public TopicInfoActivity_ViewBinding(TopicInfoActivity target, View source) {
    this.target = target;

    // The quoted description names the field in any error thrown for this id.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_info_title, "field 'mTopicTitle'", TextView.class);
    target.mTopicViews = Utils.findRequiredViewAsType(source, R.id.topic_info_views, "field 'mTopicViews'", TextView.class);
    target.mTopicDate = Utils.findRequiredViewAsType(source, R.id.topic_info_date, "field 'mTopicDate'", TextView.class);
    target.mTopicImage = Utils.findRequiredViewAsType(source, R.id.topic_info_image, "field 'mTopicImage'", ImageView.class);
    target.mTopicContent = Utils.findRequiredViewAsType(source, R.id.topic_info_content, "field 'mTopicContent'", TextView.class);
    target.mTopicRlv = Utils.findRequiredViewAsType(source, R.id.topic_info_rlv, "field 'mTopicRlv'", RecyclerView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.topic_info_comment_count, "field 'mCommentCount'", TextView.class);
    target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.topic_info_praise_count, "field 'mPraiseCount'", TextView.class);
    target.mCommentCreate = Utils.findRequiredViewAsType(source, R.id.topic_comment_create, "field 'mCommentCreate'", TextView.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.topic_comment_input, "field 'mCommentInput'", EditText.class);
    target.mPraise = Utils.findRequiredView(source, R.id.topic_praise, "field 'mPraise'");
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.topic_info_title_image, "field 'mTitleImage'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.topic_info_title_name, "field 'mTitleName'", TextView.class);
    target.mUserInfo = Utils.findRequiredView(source, R.id.topic_info_user, "field 'mUserInfo'");
    target.mCommentLayout = Utils.findRequiredView(source, R.id.topic_comment_layout, "field 'mCommentLayout'");
  }

  @Override
  public void unbind() {
    TopicInfoActivity target = this.target;
    // Guards against a second unbind: target is nulled below, so a repeated call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds references to its views.
    target.mRefresh = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mTopicTitle = null;
    target.mTopicViews = null;
    target.mTopicDate = null;
    target.mTopicImage = null;
    target.mTopicContent = null;
    target.mTopicRlv = null;
    target.mCommentCount = null;
    target.mPraiseCount = null;
    target.mCommentCreate = null;
    target.mCommentInput = null;
    target.mPraise = null;
    target.mTitleImage = null;
    target.mTitleName = null;
    target.mUserInfo = null;
    target.mCommentLayout = null;
  }
}
