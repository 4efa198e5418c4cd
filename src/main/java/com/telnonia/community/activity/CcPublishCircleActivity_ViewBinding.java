/*
 * Looks up the text input and the image list in the given root view and stores them in the
 * activity's et_content and rcv_imgs fields. unbind reverses this once: it drops the target and
 * nulls both fields, and a second call throws IllegalStateException.
 */
package com.telnonia.community.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;

public class CcPublishCircleActivity_ViewBinding implements Unbinder {
  private CcPublishCircleActivity target;

  public CcPublishCircleActivity_ViewBinding(CcPublishCircleActivity target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rcv_imgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcv_imgs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CcPublishCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.rcv_imgs = null;
  }
}
