package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the notice text, the submit button and the title bar views of ReservationAffirmActivity.
 * Unbind clears them.
 */
public class ReservationAffirmActivity_ViewBinding implements Unbinder {
  private ReservationAffirmActivity target;

  @UiThread
  public ReservationAffirmActivity_ViewBinding(ReservationAffirmActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationAffirmActivity_ViewBinding(ReservationAffirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mUserBook = Utils.findRequiredViewAsType(source, R.id.user_book_content, "field 'mUserBook'", TextView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mOrderSubmit = Utils.findRequiredViewAsType(source, R.id.order_submit, "field 'mOrderSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationAffirmActivity target = this.target;
    // Clearing the target first makes a second unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserBook = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mOrderSubmit = null;
  }
}
