/*
 * Fluent builder interface, marked with EpoxyBuildScope, for configuring a HomeBannerViewModel_;
 * every method returns the builder so calls chain. It sets the banner item list, one of several id
 * forms, bind, unbind and visibility listeners, and a span size override.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.mellaza.gjyyw.home.BannerItem;

import java.util.List;

/**
 * A builder interface for generating {@link EpoxyModel}s from {@link HomeBannerView}.
 */
@EpoxyBuildScope
public interface HomeBannerViewModelBuilder {

  /**
   * Accepts a list of any BannerItem subtype.
   */
  HomeBannerViewModelBuilder data(List<? extends BannerItem> data);

  /**
   * The overloads form the model id from numbers, character sequences or a mix of both.
   */
  HomeBannerViewModelBuilder id(long id);

  HomeBannerViewModelBuilder id(long id1, long id2);

  HomeBannerViewModelBuilder id(CharSequence key);

  HomeBannerViewModelBuilder id(CharSequence key1, long id2);

  HomeBannerViewModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeBannerViewModelBuilder id(Number... ids);

  HomeBannerViewModelBuilder onBind(
      OnModelBoundListener<HomeBannerViewModel_, HomeBannerView> listener);

  HomeBannerViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeBannerViewModel_, HomeBannerView> listener);

  HomeBannerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeBannerViewModel_, HomeBannerView> listener);

  HomeBannerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeBannerViewModel_, HomeBannerView> listener);

  HomeBannerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
