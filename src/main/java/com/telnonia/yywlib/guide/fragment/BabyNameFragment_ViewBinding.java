/*
 * Connects a BabyNameFragment to its layout. The name and nickname fields are looked up by id,
 * start-button clicks call start(), and unbind undoes these links.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.lib.widget.EditTextLay;

public class BabyNameFragment_ViewBinding implements Unbinder {
  private BabyNameFragment target;

  private View btnStartView;

  public BabyNameFragment_ViewBinding(final BabyNameFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an EditTextLay, throws at bind time.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditTextLay.class);
    target.ed_nickName = Utils.findRequiredViewAsType(source, R.id.ed_nickName, "field 'ed_nickName'", EditTextLay.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'start'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    BabyNameFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_nickName = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
