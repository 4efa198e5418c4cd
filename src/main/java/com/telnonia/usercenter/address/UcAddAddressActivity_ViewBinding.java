/*
 * Connects UcAddAddressActivity's fields to views under the given root and sends clicks on the
 * area, delete and save views to its onClick. The constructor looks up each required view by id,
 * casts it to the field's type, and keeps the three clickable views so unbind can detach their
 * listeners. unbind clears the activity's fields and those listeners; it can run only once, and a
 * second call throws IllegalStateException.
 */
package com.telnonia.usercenter.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.ClearEditText;

public class UcAddAddressActivity_ViewBinding implements Unbinder {
  private UcAddAddressActivity target;

  private View viewTvArea;

  private View viewTvDelete;

  private View viewTvSave;

  public UcAddAddressActivity_ViewBinding(final UcAddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", ClearEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    viewTvArea = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks before handing the click to the
    // activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_switch_default, "field 'mCbDefault'", CheckBox.class);
    // The save view has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UcAddAddressActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mTvDelete = null;
    target.mCbDefault = null;

    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
