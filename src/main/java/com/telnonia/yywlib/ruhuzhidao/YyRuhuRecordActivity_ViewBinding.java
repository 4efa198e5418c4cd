/*
 * Binds the container, tab layout and pager of YyRuhuRecordActivity from its window's decor view;
 * it binds no listeners. unbind nulls the three fields and throws IllegalStateException if called
 * a second time.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.CommonTabScrollLayout;

public class YyRuhuRecordActivity_ViewBinding implements Unbinder {
  private YyRuhuRecordActivity target;

  public YyRuhuRecordActivity_ViewBinding(YyRuhuRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YyRuhuRecordActivity_ViewBinding(YyRuhuRecordActivity target, View source) {
    this.target = target;

    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    target.mCommonTabLayout = Utils.findRequiredViewAsType(source, R.id.ct_common_tab_layout, "field 'mCommonTabLayout'", CommonTabScrollLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YyRuhuRecordActivity target = this.target;
    // A null target means this binding was already cleared, so a second unbind fails fast instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClContainer = null;
    target.mCommonTabLayout = null;
    target.mViewPager = null;
  }
}
