/*
 * Connects FhMainActivity's four @BindView fields to views found by id in a source view. Each
 * lookup fails if the id is missing or the view has the wrong type. unbind nulls the fields and
 * can run only once.
 */
package com.telnonia.fetalheart.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class FhMainActivity_ViewBinding implements Unbinder {
  private FhMainActivity target;

  /**
   * Keeps the target so that unbind can later clear the same activity's fields.
   */
  public FhMainActivity_ViewBinding(FhMainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButtonMonitor = Utils.findRequiredViewAsType(source, R.id.radio_btn_monitor, "field 'mRadioButtonMonitor'", RadioButton.class);
    target.mRadioButtonRecord = Utils.findRequiredViewAsType(source, R.id.radio_btn_record, "field 'mRadioButtonRecord'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FhMainActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mRadioButtonMonitor = null;
    target.mRadioButtonRecord = null;
  }
}
