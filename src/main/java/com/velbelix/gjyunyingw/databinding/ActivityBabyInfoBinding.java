/*
 * Wraps the activity_baby_info layout so callers reach its child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds every required child by id, casts the root to LinearLayout and passes all of them to
 * the private constructor. Callers that already hold an inflated tree can call bind directly. Once
 * built, the object only holds references, and each field points at a view inside the tree
 * returned by getRoot.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityBabyInfoBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind; it is kept private so the tree is reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContent;

  @NonNull
  public final FrameLayout guidanceBabySave;

  @NonNull
  public final TextView guidanceBirthdayDate;

  @NonNull
  public final LinearLayout guidanceBirthdayLayout;

  @NonNull
  public final EditText guidanceChildNickname;

  @NonNull
  public final LinearLayout guidanceChildbirthLayout;

  /**
   * Each radio button is bound under its own id; nothing here groups them or checks their state.
   */
  @NonNull
  public final RadioButton guidanceRbt01;

  @NonNull
  public final RadioButton guidanceRbt02;

  private ActivityBabyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContent,
      @NonNull FrameLayout guidanceBabySave, @NonNull TextView guidanceBirthdayDate,
      @NonNull LinearLayout guidanceBirthdayLayout, @NonNull EditText guidanceChildNickname,
      @NonNull LinearLayout guidanceChildbirthLayout, @NonNull RadioButton guidanceRbt01,
      @NonNull RadioButton guidanceRbt02) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.guidanceBabySave = guidanceBabySave;
    this.guidanceBirthdayDate = guidanceBirthdayDate;
    this.guidanceBirthdayLayout = guidanceBirthdayLayout;
    this.guidanceChildNickname = guidanceChildNickname;
    this.guidanceChildbirthLayout = guidanceChildbirthLayout;
    this.guidanceRbt01 = guidanceRbt01;
    this.guidanceRbt02 = guidanceRbt02;
  }

  /**
   * Returns the top of the tree that all the public fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view; adding happens below, and only when asked.
    View root = inflater.inflate(R.layout.activity_baby_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since this branch calls addView
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break fires it still holds the id that
      // failed.
      id = R.id.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.guidance_baby_save;
      FrameLayout guidanceBabySave = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBabySave == null) {
        break missingId;
      }

      id = R.id.guidance_birthday_date;
      TextView guidanceBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBirthdayDate == null) {
        break missingId;
      }

      id = R.id.guidance_birthday_layout;
      LinearLayout guidanceBirthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.guidance_child_nickname;
      EditText guidanceChildNickname = ViewBindings.findChildViewById(rootView, id);
      if (guidanceChildNickname == null) {
        break missingId;
      }

      id = R.id.guidance_childbirth_layout;
      LinearLayout guidanceChildbirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceChildbirthLayout == null) {
        break missingId;
      }

      id = R.id.guidance_rbt_01;
      RadioButton guidanceRbt01 = ViewBindings.findChildViewById(rootView, id);
      if (guidanceRbt01 == null) {
        break missingId;
      }

      id = R.id.guidance_rbt_02;
      RadioButton guidanceRbt02 = ViewBindings.findChildViewById(rootView, id);
      if (guidanceRbt02 == null) {
        break missingId;
      }

      // The cast requires the root of activity_baby_info to be a LinearLayout; any other root type
      // fails here with ClassCastException rather than the missing-view error.
      return new ActivityBabyInfoBinding((LinearLayout) rootView, btnContent, guidanceBabySave,
          guidanceBirthdayDate, guidanceBirthdayLayout, guidanceChildNickname,
          guidanceChildbirthLayout, guidanceRbt01, guidanceRbt02);
    }
    // Reached only through a break; turns the numeric id into its resource name, ending for
    // example in id/guidance_rbt_01, so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
