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
 * Generated file. Do not modify! */
@EpoxyBuildScope
public interface HomeSingleBannerViewModelBuilder {

	/**
	 * @param listener The {@link OnModelBoundListener} to call.
	 */
	HomeSingleBannerViewModelBuilder onBind(OnModelBoundListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener);

	/**
	 * @param listener The {@link OnModelUnboundListener} to call.
	 */
	HomeSingleBannerViewModelBuilder onUnbind(OnModelUnboundListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener);

	/**
	 * @param listener The {@link OnModelVisibilityStateChangedListener} to call.
	 */
	HomeSingleBannerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener);

	/**
	 * @param listener The {@link OnModelVisibilityChangedListener} to call.
	 */
	HomeSingleBannerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener);

	/**
	 * Each id overload sets the identity used to match this model across rebuilds; two models in
	 * one controller should not share an id.
	 */
	HomeSingleBannerViewModelBuilder id(long id);

	HomeSingleBannerViewModelBuilder id(long id1, long id2);

	HomeSingleBannerViewModelBuilder id(CharSequence id);

	HomeSingleBannerViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

	HomeSingleBannerViewModelBuilder id(CharSequence id, long id2);

	HomeSingleBannerViewModelBuilder id(Number... ids);

	/**
	 * Image value is passed to the view as given; the model's default is 0.
	 */
	HomeSingleBannerViewModelBuilder image(int image);

	/**
	 * A null listener clears any click listener set before.
	 */
	HomeSingleBannerViewModelBuilder clickListener(OnModelClickListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener);

	/**
	 * Takes a plain view listener as is, in place of the model-aware form above.
	 */
	HomeSingleBannerViewModelBuilder clickListener(View.OnClickListener listener);

	/**
	 * @param callback The callback to modify the span size of the model.
	 *
	 * This is used for grid layouts, as described in
	 * {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)}
	 */
	HomeSingleBannerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
