/*
 * Holds eight views of keeper_item, one rounded image and seven text views, in final public fields
 * so callers can set each text and the image directly after one bind. inflate inflates the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind resolves every
 * child in alphabetical order of its ID name and either builds the binding or throws naming the
 * first absent ID. The root must be a LinearLayout.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class KeeperItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keeperAge;

  @NonNull
  public final TextView keeperCount;

  @NonNull
  public final TextView keeperDesc;

  @NonNull
  public final RoundAngleImageView keeperImage;

  @NonNull
  public final TextView keeperName;

  @NonNull
  public final TextView keeperProvince;

  @NonNull
  public final TextView keeperSalary;

  @NonNull
  public final TextView keeperWorkAge;

  /**
   * Private, so the only way in is bind, which ensures every argument is non-null by the time it
   * gets here.
   */
  private KeeperItemBinding(@NonNull LinearLayout rootView, @NonNull TextView keeperAge,
      @NonNull TextView keeperCount, @NonNull TextView keeperDesc,
      @NonNull RoundAngleImageView keeperImage, @NonNull TextView keeperName,
      @NonNull TextView keeperProvince, @NonNull TextView keeperSalary,
      @NonNull TextView keeperWorkAge) {
    this.rootView = rootView;
    this.keeperAge = keeperAge;
    this.keeperCount = keeperCount;
    this.keeperDesc = keeperDesc;
    this.keeperImage = keeperImage;
    this.keeperName = keeperName;
    this.keeperProvince = keeperProvince;
    this.keeperSalary = keeperSalary;
    this.keeperWorkAge = keeperWorkAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeeperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeeperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while still returning the row view, which bind needs as its root. Attaching here instead
    // would return the parent.
    View root = inflater.inflate(R.layout.keeper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeeperItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed child. For example, if
    // keeper_age through keeper_image exist but keeper_name does not, the throw reports
    // keeper_name and the last three lookups never run.
    missingId: {
      id = R.id.keeper_age;
      TextView keeperAge = ViewBindings.findChildViewById(rootView, id);
      if (keeperAge == null) {
        break missingId;
      }

      id = R.id.keeper_count;
      TextView keeperCount = ViewBindings.findChildViewById(rootView, id);
      if (keeperCount == null) {
        break missingId;
      }

      id = R.id.keeper_desc;
      TextView keeperDesc = ViewBindings.findChildViewById(rootView, id);
      if (keeperDesc == null) {
        break missingId;
      }

      id = R.id.keeper_image;
      RoundAngleImageView keeperImage = ViewBindings.findChildViewById(rootView, id);
      if (keeperImage == null) {
        break missingId;
      }

      id = R.id.keeper_name;
      TextView keeperName = ViewBindings.findChildViewById(rootView, id);
      if (keeperName == null) {
        break missingId;
      }

      id = R.id.keeper_province;
      TextView keeperProvince = ViewBindings.findChildViewById(rootView, id);
      if (keeperProvince == null) {
        break missingId;
      }

      id = R.id.keeper_salary;
      TextView keeperSalary = ViewBindings.findChildViewById(rootView, id);
      if (keeperSalary == null) {
        break missingId;
      }

      id = R.id.keeper_work_age;
      TextView keeperWorkAge = ViewBindings.findChildViewById(rootView, id);
      if (keeperWorkAge == null) {
        break missingId;
      }

      return new KeeperItemBinding((LinearLayout) rootView, keeperAge, keeperCount, keeperDesc,
          keeperImage, keeperName, keeperProvince, keeperSalary, keeperWorkAge);
    }
    // Turns the int ID into its name, e.g. "com.velbelix.gjyunyingw:id/keeper_age", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
