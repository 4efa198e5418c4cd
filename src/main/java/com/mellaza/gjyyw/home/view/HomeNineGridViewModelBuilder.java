/*
 * Declares the chained setters that Epoxy's build scope offers for HomeNineGridViewModel_, which
 * shows a HomeNineGridView. They cover ids, bind and visibility listeners typed to that model and
 * view, the list of WyhBean items and an optional grid span callback.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.mellaza.gjyyw.wyh.WyhBean;

import java.util.List;

/**
 * Chained setup for HomeNineGridViewModel_. Each call returns the builder. data is required before the
 * model is added to a controller.
 */
@EpoxyBuildScope
public interface HomeNineGridViewModelBuilder {
  /**
   * Epoxy matches this model across rebuilds by its id when it diffs. The overloads that take
   * several keys or text fold them into a single long id.
   */
  HomeNineGridViewModelBuilder id(long id);

  HomeNineGridViewModelBuilder id(CharSequence key);

  HomeNineGridViewModelBuilder id(Number... key);

  HomeNineGridViewModelBuilder id(long key1, long key2);

  HomeNineGridViewModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeNineGridViewModelBuilder id(CharSequence key, long id);

  HomeNineGridViewModelBuilder onBind(
      OnModelBoundListener<HomeNineGridViewModel_, HomeNineGridView> listener);

  HomeNineGridViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeNineGridViewModel_, HomeNineGridView> listener);

  /**
   * Epoxy only reports visibility callbacks when an EpoxyVisibilityTracker is attached to the
   * RecyclerView.
   */
  HomeNineGridViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeNineGridViewModel_, HomeNineGridView> listener);

  HomeNineGridViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeNineGridViewModel_, HomeNineGridView> listener);

  /**
   * The wildcard lets callers pass a list of any WyhBean subtype without copying it into a
   * List<WyhBean>.
   */
  HomeNineGridViewModelBuilder data(List<? extends WyhBean> data);

  HomeNineGridViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
