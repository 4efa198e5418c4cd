/*
 * Gives typed access to ten views of keeper_first_layout: four LinearLayout children (dateEnd,
 * dateStart, edcDate, serveDays) and six TextViews. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind on an already inflated view.
 * bind looks up each child in alphabetical order of its ID name. It either returns a binding
 * holding all ten or throws naming the first one it could not find. The fields are final, so a
 * binding keeps pointing at the views it was built with.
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

public final class KeeperFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateEnd;

  @NonNull
  public final LinearLayout dateStart;

  @NonNull
  public final LinearLayout edcDate;

  @NonNull
  public final TextView hAddress;

  @NonNull
  public final TextView hDaysText;

  @NonNull
  public final TextView hEdcText;

  @NonNull
  public final TextView hEndDate;

  @NonNull
  public final TextView hOpenCity;

  @NonNull
  public final TextView hStartDate;

  @NonNull
  public final LinearLayout serveDays;

  /**
   * Private, so instances come only from bind, which has already checked that none of the ten
   * views is null.
   */
  private KeeperFirstLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateEnd,
      @NonNull LinearLayout dateStart, @NonNull LinearLayout edcDate, @NonNull TextView hAddress,
      @NonNull TextView hDaysText, @NonNull TextView hEdcText, @NonNull TextView hEndDate,
      @NonNull TextView hOpenCity, @NonNull TextView hStartDate, @NonNull LinearLayout serveDays) {
    this.rootView = rootView;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edcDate = edcDate;
    this.hAddress = hAddress;
    this.hDaysText = hDaysText;
    this.hEdcText = hEdcText;
    this.hEndDate = hEndDate;
    this.hOpenCity = hOpenCity;
    this.hStartDate = hStartDate;
    this.serveDays = serveDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeeperFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeeperFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keeper_first_layout, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeeperFirstLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block. Because id is reassigned before each
    // lookup, it then holds the ID that failed. For example, it holds R.id.h_address if date_end,
    // date_start and edc_date were found but h_address was not.
    missingId: {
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

      id = R.id.serve_days;
      LinearLayout serveDays = ViewBindings.findChildViewById(rootView, id);
      if (serveDays == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new KeeperFirstLayoutBinding((LinearLayout) rootView, dateEnd, dateStart, edcDate,
          hAddress, hDaysText, hEdcText, hEndDate, hOpenCity, hStartDate, serveDays);
    }
    // Turns the int ID into a readable name for the message, e.g.
    // "com.velbelix.gjyunyingw:id/date_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
