/*
 * Binds the birth-info page's two text inputs and six selection rows by id, and wires btn_start to
 * start() through a debouncing listener. Unbind reverses all of it.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;

public class BabyBirthInfoFragment_ViewBinding implements Unbinder {
  private BabyBirthInfoFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View btnStartView;

  public BabyBirthInfoFragment_ViewBinding(BabyBirthInfoFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is absent or the view is not the given
    // type, so the layout ids must match these fields.
    target.edIDCard = Utils.findRequiredViewAsType(source, R.id.ed_IDCard, "field 'edIDCard'", EditTextLay.class);
    target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", EditTextLay.class);
    target.itemBorthWeek = Utils.findRequiredViewAsType(source, R.id.item_borth_week, "field 'itemBorthWeek'", TextItemLay.class);
    target.itemMomDisease = Utils.findRequiredViewAsType(source, R.id.item_mom_disease, "field 'itemMomDisease'", TextItemLay.class);
    target.itemBorthStatus = Utils.findRequiredViewAsType(source, R.id.item_borth_status, "field 'itemBorthStatus'", TextItemLay.class);
    target.itemBabyBreath = Utils.findRequiredViewAsType(source, R.id.item_baby_breath, "field 'itemBabyBreath'", TextItemLay.class);
    target.itemBabyEar = Utils.findRequiredViewAsType(source, R.id.item_baby_ear, "field 'itemBabyEar'", TextItemLay.class);
    target.itemBabyDisease = Utils.findRequiredViewAsType(source, R.id.item_baby_disease, "field 'itemBabyDisease'", TextItemLay.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'start'");
    btnStartView = view;
    // Debouncing keeps a rapid double tap from running start() twice, which would call goNext
    // twice and skip a page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    BabyBirthInfoFragment target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edIDCard = null;
    target.edHospital = null;
    target.itemBorthWeek = null;
    target.itemMomDisease = null;
    target.itemBorthStatus = null;
    target.itemBabyBreath = null;
    target.itemBabyEar = null;
    target.itemBabyDisease = null;

    // Detaching the listener ends its hold on the fragment through target.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
