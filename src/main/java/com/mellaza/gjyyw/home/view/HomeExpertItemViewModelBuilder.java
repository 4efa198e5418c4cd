/*
 * Declares the chained setters for configuring a HomeExpertItemViewModel_ within an Epoxy build
 * scope. Each setter returns the builder so calls can be strung together. They cover the four
 * lifecycle listeners, the ExpertBean data, six id overloads and a span size callback.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.mellaza.gjyyw.home.ExpertBean;

/**
 * Generated file. Do not modify! 
 */
@EpoxyBuildScope
public interface HomeExpertItemViewModelBuilder {

  /**
   * Listener setters take callbacks typed to the concrete model and HomeExpertItemView, so a
   * callback receives both without casting.
   */
  HomeExpertItemViewModelBuilder onBind(
      OnModelBoundListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelBoundListener);

  HomeExpertItemViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelUnboundListener);

  HomeExpertItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelVisibilityStateChangedListener);

  HomeExpertItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelVisibilityChangedListener);

  HomeExpertItemViewModelBuilder data(ExpertBean data);

  /**
   * Each id overload is a different way to give the item a stable identity, from numbers,
   * character keys or a key combined with a number.
   */
  HomeExpertItemViewModelBuilder id(long id);

  HomeExpertItemViewModelBuilder id(long id1, long id2);

  HomeExpertItemViewModelBuilder id(CharSequence key);

  HomeExpertItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  HomeExpertItemViewModelBuilder id(CharSequence key, long id);

  HomeExpertItemViewModelBuilder id(Number... ids);

  HomeExpertItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
