/*
 * Declares the chainable setters that HomeGreenPathViewModel_ implements: id overloads, the four
 * listener setters and a span override. Each setter returns the builder so that calls can be
 * chained.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface HomeGreenPathViewModelBuilder {
  /**
   * The id overloads take numbers, character keys or a mix, and the model passes each of them to
   * the base class.
   */
  HomeGreenPathViewModelBuilder id(long id);

  HomeGreenPathViewModelBuilder id(long id1, long id2);

  HomeGreenPathViewModelBuilder id(CharSequence key);

  HomeGreenPathViewModelBuilder id(CharSequence key1, long key2);

  HomeGreenPathViewModelBuilder id(CharSequence key1, CharSequence... other);

  HomeGreenPathViewModelBuilder id(Number... ids);

  /**
   * A listener given to the model is stored on it and called back with the model and its
   * HomeGreenPathView.
   */
  HomeGreenPathViewModelBuilder onBind(OnModelBoundListener<HomeGreenPathViewModel_, HomeGreenPathView> listener);

  HomeGreenPathViewModelBuilder onUnbind(OnModelUnboundListener<HomeGreenPathViewModel_, HomeGreenPathView> listener);

  HomeGreenPathViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeGreenPathViewModel_, HomeGreenPathView> listener);

  HomeGreenPathViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeGreenPathViewModel_, HomeGreenPathView> listener);

  /**
   * The model passes this callback to the base class, but its own getSpanSize override still
   * returns the full span count.
   */
  HomeGreenPathViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
