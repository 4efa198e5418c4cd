/*
 * Connects a BabyHeightFragment to its layout. Two scale rulers and their value labels are looked
 * up by id into the fragment's fields. Start-button clicks are passed to start() through a
 * listener that suppresses rapid repeats, and unbind clears all of it.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.DecimalScaleRulerView;

public class BabyHeightFragment_ViewBinding implements Unbinder {
  private BabyHeightFragment target;

  private View btnStartView;

  public BabyHeightFragment_ViewBinding(final BabyHeightFragment target, View source) {
    this.target = target;

    View view;
    // Throws if an id is absent or the view has another type, naming the field in the message.
    target.mHeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'mHeightRulerView'", DecimalScaleRulerView.class);
    target.selectHeight = Utils.findRequiredViewAsType(source, R.id.tv_select_value_height, "field 'selectHeight'", TextView.class);
    target.mWeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'mWeightRulerView'", DecimalScaleRulerView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_select_value_weight, "field 'mTvWeight'", TextView.class);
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
    BabyHeightFragment target = this.target;
    // Unbinding twice throws. The first call nulls target, so the fragment's views are no longer
    // referenced from here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeightRulerView = null;
    target.selectHeight = null;
    target.mWeightRulerView = null;
    target.mTvWeight = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
