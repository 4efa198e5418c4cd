/*
 * Connects SearchActivity's view fields to the views in its layout and clears them again. Each
 * lookup fails with an exception naming the field if the id is missing or the view has the wrong
 * type. unbind drops the target and nulls every bound field, so the activity must not touch these
 * views afterwards.
 */
package com.velbelix.gjyunyingw.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches from the window's decor view, so lookup covers the whole content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInput'", EditText.class);
    target.mSearchBt = Utils.findRequiredView(source, R.id.search_bt, "field 'mSearchBt'");
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.articles_rlv, "field 'mRlv'", RecyclerView.class);
    target.mNothingLayout = Utils.findRequiredView(source, R.id.search_nothing_layout, "field 'mNothingLayout'");
    target.mNothingImage = Utils.findRequiredViewAsType(source, R.id.search_nothing_image, "field 'mNothingImage'", ImageView.class);
    target.mNothingText = Utils.findRequiredViewAsType(source, R.id.search_nothing_text, "field 'mNothingText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeat call is detected even if
    // nulling fails partway.
    this.target = null;

    target.mBarBack = null;
    target.mRefresh = null;
    target.mInput = null;
    target.mSearchBt = null;
    target.mRlv = null;
    target.mNothingLayout = null;
    target.mNothingImage = null;
    target.mNothingText = null;
  }
}
