/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, to a holder of fifteen
 * required child views. Among them are both mine_register_header and mine_unregister_header, the
 * login and register text views, a nickname field, and several row layouts. inflate builds the
 * tree and calls bind. bind looks up each child by id in the order the fields are declared,
 * stopping at the first one that is absent. The constructor runs only after every lookup succeeds,
 * so all public fields are non-null on a returned instance.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView mineCircle;

  @NonNull
  public final LinearLayout mineCircleLayout;

  @NonNull
  public final TextView mineLoginBt;

  @NonNull
  public final TextView mineNickname;

  @NonNull
  public final LinearLayout mineOrderLayout;

  @NonNull
  public final ImageView mineQuestions;

  @NonNull
  public final LinearLayout mineQuestionsLayout;

  @NonNull
  public final TextView mineRegisterBt;

  @NonNull
  public final LinearLayout mineRegisterHeader;

  @NonNull
  public final LinearLayout mineSettingLayout;

  @NonNull
  public final ImageView mineTopic;

  @NonNull
  public final LinearLayout mineTopicLayout;

  @NonNull
  public final LinearLayout mineUnregisterHeader;

  @NonNull
  public final RoundAngleImageView userTopicImage;

  @NonNull
  public final LinearLayout youjiaolianhe;

  /**
   * Arguments are matched by position, and eight of them are LinearLayouts. Reordering parameters
   * or arguments would still compile but silently bind one layout row to another field.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView mineCircle,
      @NonNull LinearLayout mineCircleLayout, @NonNull TextView mineLoginBt,
      @NonNull TextView mineNickname, @NonNull LinearLayout mineOrderLayout,
      @NonNull ImageView mineQuestions, @NonNull LinearLayout mineQuestionsLayout,
      @NonNull TextView mineRegisterBt, @NonNull LinearLayout mineRegisterHeader,
      @NonNull LinearLayout mineSettingLayout, @NonNull ImageView mineTopic,
      @NonNull LinearLayout mineTopicLayout, @NonNull LinearLayout mineUnregisterHeader,
      @NonNull RoundAngleImageView userTopicImage, @NonNull LinearLayout youjiaolianhe) {
    this.rootView = rootView;
    this.mineCircle = mineCircle;
    this.mineCircleLayout = mineCircleLayout;
    this.mineLoginBt = mineLoginBt;
    this.mineNickname = mineNickname;
    this.mineOrderLayout = mineOrderLayout;
    this.mineQuestions = mineQuestions;
    this.mineQuestionsLayout = mineQuestionsLayout;
    this.mineRegisterBt = mineRegisterBt;
    this.mineRegisterHeader = mineRegisterHeader;
    this.mineSettingLayout = mineSettingLayout;
    this.mineTopic = mineTopic;
    this.mineTopicLayout = mineTopicLayout;
    this.mineUnregisterHeader = mineUnregisterHeader;
    this.userTopicImage = userTopicImage;
    this.youjiaolianhe = youjiaolianhe;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree that is not attached anywhere, so the caller places getRoot() in its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Fifteen lookups run in sequence, each searching the root's descendants. For example, if the
    // first fourteen succeed and only youjiaolianhe is missing, id still holds R.id.youjiaolianhe
    // at the break and the message names that view. If mine_circle is missing, nothing after it is
    // looked up.
    missingId: {
      id = R.id.mine_circle;
      ImageView mineCircle = ViewBindings.findChildViewById(rootView, id);
      if (mineCircle == null) {
        break missingId;
      }

      id = R.id.mine_circle_layout;
      LinearLayout mineCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineCircleLayout == null) {
        break missingId;
      }

      id = R.id.mine_login_bt;
      TextView mineLoginBt = ViewBindings.findChildViewById(rootView, id);
      if (mineLoginBt == null) {
        break missingId;
      }

      id = R.id.mine_nickname;
      TextView mineNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineNickname == null) {
        break missingId;
      }

      id = R.id.mine_order_layout;
      LinearLayout mineOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineOrderLayout == null) {
        break missingId;
      }

      id = R.id.mine_questions;
      ImageView mineQuestions = ViewBindings.findChildViewById(rootView, id);
      if (mineQuestions == null) {
        break missingId;
      }

      id = R.id.mine_questions_layout;
      LinearLayout mineQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.mine_register_bt;
      TextView mineRegisterBt = ViewBindings.findChildViewById(rootView, id);
      if (mineRegisterBt == null) {
        break missingId;
      }

      id = R.id.mine_register_header;
      LinearLayout mineRegisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineRegisterHeader == null) {
        break missingId;
      }

      id = R.id.mine_setting_layout;
      LinearLayout mineSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingLayout == null) {
        break missingId;
      }

      id = R.id.mine_topic;
      ImageView mineTopic = ViewBindings.findChildViewById(rootView, id);
      if (mineTopic == null) {
        break missingId;
      }

      id = R.id.mine_topic_layout;
      LinearLayout mineTopicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTopicLayout == null) {
        break missingId;
      }

      id = R.id.mine_unregister_header;
      LinearLayout mineUnregisterHeader = ViewBindings.findChildViewById(rootView, id);
      if (mineUnregisterHeader == null) {
        break missingId;
      }

      id = R.id.user_topic_image;
      RoundAngleImageView userTopicImage = ViewBindings.findChildViewById(rootView, id);
      if (userTopicImage == null) {
        break missingId;
      }

      id = R.id.youjiaolianhe;
      LinearLayout youjiaolianhe = ViewBindings.findChildViewById(rootView, id);
      if (youjiaolianhe == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A bound view that is not a NestedScrollView
      // throws ClassCastException here, after all children were found.
      return new FragmentMineBinding((NestedScrollView) rootView, mineCircle, mineCircleLayout,
          mineLoginBt, mineNickname, mineOrderLayout, mineQuestions, mineQuestionsLayout,
          mineRegisterBt, mineRegisterHeader, mineSettingLayout, mineTopic, mineTopicLayout,
          mineUnregisterHeader, userTopicImage, youjiaolianhe);
    }
    // Converts the id left by the break into its "package:type/entry" name. An id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
