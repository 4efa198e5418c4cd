/*
 * Declares the chained setters for a HomeServiceView row: six forms of id, four lifecycle listener
 * setters and a span-size override, each returning the builder so that calls can be chained.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link HomeServiceViewModel_}.
 * @see HomeServiceViewModel_
 */
@EpoxyBuildScope
public interface HomeServiceViewModelBuilder {

  /**
   * The id overloads accept a number, two numbers, a key, several keys, a key with a number, or
   * any count of Number values. Epoxy reduces each of these to one long id.
   */
  HomeServiceViewModelBuilder id(long id);

  HomeServiceViewModelBuilder id(long id1, long id2);

  HomeServiceViewModelBuilder id(CharSequence key);

  HomeServiceViewModelBuilder id(CharSequence key1, CharSequence... keys);

  HomeServiceViewModelBuilder id(CharSequence key, long id);

  HomeServiceViewModelBuilder id(Number... ids);

  /**
   * The listener types name HomeServiceViewModel_ and HomeServiceView, matching the arguments the
   * model passes when it calls them back.
   */
  HomeServiceViewModelBuilder onBind(
      OnModelBoundListener<HomeServiceViewModel_, HomeServiceView> listener);

  HomeServiceViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeServiceViewModel_, HomeServiceView> listener);

  HomeServiceViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeServiceViewModel_, HomeServiceView> listener);

  HomeServiceViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeServiceViewModel_, HomeServiceView> listener);

  /**
   * A callback set here takes the place of the model's own span size when the grid asks for one.
   */
  HomeServiceViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
