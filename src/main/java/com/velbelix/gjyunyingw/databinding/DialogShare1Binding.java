/*
 * Binds the dialog_share1 layout, whose LinearLayout root holds two nested LinearLayouts at weixin
 * and weixin_circle, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up both among the root's descendants and returns them in a new instance, or throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class DialogShare1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout weixin;

  @NonNull
  public final LinearLayout weixinCircle;

  private DialogShare1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout weixin,
      @NonNull LinearLayout weixinCircle) {
    this.rootView = rootView;
    this.weixin = weixin;
    this.weixinCircle = weixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShare1Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given and attachToParent is false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShare1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShare1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if weixin is found but weixin_circle is not, id is R.id.weixin_circle at the break
    // and the message carries its resource name.
    missingId: {
      id = R.id.weixin;
      LinearLayout weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.weixin_circle;
      LinearLayout weixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (weixinCircle == null) {
        break missingId;
      }

      return new DialogShare1Binding((LinearLayout) rootView, weixin, weixinCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
