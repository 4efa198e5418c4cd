/*
 * Holds typed references to the five LinearLayout children of the dialog_share layout, so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind checks every child in a fixed order and builds the object only when all five are found;
 * otherwise it throws, so no instance ever has a null field.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qzone;

  @NonNull
  public final LinearLayout weibo;

  @NonNull
  public final LinearLayout weixin;

  @NonNull
  public final LinearLayout weixinCircle;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qq,
      @NonNull LinearLayout qzone, @NonNull LinearLayout weibo, @NonNull LinearLayout weixin,
      @NonNull LinearLayout weixinCircle) {
    this.rootView = rootView;
    this.qq = qq;
    this.qzone = qzone;
    this.weibo = weibo;
    this.weixin = weixin;
    this.weixinCircle = weixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. The parent, if given,
    // only supplies layout parameters, and the returned view is the layout's own root rather than
    // the parent; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.qq;
      LinearLayout qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qzone;
      LinearLayout qzone = ViewBindings.findChildViewById(rootView, id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.weibo;
      LinearLayout weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout, so binding a tree whose root is another view type fails
      // with ClassCastException before any object is built.
      return new DialogShareBinding((LinearLayout) rootView, qq, qzone, weibo, weixin,
          weixinCircle);
    }
    // id still holds the last ID tried. For example, if qzone was absent it is R.id.qzone, and
    // getResourceName turns it into the package:id/qzone form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
