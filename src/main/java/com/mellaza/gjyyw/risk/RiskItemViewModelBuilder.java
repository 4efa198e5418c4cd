/*
 * Declares the chained setters that RiskItemViewModel_ implements. A list controller uses them to
 * set a risk row's id, title, click handling, span and lifecycle callbacks before adding the row.
 * Each setter returns the builder so that calls can be chained. One title variant must be called
 * before the model is added.
 */
package com.mellaza.gjyyw.risk;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface used by {@link RiskItemViewModel_}.
 */
@EpoxyBuildScope
public interface RiskItemViewModelBuilder {
  RiskItemViewModelBuilder id(long id);

  RiskItemViewModelBuilder id(long id1, long id2);

  RiskItemViewModelBuilder id(CharSequence key);

  RiskItemViewModelBuilder id(CharSequence key, long id);

  RiskItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RiskItemViewModelBuilder id(Number... ids);

  /**
   * All title variants write the same slot, so the last one called wins. Resource forms are
   * resolved against a Context only when the row is bound.
   */
  RiskItemViewModelBuilder title(int resId);

  RiskItemViewModelBuilder title(int resId, Object... formatArgs);

  RiskItemViewModelBuilder titleQuantityRes(int resId, int quantity,
      Object... formatArgs);

  RiskItemViewModelBuilder title(CharSequence title);

  /**
   * This listener also receives the model and its view. The model wraps it into a plain
   * View.OnClickListener, and passing null to either overload clears it.
   */
  RiskItemViewModelBuilder clickListener(OnModelClickListener<RiskItemViewModel_, RiskItemView> clickListener);

  RiskItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  RiskItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each lifecycle hook receives this model and its view. Whether a hook is set counts toward
   * model equality, so adding or removing one marks the row as changed.
   */
  RiskItemViewModelBuilder onBind(OnModelBoundListener<RiskItemViewModel_, RiskItemView> onModelBoundListener);

  RiskItemViewModelBuilder onUnbind(OnModelUnboundListener<RiskItemViewModel_, RiskItemView> onModelUnboundListener);

  RiskItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RiskItemViewModel_, RiskItemView> onModelVisibilityStateChangedListener);

  RiskItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RiskItemViewModel_, RiskItemView> onModelVisibilityChangedListener);
}
