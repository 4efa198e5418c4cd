/*
 * Binds the two views of the activity_reservation_affirm layout, orderSubmit and userBookContent,
 * to typed fields under a LinearLayout root. Both inflate methods inflate that layout and hand the
 * root to bind, which finds each view by id before building the instance, so neither field can be
 * null.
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

public final class ActivityReservationAffirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderSubmit;

  @NonNull
  public final TextView userBookContent;

  private ActivityReservationAffirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderSubmit, @NonNull TextView userBookContent) {
    this.rootView = rootView;
    this.orderSubmit = orderSubmit;
    this.userBookContent = userBookContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind; parent only
    // supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reservation_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationAffirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // orderSubmit is checked before userBookContent, so if both are missing the exception names
    // only order_submit.
    missingId: {
      id = R.id.order_submit;
      TextView orderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (orderSubmit == null) {
        break missingId;
      }

      id = R.id.user_book_content;
      TextView userBookContent = ViewBindings.findChildViewById(rootView, id);
      if (userBookContent == null) {
        break missingId;
      }

      return new ActivityReservationAffirmBinding((LinearLayout) rootView, orderSubmit,
          userBookContent);
    }
    // Only reached by a break, with id still holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
