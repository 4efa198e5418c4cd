/*
 * Binds the h_filter_layout layout to typed fields, so callers reach its twenty child views
 * without doing their own lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind fetches every child by id in a fixed order and hands them all to the private
 * constructor, so a binding exists only when every view was found. All fields are final, so one
 * binding stays tied to one inflated tree, and getRoot returns the same LinearLayout that bind
 * received.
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

public final class HFilterLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, held privately and reached only through getRoot; bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonBg;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final LinearLayout dateEnd;

  @NonNull
  public final LinearLayout dateStart;

  @NonNull
  public final LinearLayout edcDate;

  @NonNull
  public final TextView hAddress;

  @NonNull
  public final TextView hCompensation;

  @NonNull
  public final TextView hDaysText;

  @NonNull
  public final TextView hEdcText;

  @NonNull
  public final TextView hEndDate;

  @NonNull
  public final ImageView hFilterImg1;

  @NonNull
  public final ImageView hFilterImg2;

  @NonNull
  public final ImageView hFilterImg3;

  @NonNull
  public final TextView hOpenCity;

  @NonNull
  public final TextView hStartDate;

  @NonNull
  public final ImageView hTick1;

  @NonNull
  public final ImageView hTick2;

  @NonNull
  public final ImageView hTick3;

  @NonNull
  public final LinearLayout serveDays;

  @NonNull
  public final TextView workingAge;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for each
   * parameter in the same order as the fields.
   */
  private HFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonBg,
      @NonNull FrameLayout buttonLayout, @NonNull LinearLayout dateEnd,
      @NonNull LinearLayout dateStart, @NonNull LinearLayout edcDate, @NonNull TextView hAddress,
      @NonNull TextView hCompensation, @NonNull TextView hDaysText, @NonNull TextView hEdcText,
      @NonNull TextView hEndDate, @NonNull ImageView hFilterImg1, @NonNull ImageView hFilterImg2,
      @NonNull ImageView hFilterImg3, @NonNull TextView hOpenCity, @NonNull TextView hStartDate,
      @NonNull ImageView hTick1, @NonNull ImageView hTick2, @NonNull ImageView hTick3,
      @NonNull LinearLayout serveDays, @NonNull TextView workingAge) {
    this.rootView = rootView;
    this.buttonBg = buttonBg;
    this.buttonLayout = buttonLayout;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edcDate = edcDate;
    this.hAddress = hAddress;
    this.hCompensation = hCompensation;
    this.hDaysText = hDaysText;
    this.hEdcText = hEdcText;
    this.hEndDate = hEndDate;
    this.hFilterImg1 = hFilterImg1;
    this.hFilterImg2 = hFilterImg2;
    this.hFilterImg3 = hFilterImg3;
    this.hOpenCity = hOpenCity;
    this.hStartDate = hStartDate;
    this.hTick1 = hTick1;
    this.hTick2 = hTick2;
    this.hTick3 = hTick3;
    this.serveDays = serveDays;
    this.workingAge = workingAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while leaving attachment to the explicit addView below. As a result, root is always the
    // layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.h_filter_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static HFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so after a break the variable still holds the id that
    // failed. For example, if date_end and h_address were both absent, the search stops at
    // date_end, which is checked first, and only that id is reported.
    missingId: {
      id = R.id.button_bg;
      ImageView buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.date_end;
      LinearLayout dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      LinearLayout dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.edc_date;
      LinearLayout edcDate = ViewBindings.findChildViewById(rootView, id);
      if (edcDate == null) {
        break missingId;
      }

      id = R.id.h_address;
      TextView hAddress = ViewBindings.findChildViewById(rootView, id);
      if (hAddress == null) {
        break missingId;
      }

      id = R.id.h_compensation;
      TextView hCompensation = ViewBindings.findChildViewById(rootView, id);
      if (hCompensation == null) {
        break missingId;
      }

      id = R.id.h_days_text;
      TextView hDaysText = ViewBindings.findChildViewById(rootView, id);
      if (hDaysText == null) {
        break missingId;
      }

      id = R.id.h_edc_text;
      TextView hEdcText = ViewBindings.findChildViewById(rootView, id);
      if (hEdcText == null) {
        break missingId;
      }

      id = R.id.h_end_date;
      TextView hEndDate = ViewBindings.findChildViewById(rootView, id);
      if (hEndDate == null) {
        break missingId;
      }

      id = R.id.h_filter_img1;
      ImageView hFilterImg1 = ViewBindings.findChildViewById(rootView, id);
      if (hFilterImg1 == null) {
        break missingId;
      }

      id = R.id.h_filter_img2;
      ImageView hFilterImg2 = ViewBindings.findChildViewById(rootView, id);
      if (hFilterImg2 == null) {
        break missingId;
      }

      id = R.id.h_filter_img3;
      ImageView hFilterImg3 = ViewBindings.findChildViewById(rootView, id);
      if (hFilterImg3 == null) {
        break missingId;
      }

      id = R.id.h_open_city;
      TextView hOpenCity = ViewBindings.findChildViewById(rootView, id);
      if (hOpenCity == null) {
        break missingId;
      }

      id = R.id.h_start_date;
      TextView hStartDate = ViewBindings.findChildViewById(rootView, id);
      if (hStartDate == null) {
        break missingId;
      }

      id = R.id.h_tick_1;
      ImageView hTick1 = ViewBindings.findChildViewById(rootView, id);
      if (hTick1 == null) {
        break missingId;
      }

      id = R.id.h_tick_2;
      ImageView hTick2 = ViewBindings.findChildViewById(rootView, id);
      if (hTick2 == null) {
        break missingId;
      }

      id = R.id.h_tick_3;
      ImageView hTick3 = ViewBindings.findChildViewById(rootView, id);
      if (hTick3 == null) {
        break missingId;
      }

      id = R.id.serve_days;
      LinearLayout serveDays = ViewBindings.findChildViewById(rootView, id);
      if (serveDays == null) {
        break missingId;
      }

      id = R.id.working_age;
      TextView workingAge = ViewBindings.findChildViewById(rootView, id);
      if (workingAge == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HFilterLayoutBinding((LinearLayout) rootView, buttonBg, buttonLayout, dateEnd,
          dateStart, edcDate, hAddress, hCompensation, hDaysText, hEdcText, hEndDate, hFilterImg1,
          hFilterImg2, hFilterImg3, hOpenCity, hStartDate, hTick1, hTick2, hTick3, serveDays,
          workingAge);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by its layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
