/*
 * Lists the chained calls a controller can make on a HomeInsuranceViewModel_ before adding it to a
 * list. Every call returns the builder, so several can be strung together in one expression.
 * HomeInsuranceViewModel_ implements each one by storing the value or forwarding it to EpoxyModel,
 * and then returning itself.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for HomeInsuranceViewModel_. There is no data attribute, only an id, listeners
 * and span size.
 */
@EpoxyBuildScope
public interface HomeInsuranceViewModelBuilder {
  HomeInsuranceViewModelBuilder id(long id);

  HomeInsuranceViewModelBuilder id(long id1, long id2);

  HomeInsuranceViewModelBuilder id(CharSequence key);

  HomeInsuranceViewModelBuilder id(CharSequence key1, long key2);

  /**
   * The id overloads let a row be keyed by numbers, text or a mix of both. All of them end in
   * EpoxyModel's id, which Epoxy uses to tell whether a row is the same row across rebuilds of the
   * list.
   */
  HomeInsuranceViewModelBuilder id(CharSequence key1, CharSequence... other);

  HomeInsuranceViewModelBuilder id(Number... ids);

  HomeInsuranceViewModelBuilder onBind(OnModelBoundListener<HomeInsuranceViewModel_, HomeInsuranceView> listener);

  HomeInsuranceViewModelBuilder onUnbind(OnModelUnboundListener<HomeInsuranceViewModel_, HomeInsuranceView> listener);

  HomeInsuranceViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeInsuranceViewModel_, HomeInsuranceView> listener);

  HomeInsuranceViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeInsuranceViewModel_, HomeInsuranceView> listener);

  HomeInsuranceViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
