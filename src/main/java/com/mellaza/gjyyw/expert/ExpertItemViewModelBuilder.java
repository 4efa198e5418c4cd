package com.mellaza.gjyyw.expert;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.mellaza.gjyyw.home.ExpertBean;

/**
 * A convenience interface to build the bound EpoxyModel in a chain.
 */
@EpoxyBuildScope
public interface ExpertItemViewModelBuilder {
  /**
   * Every id overload sets the stable id Epoxy uses to match models across rebuilds. Ids should be
   * unique within one controller.
   */
  ExpertItemViewModelBuilder id(long id);

  ExpertItemViewModelBuilder id(long id1, long id2);

  ExpertItemViewModelBuilder id(CharSequence id);

  ExpertItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ExpertItemViewModelBuilder id(CharSequence key, long value);

  ExpertItemViewModelBuilder id(Number... ids);

  /**
   * Required. The model rejects null here, and addTo throws if this was never called.
   */
  ExpertItemViewModelBuilder data(ExpertBean data);

  /**
   * The typed listener is wrapped so it receives the model and view on click. Null clears the
   * listener.
   */
  ExpertItemViewModelBuilder clickListener(
      OnModelClickListener<ExpertItemViewModel_, ExpertItemView> clickListener);

  /**
   * Plain listener variant. It replaces whatever either overload set before.
   */
  ExpertItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Register a listener that will be called when this model is bound to a view.
   */
  ExpertItemViewModelBuilder onBind(
      OnModelBoundListener<ExpertItemViewModel_, ExpertItemView> listener);

  /**
   * Register a listener that will be called when this view is unbound from a view.
   */
  ExpertItemViewModelBuilder onUnbind(
      OnModelUnboundListener<ExpertItemViewModel_, ExpertItemView> listener);

  /**
   * Register a listener that will be called when this model's visibility state changes.
   */
  ExpertItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpertItemViewModel_, ExpertItemView> listener);

  /**
   * Register a listener that will be called when this model's visibility changes.
   */
  ExpertItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpertItemViewModel_, ExpertItemView> listener);

  /**
   * The model's getSpanSize always returns the full span count.
   */
  ExpertItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
