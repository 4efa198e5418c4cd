/*
 * Looks up every view that BindingActivity needs inside a root view and assigns each one to the
 * activity's fields, then clears those fields again in unbind(). The one-argument constructor
 * passes the window's decor view to the two-argument one, which does all the lookups. A missing id
 * or a wrong view type stops construction with an exception that carries the quoted field
 * description. unbind() may run only once per instance.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class BindingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. The constructor sets it, and unbind() resets it to null, using that
   * null as its already-unbound marker.
   */
  private BindingActivity target;

  /**
   * Used when the whole activity window is the root, so every id below is searched for in the
   * decor view.
   */
  public BindingActivity_ViewBinding(BindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the listed ids. The fields are written directly, so
   * they cannot be private in BindingActivity.
   */
  public BindingActivity_ViewBinding(BindingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, so if title_bar_text is not a TextView,
    // construction fails here rather than at first use.
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // Fields filled with findRequiredView, like mBarBack, only need a View, so no type check is
    // made for them.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mBindingLayout = Utils.findRequiredView(source, R.id.binding_layout, "field 'mBindingLayout'");
    target.mBindingLog = Utils.findRequiredView(source, R.id.binding_log, "field 'mBindingLog'");
    target.mQR = Utils.findRequiredView(source, R.id.qr_code, "field 'mQR'");
    target.mSearchLayout = Utils.findRequiredView(source, R.id.binding_search_layout, "field 'mSearchLayout'");
    target.mInfoLayout = Utils.findRequiredView(source, R.id.binding_info_layout, "field 'mInfoLayout'");
    target.mRelieveLayout = Utils.findRequiredView(source, R.id.binding_relieve_layout, "field 'mRelieveLayout'");
    target.mInput = Utils.findRequiredViewAsType(source, R.id.binding_input, "field 'mInput'", EditText.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.binding_search, "field 'mSearch'", TextView.class);
    target.mMineImage = Utils.findRequiredViewAsType(source, R.id.binding_mine_image, "field 'mMineImage'", ImageView.class);
    target.mOtherImage = Utils.findRequiredViewAsType(source, R.id.binding_other_image, "field 'mOtherImage'", ImageView.class);
    target.mMineName = Utils.findRequiredViewAsType(source, R.id.binding_mine_name, "field 'mMineName'", TextView.class);
    target.mOtherName = Utils.findRequiredViewAsType(source, R.id.binding_other_name, "field 'mOtherName'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.binding_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.binding_name, "field 'mName'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.binding_state, "field 'mState'", TextView.class);
    target.mUnbind = Utils.findRequiredView(source, R.id.binding_unbind, "field 'mUnbind'");
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.binding_qr_code, "field 'mQrCode'", ImageView.class);
    target.mQrImage = Utils.findRequiredViewAsType(source, R.id.binding_qr_image, "field 'mQrImage'", ImageView.class);
    target.mQrTitle = Utils.findRequiredViewAsType(source, R.id.binding_qr_title, "field 'mQrTitle'", TextView.class);
    target.mQrLayout = Utils.findRequiredViewAsType(source, R.id.binding_qr_layout, "field 'mQrLayout'", FrameLayout.class);
    target.mTitleLayout = Utils.findRequiredView(source, R.id.binding_title_layout, "field 'mTitleLayout'");
    target.mBindingHint = Utils.findRequiredView(source, R.id.binding_hint, "field 'mBindingHint'");
  }

  @Override
  public void unbind() {
    BindingActivity target = this.target;
    // A second unbind() on the same instance throws here, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree once unbinding is done.
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mBindingLayout = null;
    target.mBindingLog = null;
    target.mQR = null;
    target.mSearchLayout = null;
    target.mInfoLayout = null;
    target.mRelieveLayout = null;
    target.mInput = null;
    target.mSearch = null;
    target.mMineImage = null;
    target.mOtherImage = null;
    target.mMineName = null;
    target.mOtherName = null;
    target.mImage = null;
    target.mName = null;
    target.mState = null;
    target.mUnbind = null;
    target.mQrCode = null;
    target.mQrImage = null;
    target.mQrTitle = null;
    target.mQrLayout = null;
    target.mTitleLayout = null;
    target.mBindingHint = null;
  }
}
