/*
 * Binds the activity_bei_yun layout so that seven child views become public final fields: two date
 * TextViews, their LinearLayout containers, a FrameLayout, an ImageView and btn_content. inflate
 * produces the tree and forwards it to bind. bind resolves each id under the root in sequence and
 * aborts with a NullPointerException naming the first one not found. The root must be a
 * LinearLayout, since bind casts it before building the object, and apart from these references
 * the object holds no state.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityBeiYunBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id, btn_content, as ActivityBabyInfoBinding; each binding looks it up only
   * within its own tree.
   */
  @NonNull
  public final TextView btnContent;

  @NonNull
  public final TextView guidanceChildbirthDate;

  @NonNull
  public final LinearLayout guidanceChildbirthLayout;

  @NonNull
  public final FrameLayout guidanceChildbirthSave;

  @NonNull
  public final TextView guidanceMenstrualDate;

  @NonNull
  public final LinearLayout guidanceMenstrualLayout;

  @NonNull
  public final ImageView registerLoginButton;

  private ActivityBeiYunBinding(@NonNull LinearLayout rootView, @NonNull TextView btnContent,
      @NonNull TextView guidanceChildbirthDate, @NonNull LinearLayout guidanceChildbirthLayout,
      @NonNull FrameLayout guidanceChildbirthSave, @NonNull TextView guidanceMenstrualDate,
      @NonNull LinearLayout guidanceMenstrualLayout, @NonNull ImageView registerLoginButton) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.guidanceChildbirthDate = guidanceChildbirthDate;
    this.guidanceChildbirthLayout = guidanceChildbirthLayout;
    this.guidanceChildbirthSave = guidanceChildbirthSave;
    this.guidanceMenstrualDate = guidanceMenstrualDate;
    this.guidanceMenstrualLayout = guidanceMenstrualLayout;
    this.registerLoginButton = registerLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeiYunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeiYunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the optional add below is the only place the tree
    // joins a parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bei_yun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeiYunBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view that
      // was not found.
      id = R.id.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.guidance_childbirth_date;
      TextView guidanceChildbirthDate = ViewBindings.findChildViewById(rootView, id);
      if (guidanceChildbirthDate == null) {
        break missingId;
      }

      id = R.id.guidance_childbirth_layout;
      LinearLayout guidanceChildbirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceChildbirthLayout == null) {
        break missingId;
      }

      id = R.id.guidance_childbirth_save;
      FrameLayout guidanceChildbirthSave = ViewBindings.findChildViewById(rootView, id);
      if (guidanceChildbirthSave == null) {
        break missingId;
      }

      id = R.id.guidance_menstrual_date;
      TextView guidanceMenstrualDate = ViewBindings.findChildViewById(rootView, id);
      if (guidanceMenstrualDate == null) {
        break missingId;
      }

      id = R.id.guidance_menstrual_layout;
      LinearLayout guidanceMenstrualLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceMenstrualLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all seven views were present.
      id = R.id.register_login_button;
      ImageView registerLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (registerLoginButton == null) {
        break missingId;
      }

      return new ActivityBeiYunBinding((LinearLayout) rootView, btnContent, guidanceChildbirthDate,
          guidanceChildbirthLayout, guidanceChildbirthSave, guidanceMenstrualDate,
          guidanceMenstrualLayout, registerLoginButton);
    }
    // Converts the failed id to its full resource name, so the message reads like "Missing
    // required view with ID: <package>:id/register_login_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
