/*
 * Binds QAActivity's view fields to views in its layout and later clears them. The one-argument
 * constructor searches from the activity window's decor view. The two-argument constructor
 * searches from the root it is given. Each lookup fails with an error naming the field if the id
 * is absent, and typed lookups also fail if the view is of another class.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QAActivity_ViewBinding implements Unbinder {
  private QAActivity target;

  public QAActivity_ViewBinding(QAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QAActivity_ViewBinding(QAActivity target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredView(source, R.id.coordinator_layout, "field 'mLayout'");
    target.mQaRlv = Utils.findRequiredViewAsType(source, R.id.qa_rlv, "field 'mQaRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSearch = Utils.findRequiredView(source, R.id.qa_search, "field 'mSearch'");
    target.mInput = Utils.findRequiredViewAsType(source, R.id.qa_input, "field 'mInput'", EditText.class);
    target.mFloating = Utils.findRequiredViewAsType(source, R.id.qa_floating, "field 'mFloating'", FloatingActionButton.class);
  }

  /**
   * Nulling target before the fields means a second unbind call hits the check and throws instead
   * of clearing again. Afterwards the activity no longer references any of its nine bound views.
   */
  @Override
  public void unbind() {
    QAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mQaRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mRefresh = null;
    target.mSearch = null;
    target.mInput = null;
    target.mFloating = null;
  }
}
