/*
 * Binds the baby_chang_item layout, a LinearLayout with two TextViews and an AutoSplitTextView
 * child, to an object exposing those three views as public fields. bind checks baby_change_days,
 * baby_change_text and baby_change_today in that order and throws a NullPointerException naming
 * the first one not found. The inflate methods feed their freshly inflated root into the same
 * check.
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
import com.velbelix.gjyunyingw.widgets.AutoSplitTextView;

public final class BabyChangItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyChangeDays;

  /**
   * Typed as the app's AutoSplitTextView widget, so the view with this ID in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final AutoSplitTextView babyChangeText;

  @NonNull
  public final TextView babyChangeToday;

  private BabyChangItemBinding(@NonNull LinearLayout rootView, @NonNull TextView babyChangeDays,
      @NonNull AutoSplitTextView babyChangeText, @NonNull TextView babyChangeToday) {
    this.rootView = rootView;
    this.babyChangeDays = babyChangeDays;
    this.babyChangeText = babyChangeText;
    this.babyChangeToday = babyChangeToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyChangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyChangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters from
    // parent, while the check below decides separately whether to attach.
    View root = inflater.inflate(R.layout.baby_chang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyChangItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.baby_change_days;
      TextView babyChangeDays = ViewBindings.findChildViewById(rootView, id);
      if (babyChangeDays == null) {
        break missingId;
      }

      id = R.id.baby_change_text;
      AutoSplitTextView babyChangeText = ViewBindings.findChildViewById(rootView, id);
      if (babyChangeText == null) {
        break missingId;
      }

      id = R.id.baby_change_today;
      TextView babyChangeToday = ViewBindings.findChildViewById(rootView, id);
      if (babyChangeToday == null) {
        break missingId;
      }

      return new BabyChangItemBinding((LinearLayout) rootView, babyChangeDays, babyChangeText,
          babyChangeToday);
    }
    // Reached with id set to the failed lookup. For example, a root holding baby_change_days and
    // baby_change_text but not baby_change_today yields a message ending in id/baby_change_today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
