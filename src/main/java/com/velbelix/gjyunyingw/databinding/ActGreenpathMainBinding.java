/*
 * Gives typed access to the act_greenpath_main layout: inflate builds the tree and passes it to
 * bind, which resolves six required views in a fixed order and stores them with the LinearLayout
 * root. The btnJoin view is a TextView, and the other five (company, food, food_safe_1000day,
 * rule, shop) are ImageViews. bind either returns a binding with every field set or throws, naming
 * the first ID it could not find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActGreenpathMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ImageView company;

  @NonNull
  public final ImageView food;

  /**
   * The field name is the ID food_safe_1000day converted to camel case.
   */
  @NonNull
  public final ImageView foodSafe1000day;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final ImageView shop;

  private ActGreenpathMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin,
      @NonNull ImageView company, @NonNull ImageView food, @NonNull ImageView foodSafe1000day,
      @NonNull ImageView rule, @NonNull ImageView shop) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.company = company;
    this.food = food;
    this.foodSafe1000day = foodSafe1000day;
    this.rule = rule;
    this.shop = shop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGreenpathMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGreenpathMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.act_greenpath_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGreenpathMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Six lookups share one id variable. For example, if rule is missing, id equals R.id.rule at
    // the break, so shop is never searched and the message names rule.
    missingId: {
      id = R.id.btnJoin;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.company;
      ImageView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.food;
      ImageView food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      // This is the only ID here that differs from its field name: food_safe_1000day maps to
      // foodSafe1000day.
      id = R.id.food_safe_1000day;
      ImageView foodSafe1000day = ViewBindings.findChildViewById(rootView, id);
      if (foodSafe1000day == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.shop;
      ImageView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ActGreenpathMainBinding((LinearLayout) rootView, btnJoin, company, food,
          foodSafe1000day, rule, shop);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
