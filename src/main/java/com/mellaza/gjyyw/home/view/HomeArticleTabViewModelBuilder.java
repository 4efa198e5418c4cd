/*
 * Declares the chained setters for configuring a HomeArticleTabViewModel_: id overloads, bind,
 * unbind and visibility listeners, a span size override, an int tab value and three click
 * callbacks. Each callback comes in two forms, one taking a listener that also receives the model
 * and view, the other a plain View.OnClickListener. Every method returns the builder, so calls can
 * be chained.
 */
package com.mellaza.gjyyw.home.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * The build-scope annotation restricts this builder's methods inside nested model-building blocks
 * to the innermost builder.
 */
@EpoxyBuildScope
public interface HomeArticleTabViewModelBuilder {
  HomeArticleTabViewModelBuilder id(long id);

  HomeArticleTabViewModelBuilder id(long id1, long id2);

  HomeArticleTabViewModelBuilder id(CharSequence key);

  HomeArticleTabViewModelBuilder id(CharSequence key1, long id2);

  HomeArticleTabViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HomeArticleTabViewModelBuilder id(Number... ids);

  HomeArticleTabViewModelBuilder onBind(
      OnModelBoundListener<HomeArticleTabViewModel_, HomeArticleTabView> listener);

  HomeArticleTabViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeArticleTabViewModel_, HomeArticleTabView> listener);

  HomeArticleTabViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeArticleTabViewModel_, HomeArticleTabView> listener);

  HomeArticleTabViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeArticleTabViewModel_, HomeArticleTabView> listener);

  /**
   * This overload receives the model and its view when clicked; the next one takes a plain view
   * listener.
   */
  HomeArticleTabViewModelBuilder callback1(
      OnModelClickListener<HomeArticleTabViewModel_, HomeArticleTabView> clickListener);

  HomeArticleTabViewModelBuilder callback1(View.OnClickListener clickListener);

  HomeArticleTabViewModelBuilder callback2(
      OnModelClickListener<HomeArticleTabViewModel_, HomeArticleTabView> clickListener);

  HomeArticleTabViewModelBuilder callback2(View.OnClickListener clickListener);

  HomeArticleTabViewModelBuilder callback3(
      OnModelClickListener<HomeArticleTabViewModel_, HomeArticleTabView> clickListener);

  HomeArticleTabViewModelBuilder callback3(View.OnClickListener clickListener);

  HomeArticleTabViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a raw int; no range is checked here.
   */
  HomeArticleTabViewModelBuilder tab(int tab);
}
