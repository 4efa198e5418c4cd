/*
 * Gives typed access to the views of the activity_calculate_childbirth layout: an inflate overload
 * builds the tree and passes it to bind, which looks up seven children beneath the root and stores
 * them, with the root, in final public fields. Lookups run in a fixed order, so a layout missing
 * several of them fails on the first in that order. The binding only holds references and sets no
 * listeners or text.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityCalculateChildbirthBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; the other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContent;

  @NonNull
  public final TextView guidanceChildbirthCalculate;

  @NonNull
  public final TextView guidanceChildbirthDate;

  @NonNull
  public final LinearLayout guidanceChildbirthLayout;

  /**
   * Unlike the other children this one is typed as FrameLayout, so the layout's view must match,
   * or the generic lookup's assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout guidanceChildbirthSave;

  @NonNull
  public final TextView guidanceMenstrualDate;

  @NonNull
  public final LinearLayout guidanceMenstrualLayout;

  /**
   * Private, so every instance comes from bind with all seven views already checked non-null.
   */
  private ActivityCalculateChildbirthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContent, @NonNull TextView guidanceChildbirthCalculate,
      @NonNull TextView guidanceChildbirthDate, @NonNull LinearLayout guidanceChildbirthLayout,
      @NonNull FrameLayout guidanceChildbirthSave, @NonNull TextView guidanceMenstrualDate,
      @NonNull LinearLayout guidanceMenstrualLayout) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.guidanceChildbirthCalculate = guidanceChildbirthCalculate;
    this.guidanceChildbirthDate = guidanceChildbirthDate;
    this.guidanceChildbirthLayout = guidanceChildbirthLayout;
    this.guidanceChildbirthSave = guidanceChildbirthSave;
    this.guidanceMenstrualDate = guidanceMenstrualDate;
    this.guidanceMenstrualLayout = guidanceMenstrualLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateChildbirthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateChildbirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false and attaching is done by addView below, so the returned view is
    // the inflated layout root and not the parent; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_calculate_childbirth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateChildbirthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_content;
      TextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = R.id.guidance_childbirth_calculate;
      TextView guidanceChildbirthCalculate = ViewBindings.findChildViewById(rootView, id);
      if (guidanceChildbirthCalculate == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCalculateChildbirthBinding((LinearLayout) rootView, btnContent,
          guidanceChildbirthCalculate, guidanceChildbirthDate, guidanceChildbirthLayout,
          guidanceChildbirthSave, guidanceMenstrualDate, guidanceMenstrualLayout);
    }
    // Example: if btn_content through guidance_childbirth_save are all found but
    // guidance_menstrual_date is not, id still equals R.id.guidance_menstrual_date, and that
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
