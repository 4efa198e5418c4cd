/*
 * Binds the activity_binding layout, which has nineteen required child views: seven TextViews, one
 * EditText, three RoundAngleImageView instances, three ImageViews, a FrameLayout and four
 * LinearLayout containers. inflate creates the tree and passes it to bind. bind looks up every id
 * beneath the root in a fixed order and throws on the first absent one, so a single missing view
 * fails the whole binding even if the other eighteen exist. Only after all lookups succeed is the
 * root cast to LinearLayout and the private constructor called with the nineteen views in field
 * order.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class ActivityBindingBinding implements ViewBinding {
  /**
   * The object returned by getRoot; each of the nineteen public fields points to a view somewhere
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingHint;

  /**
   * Typed as RoundAngleImageView, so the layout must use that class for binding_image; a plain
   * ImageView there would fail the assignment in bind.
   */
  @NonNull
  public final RoundAngleImageView bindingImage;

  @NonNull
  public final LinearLayout bindingInfoLayout;

  /**
   * The only editable text view in this binding.
   */
  @NonNull
  public final EditText bindingInput;

  @NonNull
  public final RoundAngleImageView bindingMineImage;

  @NonNull
  public final TextView bindingMineName;

  @NonNull
  public final TextView bindingName;

  @NonNull
  public final RoundAngleImageView bindingOtherImage;

  @NonNull
  public final TextView bindingOtherName;

  @NonNull
  public final ImageView bindingQrCode;

  @NonNull
  public final ImageView bindingQrImage;

  @NonNull
  public final FrameLayout bindingQrLayout;

  @NonNull
  public final TextView bindingQrTitle;

  @NonNull
  public final LinearLayout bindingRelieveLayout;

  @NonNull
  public final TextView bindingSearch;

  @NonNull
  public final LinearLayout bindingSearchLayout;

  @NonNull
  public final TextView bindingState;

  @NonNull
  public final LinearLayout bindingTitleLayout;

  @NonNull
  public final ImageView bindingUnbind;

  /**
   * Parameters follow the field order, and bind passes them in the same order. Adding a view
   * therefore means updating the field, this list, the assignments and the call in bind together.
   */
  private ActivityBindingBinding(@NonNull LinearLayout rootView, @NonNull TextView bindingHint,
      @NonNull RoundAngleImageView bindingImage, @NonNull LinearLayout bindingInfoLayout,
      @NonNull EditText bindingInput, @NonNull RoundAngleImageView bindingMineImage,
      @NonNull TextView bindingMineName, @NonNull TextView bindingName,
      @NonNull RoundAngleImageView bindingOtherImage, @NonNull TextView bindingOtherName,
      @NonNull ImageView bindingQrCode, @NonNull ImageView bindingQrImage,
      @NonNull FrameLayout bindingQrLayout, @NonNull TextView bindingQrTitle,
      @NonNull LinearLayout bindingRelieveLayout, @NonNull TextView bindingSearch,
      @NonNull LinearLayout bindingSearchLayout, @NonNull TextView bindingState,
      @NonNull LinearLayout bindingTitleLayout, @NonNull ImageView bindingUnbind) {
    this.rootView = rootView;
    this.bindingHint = bindingHint;
    this.bindingImage = bindingImage;
    this.bindingInfoLayout = bindingInfoLayout;
    this.bindingInput = bindingInput;
    this.bindingMineImage = bindingMineImage;
    this.bindingMineName = bindingMineName;
    this.bindingName = bindingName;
    this.bindingOtherImage = bindingOtherImage;
    this.bindingOtherName = bindingOtherName;
    this.bindingQrCode = bindingQrCode;
    this.bindingQrImage = bindingQrImage;
    this.bindingQrLayout = bindingQrLayout;
    this.bindingQrTitle = bindingQrTitle;
    this.bindingRelieveLayout = bindingRelieveLayout;
    this.bindingSearch = bindingSearch;
    this.bindingSearchLayout = bindingSearchLayout;
    this.bindingState = bindingState;
    this.bindingTitleLayout = bindingTitleLayout;
    this.bindingUnbind = bindingUnbind;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the concrete class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the tree gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only provides layout parameters to the inflater; the branch below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Checks run alphabetically by id name, and this order decides which view the exception
      // names: if binding_input and binding_unbind are both absent, binding_input is reported.
      id = R.id.binding_hint;
      TextView bindingHint = ViewBindings.findChildViewById(rootView, id);
      if (bindingHint == null) {
        break missingId;
      }

      id = R.id.binding_image;
      // The generic lookup returns whatever view carries the id, and storing it in a
      // RoundAngleImageView local casts it. A view of another class therefore fails with
      // ClassCastException, not with the missing-view error.
      RoundAngleImageView bindingImage = ViewBindings.findChildViewById(rootView, id);
      if (bindingImage == null) {
        break missingId;
      }

      id = R.id.binding_info_layout;
      LinearLayout bindingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingInfoLayout == null) {
        break missingId;
      }

      id = R.id.binding_input;
      EditText bindingInput = ViewBindings.findChildViewById(rootView, id);
      if (bindingInput == null) {
        break missingId;
      }

      id = R.id.binding_mine_image;
      RoundAngleImageView bindingMineImage = ViewBindings.findChildViewById(rootView, id);
      if (bindingMineImage == null) {
        break missingId;
      }

      id = R.id.binding_mine_name;
      TextView bindingMineName = ViewBindings.findChildViewById(rootView, id);
      if (bindingMineName == null) {
        break missingId;
      }

      id = R.id.binding_name;
      TextView bindingName = ViewBindings.findChildViewById(rootView, id);
      if (bindingName == null) {
        break missingId;
      }

      id = R.id.binding_other_image;
      RoundAngleImageView bindingOtherImage = ViewBindings.findChildViewById(rootView, id);
      if (bindingOtherImage == null) {
        break missingId;
      }

      id = R.id.binding_other_name;
      TextView bindingOtherName = ViewBindings.findChildViewById(rootView, id);
      if (bindingOtherName == null) {
        break missingId;
      }

      id = R.id.binding_qr_code;
      ImageView bindingQrCode = ViewBindings.findChildViewById(rootView, id);
      if (bindingQrCode == null) {
        break missingId;
      }

      id = R.id.binding_qr_image;
      ImageView bindingQrImage = ViewBindings.findChildViewById(rootView, id);
      if (bindingQrImage == null) {
        break missingId;
      }

      id = R.id.binding_qr_layout;
      FrameLayout bindingQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingQrLayout == null) {
        break missingId;
      }

      id = R.id.binding_qr_title;
      TextView bindingQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindingQrTitle == null) {
        break missingId;
      }

      id = R.id.binding_relieve_layout;
      LinearLayout bindingRelieveLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingRelieveLayout == null) {
        break missingId;
      }

      id = R.id.binding_search;
      TextView bindingSearch = ViewBindings.findChildViewById(rootView, id);
      if (bindingSearch == null) {
        break missingId;
      }

      id = R.id.binding_search_layout;
      LinearLayout bindingSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingSearchLayout == null) {
        break missingId;
      }

      id = R.id.binding_state;
      TextView bindingState = ViewBindings.findChildViewById(rootView, id);
      if (bindingState == null) {
        break missingId;
      }

      id = R.id.binding_title_layout;
      LinearLayout bindingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindingTitleLayout == null) {
        break missingId;
      }

      id = R.id.binding_unbind;
      ImageView bindingUnbind = ViewBindings.findChildViewById(rootView, id);
      if (bindingUnbind == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check here; argument order must match the constructor's
      // parameter list.
      return new ActivityBindingBinding((LinearLayout) rootView, bindingHint, bindingImage,
          bindingInfoLayout, bindingInput, bindingMineImage, bindingMineName, bindingName,
          bindingOtherImage, bindingOtherName, bindingQrCode, bindingQrImage, bindingQrLayout,
          bindingQrTitle, bindingRelieveLayout, bindingSearch, bindingSearchLayout, bindingState,
          bindingTitleLayout, bindingUnbind);
    }
    // id holds the last id tried, which is the one that failed, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
