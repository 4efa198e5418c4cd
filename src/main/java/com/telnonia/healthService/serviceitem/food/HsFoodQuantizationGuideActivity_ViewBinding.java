/*
 * Finds the image view with id iv_img in the quantization guide layout and stores it in mIvImg for
 * the activity to use. unbind nulls the field and throws if the binding was already cleared.
 */
package com.telnonia.healthService.serviceitem.food;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class HsFoodQuantizationGuideActivity_ViewBinding implements Unbinder {
  private HsFoodQuantizationGuideActivity target;

  public HsFoodQuantizationGuideActivity_ViewBinding(HsFoodQuantizationGuideActivity target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", JingjueImageView.class);
  }

  @Override
  public void unbind() {
    HsFoodQuantizationGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
  }
}
