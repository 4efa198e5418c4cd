/*
 * Binds WyhActivity's annotated fields to views by id and wires the two click handlers; unbind
 * undoes all of it. The one-argument constructor uses the window's decor view as the search root.
 * Each lookup throws, naming the field, if the id is missing or has the wrong type. The two
 * clicked views are kept so that unbind can remove their listeners.
 */
package com.mellaza.gjyyw.wyh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class WyhActivity_ViewBinding implements Unbinder {
  private WyhActivity target;

  /**
   * The lishidanwei view, kept only so unbind can clear its listener.
   */
  private View view7f0906e8;

  /**
   * The huiyuandanwei view, kept for the same reason.
   */
  private View view7f090513;

  public WyhActivity_ViewBinding(WyhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WyhActivity_ViewBinding(final WyhActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'imageView2'", ImageView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.lishidanwei, "field 'lishidanwei' and method 'lishidanwei'");
    target.lishidanwei = Utils.castView(view, R.id.lishidanwei, "field 'lishidanwei'", TextView.class);
    view7f0906e8 = view;
    // The debouncing listener ignores a rapid second tap, so the handler runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lishidanwei();
      }
    });
    view = Utils.findRequiredView(source, R.id.huiyuandanwei, "field 'huiyuandanwei' and method 'huiyuandanwei'");
    target.huiyuandanwei = Utils.castView(view, R.id.huiyuandanwei, "field 'huiyuandanwei'", TextView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huiyuandanwei();
      }
    });
  }

  @Override
  public void unbind() {
    WyhActivity target = this.target;
    // The target is cleared before the fields, so unbind can succeed only once; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.desc = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.lishidanwei = null;
    target.huiyuandanwei = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
  }
}
