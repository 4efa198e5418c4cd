/*
 * Binds BabyEditInfoActivity's fourteen form fields to views found by id and routes clicks on the
 * start button to its onClick. The button reference is kept so unbind can detach the listener.
 * Unbind nulls every field and the listener, and may run only once.
 */
package com.telnonia.yywlib.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;

public class BabyEditInfoActivity_ViewBinding implements Unbinder {
  private BabyEditInfoActivity target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View btnStart;

  public BabyEditInfoActivity_ViewBinding(BabyEditInfoActivity target) {
    // Uses the activity window's decor view as the root for every lookup, so the layout must
    // already be set as the content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener captures it.
   */
  public BabyEditInfoActivity_ViewBinding(final BabyEditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or its view is not of
    // the requested class.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditTextLay.class);
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.ed_nickName, "field 'edNickName'", EditTextLay.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", TextItemLay.class);
    target.itemBirth = Utils.findRequiredViewAsType(source, R.id.item_birth, "field 'itemBirth'", TextItemLay.class);
    target.itemBorthHeight = Utils.findRequiredViewAsType(source, R.id.item_borth_height, "field 'itemBorthHeight'", TextItemLay.class);
    target.itemBorthWeight = Utils.findRequiredViewAsType(source, R.id.item_borth_weight, "field 'itemBorthWeight'", TextItemLay.class);
    target.edIDCard = Utils.findRequiredViewAsType(source, R.id.ed_IDCard, "field 'edIDCard'", EditTextLay.class);
    target.itemBorthWeek = Utils.findRequiredViewAsType(source, R.id.item_borth_week, "field 'itemBorthWeek'", TextItemLay.class);
    target.itemMomDisease = Utils.findRequiredViewAsType(source, R.id.item_mom_disease, "field 'itemMomDisease'", TextItemLay.class);
    target.edHospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edHospital'", EditTextLay.class);
    target.itemBorthStatus = Utils.findRequiredViewAsType(source, R.id.item_borth_status, "field 'itemBorthStatus'", TextItemLay.class);
    target.itemBabyBreath = Utils.findRequiredViewAsType(source, R.id.item_baby_breath, "field 'itemBabyBreath'", TextItemLay.class);
    target.itemBabyEar = Utils.findRequiredViewAsType(source, R.id.item_baby_ear, "field 'itemBabyEar'", TextItemLay.class);
    target.itemBabyDisease = Utils.findRequiredViewAsType(source, R.id.item_baby_disease, "field 'itemBabyDisease'", TextItemLay.class);
    // The description names the bound method and appears in the error if btn_start is absent.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    btnStart = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts runs on the main
    // thread, so taps that arrive before that reset do not reach onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BabyEditInfoActivity target = this.target;
    // Throws on a second unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.edNickName = null;
    target.itemSex = null;
    target.itemBirth = null;
    target.itemBorthHeight = null;
    target.itemBorthWeight = null;
    target.edIDCard = null;
    target.itemBorthWeek = null;
    target.itemMomDisease = null;
    target.edHospital = null;
    target.itemBorthStatus = null;
    target.itemBabyBreath = null;
    target.itemBabyEar = null;
    target.itemBabyDisease = null;

    // The listener captures the activity, so removing it stops the button from holding a path back
    // to the unbound activity.
    btnStart.setOnClickListener(null);
    btnStart = null;
  }
}
