/*
 * Declares the chained setters a caller uses to configure a HomeWyhViewModel_ inside an Epoxy
 * build: the id overloads, the four lifecycle listeners, the list of WyhBean items and a span size
 * override, each returning the builder.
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

@EpoxyBuildScope
public interface HomeWyhViewModelBuilder {
  HomeWyhViewModelBuilder id(long id);

  HomeWyhViewModelBuilder id(CharSequence key);

  HomeWyhViewModelBuilder id(Number... key);

  HomeWyhViewModelBuilder id(long key1, long key2);

  HomeWyhViewModelBuilder id(CharSequence key1, CharSequence... key2);

  HomeWyhViewModelBuilder id(CharSequence key, long id);

  /**
   * Listeners receive the concrete model and view types, so handlers need no casts.
   */
  HomeWyhViewModelBuilder onBind(
      OnModelBoundListener<HomeWyhViewModel_, HomeWyhView> listener);

  HomeWyhViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeWyhViewModel_, HomeWyhView> listener);

  HomeWyhViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeWyhViewModel_, HomeWyhView> listener);

  HomeWyhViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeWyhViewModel_, HomeWyhView> listener);

  /**
   * HomeWyhViewModel_ throws IllegalArgumentException for a null list and requires this call
   * before the model is added to a controller.
   */
  HomeWyhViewModelBuilder data(List<? extends WyhBean> data);

  HomeWyhViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
