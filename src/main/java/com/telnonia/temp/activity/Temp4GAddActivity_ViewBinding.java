/*
 * Connects Temp4GAddActivity to its layout. The constructor fills the two view fields and sends
 * tv_add clicks to onClick through a debouncing listener, and unbind undoes all of this.
 */
package com.telnonia.temp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class Temp4GAddActivity_ViewBinding implements Unbinder {
  private Temp4GAddActivity target;

  private View tvAddView;

  public Temp4GAddActivity_ViewBinding(final Temp4GAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws if the id is missing or the view has another type, and
    // names the field in the message.
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.tv_4gtips = Utils.findRequiredViewAsType(source, R.id.tv_4gtips, "field 'tv_4gtips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // Kept only so that unbind can detach the listener.
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Temp4GAddActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_username = null;
    target.tv_4gtips = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
