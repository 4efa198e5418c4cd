/*
 * Binds the success screen's title bar and its two links into a ReservationSucceedActivity, and
 * releases them through ButterKnife's Unbinder. The one-argument constructor searches the window's
 * decor view, and the other constructor searches any given root. unbind() works once per instance,
 * and a second call throws.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class ReservationSucceedActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which also marks the binding as already released.
   */
  private ReservationSucceedActivity target;

  @UiThread
  public ReservationSucceedActivity_ViewBinding(ReservationSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationSucceedActivity_ViewBinding(ReservationSucceedActivity target, View source) {
    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has the wrong class.
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // The back button is bound as a plain View, so any view type in the layout is accepted.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'mOrderDetail'", TextView.class);
    target.mGuide = Utils.findRequiredViewAsType(source, R.id.guide, "field 'mGuide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSucceedActivity target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same five fields that the constructor set.
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mOrderDetail = null;
    target.mGuide = null;
  }
}
