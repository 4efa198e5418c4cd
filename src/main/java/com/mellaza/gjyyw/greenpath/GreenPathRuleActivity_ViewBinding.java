/*
 * Connects the four category views of GreenPathRuleActivity to its click methods and keeps each
 * view so the listeners can be removed later. The constructors find each required view under a
 * root view and set a debouncing listener that forwards to the matching method. unbind may run
 * only once: it clears the target first, then detaches every listener.
 */
package com.mellaza.gjyyw.greenpath;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class GreenPathRuleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind call is detected.
   */
  private GreenPathRuleActivity target;

  private View view7f090b03;

  private View view7f090fc4;

  private View view7f090fb6;

  private View view7f090643;

  public GreenPathRuleActivity_ViewBinding(GreenPathRuleActivity target) {
    // The window's decor view covers the whole content hierarchy, so this constructor only works
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public GreenPathRuleActivity_ViewBinding(final GreenPathRuleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the handler
    // in that error.
    view = Utils.findRequiredView(source, R.id.shuichanlei, "method 'toShuichanlei'");
    view7f090b03 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, so a double tap does not open the PDF twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShuichanlei();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhongzhilei, "method 'toZhongzhilei'");
    view7f090fc4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZhongzhilei();
      }
    });
    view = Utils.findRequiredView(source, R.id.yangzhilei, "method 'toYangzhilei'");
    view7f090fb6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYangzhilei();
      }
    });
    view = Utils.findRequiredView(source, R.id.jiagonglei, "method 'toJiagonglei'");
    view7f090643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiagonglei();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class, and with it the last reference these views
    // hold to the activity.
    view7f090b03.setOnClickListener(null);
    view7f090b03 = null;
    view7f090fc4.setOnClickListener(null);
    view7f090fc4 = null;
    view7f090fb6.setOnClickListener(null);
    view7f090fb6 = null;
    view7f090643.setOnClickListener(null);
    view7f090643 = null;
  }
}
