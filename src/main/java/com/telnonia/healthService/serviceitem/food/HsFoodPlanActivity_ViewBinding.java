/*
 * Binds eight TextViews of the food plan layout to the activity's fields by id, and nulls them
 * again in unbind, so showEnergy can write to them between the two calls. The binding holds the
 * activity in target. unbind clears target first, which makes a second call throw.
 */
package com.telnonia.healthService.serviceitem.food;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsFoodPlanActivity_ViewBinding implements Unbinder {
  private HsFoodPlanActivity target;

  public HsFoodPlanActivity_ViewBinding(HsFoodPlanActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails here with an exception naming the
    // field.
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_energy, "field 'mTvTotal'", TextView.class);
    target.mTvBreakfast = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_energy, "field 'mTvBreakfast'", TextView.class);
    target.mTvLunch = Utils.findRequiredViewAsType(source, R.id.tv_lunch_energy, "field 'mTvLunch'", TextView.class);
    target.mTvDinner = Utils.findRequiredViewAsType(source, R.id.tv_dinner_energy, "field 'mTvDinner'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other_energy, "field 'mTvOther'", TextView.class);
    target.mTvCrate = Utils.findRequiredViewAsType(source, R.id.tv_crate_rate, "field 'mTvCrate'", TextView.class);
    target.mTvProtein = Utils.findRequiredViewAsType(source, R.id.tv_protein_rate, "field 'mTvProtein'", TextView.class);
    target.mTvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat_rate, "field 'mTvFat'", TextView.class);
  }

  @Override
  public void unbind() {
    HsFoodPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old views.
    target.mTvTotal = null;
    target.mTvBreakfast = null;
    target.mTvLunch = null;
    target.mTvDinner = null;
    target.mTvOther = null;
    target.mTvCrate = null;
    target.mTvProtein = null;
    target.mTvFat = null;
  }
}
