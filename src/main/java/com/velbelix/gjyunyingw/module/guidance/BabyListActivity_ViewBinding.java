/*
 * Connects the eight @BindView fields of BabyListActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity window's decor view; the two-argument
 * one searches any given root. Each lookup uses ButterKnife's findRequired helpers, which throw
 * with the quoted field description if an id is absent, and the AsType variants also check the
 * view's class.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class BabyListActivity_ViewBinding implements Unbinder {
  private BabyListActivity target;

  public BabyListActivity_ViewBinding(BabyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BabyListActivity_ViewBinding(BabyListActivity target, View source) {
    this.target = target;

    target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBt = Utils.findRequiredViewAsType(source, R.id.title_bar_bt, "field 'mBarBt'", TextView.class);
    target.mCompile = Utils.findRequiredView(source, R.id.compile_layout, "field 'mCompile'");
    target.mBabyDel = Utils.findRequiredViewAsType(source, R.id.baby_del, "field 'mBabyDel'", TextView.class);
    target.mBabyOk = Utils.findRequiredViewAsType(source, R.id.baby_ok, "field 'mBabyOk'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddBaby = Utils.findRequiredView(source, R.id.add_baby, "field 'mAddBaby'");
  }

  @Override
  public void unbind() {
    BabyListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goBack = null;
    target.mBarText = null;
    target.mBarBt = null;
    target.mCompile = null;
    target.mBabyDel = null;
    target.mBabyOk = null;
    target.mRecyclerView = null;
    target.mAddBaby = null;
  }
}
