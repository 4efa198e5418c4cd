/*
 * Wires an LsDeviceDetailsActivity to the views found under a source view. Fields of the activity
 * get the image, name, value and three layout views, and clicks on those three layouts and on
 * tv_delete all go to the activity's one onClick(View). The binding keeps its own references to
 * the clickable views, so that unbind can remove their listeners and clear the activity's fields.
 * unbind may be called only once.
 */
package com.telnonia.lsweight.lsdevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class LsDeviceDetailsActivity_ViewBinding implements Unbinder {
  private LsDeviceDetailsActivity target;

  /**
   * Clickable views are held here as well as in the target's fields so that unbind can detach
   * their listeners. deleteView has no field on the target at all.
   */
  private View parentView;

  private View parent1View;

  private View parent2View;

  private View deleteView;

  public LsDeviceDetailsActivity_ViewBinding(final LsDeviceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted text names the field in that message.
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", AppCompatImageView.class);
    target.mTvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mTvImg'", JingjueImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parent, "field 'mLlParent' and method 'onClick'");
    target.mLlParent = Utils.castView(view, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    parentView = view;
    // All four listeners call the same target.onClick(View), so the handler gets the tapped view
    // and has to tell the views apart itself. The debouncing wrapper drops repeat taps that come
    // before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent1, "field 'mLlParent1' and method 'onClick'");
    target.mLlParent1 = Utils.castView(view, R.id.ll_parent1, "field 'mLlParent1'", LinearLayout.class);
    parent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parent2, "field 'mLlParent2' and method 'onClick'");
    target.mLlParent2 = Utils.castView(view, R.id.ll_parent2, "field 'mLlParent2'", LinearLayout.class);
    parent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LsDeviceDetailsActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails here. Clearing the listeners
    // also drops the anonymous classes that capture the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArrow = null;
    target.mTvImg = null;
    target.mTvName = null;
    target.mLlParent = null;
    target.mLlParent1 = null;
    target.mLlParent2 = null;
    target.mTvValue = null;

    parentView.setOnClickListener(null);
    parentView = null;
    parent1View.setOnClickListener(null);
    parent1View = null;
    parent2View.setOnClickListener(null);
    parent2View = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
