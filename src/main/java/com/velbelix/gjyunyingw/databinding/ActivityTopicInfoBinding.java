/*
 * Provides typed fields for the activity_topic_info layout. Its CoordinatorLayout root holds a
 * SmartRefreshLayout, a comment input row, topic header and body views, praise and view counters,
 * and a RecyclerView. inflate builds the hierarchy and delegates to bind, which resolves all
 * sixteen children in a fixed order before the private constructor runs, so every public field is
 * non-null on any binding it returns. If any lookup fails, bind stops at that point and throws
 * with the resource name of the missing id.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.AutoSplitTextView;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTopicInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as SmartRefreshLayout, so callers can use that library's refresh API directly without
   * casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView topicCommentCreate;

  /**
   * An EditText rather than a plain TextView, so the text the user types can be read back through
   * getText.
   */
  @NonNull
  public final EditText topicCommentInput;

  @NonNull
  public final LinearLayout topicCommentLayout;

  @NonNull
  public final TextView topicInfoCommentCount;

  /**
   * Field types must match the view classes the layout declares at these ids. A mismatch shows up
   * as a ClassCastException when bind assigns the lookup result to its typed local.
   */
  @NonNull
  public final AutoSplitTextView topicInfoContent;

  @NonNull
  public final TextView topicInfoDate;

  @NonNull
  public final RoundAngleImageView topicInfoImage;

  @NonNull
  public final TextView topicInfoPraiseCount;

  @NonNull
  public final RecyclerView topicInfoRlv;

  @NonNull
  public final TextView topicInfoTitle;

  @NonNull
  public final RoundAngleImageView topicInfoTitleImage;

  @NonNull
  public final TextView topicInfoTitleName;

  @NonNull
  public final LinearLayout topicInfoUser;

  @NonNull
  public final TextView topicInfoViews;

  @NonNull
  public final LinearLayout topicPraise;

  private ActivityTopicInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView topicCommentCreate,
      @NonNull EditText topicCommentInput, @NonNull LinearLayout topicCommentLayout,
      @NonNull TextView topicInfoCommentCount, @NonNull AutoSplitTextView topicInfoContent,
      @NonNull TextView topicInfoDate, @NonNull RoundAngleImageView topicInfoImage,
      @NonNull TextView topicInfoPraiseCount, @NonNull RecyclerView topicInfoRlv,
      @NonNull TextView topicInfoTitle, @NonNull RoundAngleImageView topicInfoTitleImage,
      @NonNull TextView topicInfoTitleName, @NonNull LinearLayout topicInfoUser,
      @NonNull TextView topicInfoViews, @NonNull LinearLayout topicPraise) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.topicCommentCreate = topicCommentCreate;
    this.topicCommentInput = topicCommentInput;
    this.topicCommentLayout = topicCommentLayout;
    this.topicInfoCommentCount = topicInfoCommentCount;
    this.topicInfoContent = topicInfoContent;
    this.topicInfoDate = topicInfoDate;
    this.topicInfoImage = topicInfoImage;
    this.topicInfoPraiseCount = topicInfoPraiseCount;
    this.topicInfoRlv = topicInfoRlv;
    this.topicInfoTitle = topicInfoTitle;
    this.topicInfoTitleImage = topicInfoTitleImage;
    this.topicInfoTitleName = topicInfoTitleName;
    this.topicInfoUser = topicInfoUser;
    this.topicInfoViews = topicInfoViews;
    this.topicPraise = topicPraise;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout attributes are not applied to any
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without adding the view; addView then attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_topic_info, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. refresh_layout is
      // checked first, so a layout lacking both refresh_layout and topic_praise reports
      // refresh_layout.
      id = R.id.refresh_layout;
      // findChildViewById returns null when no view under rootView carries this id, and that null
      // is what sends control to the throw below.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topic_comment_create;
      TextView topicCommentCreate = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentCreate == null) {
        break missingId;
      }

      id = R.id.topic_comment_input;
      EditText topicCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentInput == null) {
        break missingId;
      }

      id = R.id.topic_comment_layout;
      LinearLayout topicCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentLayout == null) {
        break missingId;
      }

      id = R.id.topic_info_comment_count;
      TextView topicInfoCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoCommentCount == null) {
        break missingId;
      }

      id = R.id.topic_info_content;
      AutoSplitTextView topicInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoContent == null) {
        break missingId;
      }

      id = R.id.topic_info_date;
      TextView topicInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoDate == null) {
        break missingId;
      }

      id = R.id.topic_info_image;
      RoundAngleImageView topicInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoImage == null) {
        break missingId;
      }

      id = R.id.topic_info_praise_count;
      TextView topicInfoPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoPraiseCount == null) {
        break missingId;
      }

      id = R.id.topic_info_rlv;
      // Like every other lookup here, this one only finds the view; it does not attach an adapter
      // or layout manager to it.
      RecyclerView topicInfoRlv = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoRlv == null) {
        break missingId;
      }

      id = R.id.topic_info_title;
      TextView topicInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoTitle == null) {
        break missingId;
      }

      id = R.id.topic_info_title_image;
      RoundAngleImageView topicInfoTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoTitleImage == null) {
        break missingId;
      }

      id = R.id.topic_info_title_name;
      TextView topicInfoTitleName = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoTitleName == null) {
        break missingId;
      }

      id = R.id.topic_info_user;
      LinearLayout topicInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoUser == null) {
        break missingId;
      }

      id = R.id.topic_info_views;
      TextView topicInfoViews = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoViews == null) {
        break missingId;
      }

      id = R.id.topic_praise;
      LinearLayout topicPraise = ViewBindings.findChildViewById(rootView, id);
      if (topicPraise == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. The arguments must follow the constructor's
      // parameter order exactly: several share the type TextView, so swapping two of them would
      // still compile but would wire the wrong views.
      return new ActivityTopicInfoBinding((CoordinatorLayout) rootView, refreshLayout,
          topicCommentCreate, topicCommentInput, topicCommentLayout, topicInfoCommentCount,
          topicInfoContent, topicInfoDate, topicInfoImage, topicInfoPraiseCount, topicInfoRlv,
          topicInfoTitle, topicInfoTitleImage, topicInfoTitleName, topicInfoUser, topicInfoViews,
          topicPraise);
    }
    // Reached only by a break. id still holds whichever lookup failed, because each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, "Missing required view with ID: com.velbelix.gjyunyingw:id/topic_praise".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
