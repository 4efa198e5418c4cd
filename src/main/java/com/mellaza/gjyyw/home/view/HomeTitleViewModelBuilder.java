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
public interface HomeTitleViewModelBuilder {

	/**
	 * @param listener The {@link OnModelBoundListener} to call.
	 */
	HomeTitleViewModelBuilder onBind(OnModelBoundListener<HomeTitleViewModel_, HomeTitleView> listener);

	/**
	 * @param listener The {@link OnModelUnboundListener} to call.
	 */
	HomeTitleViewModelBuilder onUnbind(OnModelUnboundListener<HomeTitleViewModel_, HomeTitleView> listener);

	/**
	 * @param listener The {@link OnModelVisibilityStateChangedListener} to call.
	 */
	HomeTitleViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeTitleViewModel_, HomeTitleView> listener);

	/**
	 * @param listener The {@link OnModelVisibilityChangedListener} to call.
	 */
	HomeTitleViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HomeTitleViewModel_, HomeTitleView> listener);

	/**
	 * Each id overload sets the identity used to match this model across rebuilds.
	 */
	HomeTitleViewModelBuilder id(long id);

	HomeTitleViewModelBuilder id(long id1, long id2);

	HomeTitleViewModelBuilder id(CharSequence id);

	HomeTitleViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

	HomeTitleViewModelBuilder id(CharSequence id, long id2);

	HomeTitleViewModelBuilder id(Number... ids);

	/**
	 * The title is stored and passed to the view at bind time.
	 */
	HomeTitleViewModelBuilder title(String title);

	HomeTitleViewModelBuilder icon(int icon);

	/**
	 * The click callback receives the model and its view; passing null clears it.
	 */
	HomeTitleViewModelBuilder clickCallback(OnModelClickListener<HomeTitleViewModel_, HomeTitleView> listener);

	/**
	 * Takes a plain view listener as is, replacing any callback set before.
	 */
	HomeTitleViewModelBuilder clickCallback(View.OnClickListener listener);

	/**
	 * @param callback The callback to modify the span size of the model.
	 *
	 * This is used for grid layouts, as described in
	 * {@link com.airbnb.epoxy.EpoxyModel#getSpanSize(int, int, int)}
	 */
	HomeTitleViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
