/*
 * Connects a BabyEndFragment to its inflated layout. The constructor looks up the four selection
 * rows by id into the fragment's fields and routes start-button clicks to start(); unbind reverses
 * both.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.lib.widget.TextItemBigLay;

public class BabyEndFragment_ViewBinding implements Unbinder {
  private BabyEndFragment target;

  private View btnStartView;

  public BabyEndFragment_ViewBinding(final BabyEndFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not a TextItemBigLay, so
    // a layout change fails here rather than later.
    target.itemBorthHeight = Utils.findRequiredViewAsType(source, R.id.item_borth_height, "field 'itemBorthHeight'", TextItemBigLay.class);
    target.itemBorthWeight = Utils.findRequiredViewAsType(source, R.id.item_borth_weight, "field 'itemBorthWeight'", TextItemBigLay.class);
    target.itemHeadSize = Utils.findRequiredViewAsType(source, R.id.item_head_size, "field 'itemHeadSize'", TextItemBigLay.class);
    target.itemXioSize = Utils.findRequiredViewAsType(source, R.id.item_xio_size, "field 'itemXioSize'", TextItemBigLay.class);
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
    BabyEndFragment target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBorthHeight = null;
    target.itemBorthWeight = null;
    target.itemHeadSize = null;
    target.itemXioSize = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
