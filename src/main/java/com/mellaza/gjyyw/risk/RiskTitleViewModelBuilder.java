package com.mellaza.gjyyw.risk;


import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
@EpoxyBuildScope
public interface RiskTitleViewModelBuilder {

	/**
	 * @param listener The {@link OnModelBoundListener} to call.
	 */
	RiskTitleViewModelBuilder onBind(OnModelBoundListener<RiskTitleViewModel_, RiskTitleView> listener);

	/**
	 * @param listener The {@link OnModelUnboundListener} to call.
	 */
	RiskTitleViewModelBuilder onUnbind(OnModelUnboundListener<RiskTitleViewModel_, RiskTitleView> listener);

	/**
	 * @param listener The {@link OnModelVisibilityStateChangedListener} to call.
	 */
	RiskTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RiskTitleViewModel_, RiskTitleView> listener);

	/**
	 * @param listener The {@link OnModelVisibilityChangedListener} to call.
	 */
	RiskTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RiskTitleViewModel_, RiskTitleView> listener);

	/**
	 * Each id overload sets the identity used to match this model across rebuilds.
	 */
	RiskTitleViewModelBuilder id(long id);

	RiskTitleViewModelBuilder id(long id1, long id2);

	RiskTitleViewModelBuilder id(CharSequence id);

	RiskTitleViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

	RiskTitleViewModelBuilder id(CharSequence id, long id2);

	RiskTitleViewModelBuilder id(Number... ids);

	/**
	 * The title is stored and passed to the view at bind time.
	 */
	RiskTitleViewModelBuilder title(CharSequence title);

	RiskTitleViewModelBuilder icon(int icon);


	/**
	 * @param callback The callback to modify the span size of the model.
	 *
	 * This is used for grid layouts, as described in
	 * {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)}
	 */
	RiskTitleViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
