/*
 * Binds the dialog_h_details layout, a LinearLayout root holding ten TextViews, to one public
 * field per view. inflate creates the tree from the layout resource and hands its root to bind.
 * bind looks up the ten IDs in a fixed order and calls the private constructor only when all are
 * found, so a returned instance never holds a null field. A missing view stops the search and
 * becomes a NullPointerException that names it.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class DialogHDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. The ten child views are public finals, so callers
   * read them directly but cannot replace them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hAddress;

  @NonNull
  public final TextView hBlood;

  @NonNull
  public final TextView hConfirm;

  @NonNull
  public final TextView hConstellation;

  @NonNull
  public final TextView hLanguage;

  @NonNull
  public final TextView hNation;

  @NonNull
  public final TextView hReligion;

  @NonNull
  public final TextView hStature;

  @NonNull
  public final TextView hWeight;

  @NonNull
  public final TextView hZodiac;

  /**
   * Takes views that bind has already checked; it only stores the references and does no lookup of
   * its own.
   */
  private DialogHDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView hAddress,
      @NonNull TextView hBlood, @NonNull TextView hConfirm, @NonNull TextView hConstellation,
      @NonNull TextView hLanguage, @NonNull TextView hNation, @NonNull TextView hReligion,
      @NonNull TextView hStature, @NonNull TextView hWeight, @NonNull TextView hZodiac) {
    this.rootView = rootView;
    this.hAddress = hAddress;
    this.hBlood = hBlood;
    this.hConfirm = hConfirm;
    this.hConstellation = hConstellation;
    this.hLanguage = hLanguage;
    this.hNation = hNation;
    this.hReligion = hReligion;
    this.hStature = hStature;
    this.hWeight = hWeight;
    this.hZodiac = hZodiac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The root is attached only by the addView below, so a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_h_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if h_address through h_nation are found but h_religion is not, id equals
    // R.id.h_religion when the block is left, the last three IDs are never searched, and the
    // thrown message ends with h_religion's resource name.
    missingId: {
      id = R.id.h_address;
      TextView hAddress = ViewBindings.findChildViewById(rootView, id);
      if (hAddress == null) {
        break missingId;
      }

      id = R.id.h_blood;
      TextView hBlood = ViewBindings.findChildViewById(rootView, id);
      if (hBlood == null) {
        break missingId;
      }

      id = R.id.h_confirm;
      TextView hConfirm = ViewBindings.findChildViewById(rootView, id);
      if (hConfirm == null) {
        break missingId;
      }

      id = R.id.h_constellation;
      TextView hConstellation = ViewBindings.findChildViewById(rootView, id);
      if (hConstellation == null) {
        break missingId;
      }

      id = R.id.h_language;
      TextView hLanguage = ViewBindings.findChildViewById(rootView, id);
      if (hLanguage == null) {
        break missingId;
      }

      id = R.id.h_nation;
      TextView hNation = ViewBindings.findChildViewById(rootView, id);
      if (hNation == null) {
        break missingId;
      }

      id = R.id.h_religion;
      TextView hReligion = ViewBindings.findChildViewById(rootView, id);
      if (hReligion == null) {
        break missingId;
      }

      id = R.id.h_stature;
      TextView hStature = ViewBindings.findChildViewById(rootView, id);
      if (hStature == null) {
        break missingId;
      }

      id = R.id.h_weight;
      TextView hWeight = ViewBindings.findChildViewById(rootView, id);
      if (hWeight == null) {
        break missingId;
      }

      id = R.id.h_zodiac;
      TextView hZodiac = ViewBindings.findChildViewById(rootView, id);
      if (hZodiac == null) {
        break missingId;
      }

      // Arguments follow the lookup order and the constructor's parameter order. Since all ten are
      // TextViews, a swapped pair would still compile.
      return new DialogHDetailsBinding((LinearLayout) rootView, hAddress, hBlood, hConfirm,
          hConstellation, hLanguage, hNation, hReligion, hStature, hWeight, hZodiac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
