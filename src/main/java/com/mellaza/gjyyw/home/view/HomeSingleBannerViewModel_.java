/*
 * Holds what one home-screen banner row shows, an image value and a click listener, plus four
 * optional lifecycle listeners, and applies them to a HomeSingleBannerView that it builds in code.
 * Every setter calls onMutation before storing, so Epoxy can flag a model changed after it was
 * added to a controller; handlePreBind and handlePostBind check again around binding. bind with a
 * previous model updates only the fields that differ, and unbind detaches the click listener.
 * equals and hashCode compare listeners only by whether they are set, so one non-null listener
 * replacing another does not count as a change.
 */
package com.mellaza.gjyyw.home.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file. Do not modify! */
public class HomeSingleBannerViewModel_ extends EpoxyModel<HomeSingleBannerView> implements GeneratedModel<HomeSingleBannerView>, HomeSingleBannerViewModelBuilder {
	/**
	 * Each of these four listeners may be null, meaning no callback; they are invoked from
	 * handlePostBind, unbind and the two visibility callbacks.
	 */
	private OnModelBoundListener<HomeSingleBannerViewModel_, HomeSingleBannerView> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<HomeSingleBannerViewModel_, HomeSingleBannerView> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<HomeSingleBannerViewModel_, HomeSingleBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<HomeSingleBannerViewModel_, HomeSingleBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Passed unchanged to setImage on bind; starts at 0, and reset returns it to 0.
	 */
	private int image_Int = 0;
	/**
	 * Either stored as given or wrapped from an OnModelClickListener; null leaves the view with no
	 * click handling.
	 */
	private View.OnClickListener clickListener_OnClickListener = null;

	@Override
	public void addTo(EpoxyController controller) {
		// The base class adds the model first; the debug step then records its state so that later
		// validateStateHasNotChangedSinceAdded calls can detect edits made after adding.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public HomeSingleBannerView buildView(ViewGroup parent) {
		HomeSingleBannerView view = new HomeSingleBannerView(parent.getContext());
		// The view is created in code rather than inflated, so nothing else supplies layout
		// params: it takes the full parent width and only the height its content needs.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final HomeSingleBannerView viewToBind, final int position) {
		// Runs before either bind overload, so edits made between adding and binding are reported
		// before any values reach the view.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(HomeSingleBannerView object) {
		super.bind(object);
		// Sets both values on every call; used for a first bind and whenever the previous model is
		// of a different type.
		object.setClickListener(clickListener_OnClickListener);
		object.setImage(image_Int);
	}

	@Override
	public void bind(HomeSingleBannerView object, EpoxyModel previousModel) {
		// A previous model of another type shares no fields with this one, so the full bind is
		// used.
		if (!(previousModel instanceof HomeSingleBannerViewModel_)) {
			bind(object);
			return;
		}
		HomeSingleBannerViewModel_ that = (HomeSingleBannerViewModel_) previousModel;
		super.bind(object);
		// The listener is re-applied only when it goes from set to unset or back, matching how
		// equals treats it.
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
			object.setClickListener(clickListener_OnClickListener);
		}
		// Example: previous image 5 and new image 5 skips setImage; previous 5 and new 6 calls
		// setImage(6).
		if (image_Int != that.image_Int) {
			object.setImage(image_Int);
		}
	}

	@Override
	public void handlePostBind(final HomeSingleBannerView object, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			// The bound listener runs before the validation below, so a listener that changes this
			// model during bind is caught by that check.
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public HomeSingleBannerViewModel_ onBind(OnModelBoundListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener) {
		// Called before the field changes, as in every setter here, so a model that is already
		// added is flagged instead of silently changed.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(HomeSingleBannerView object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// Clears the view's click listener so a recycled view does not keep firing this model's
		// handler.
		object.setClickListener(null);
	}

	@Override
	public HomeSingleBannerViewModel_ onUnbind(OnModelUnboundListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, HomeSingleBannerView view) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			// The user listener sees the change before the base class handles it; the same order
			// is used in onVisibilityChanged.
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, view);
	}

	@Override
	public HomeSingleBannerViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeSingleBannerView view) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	@Override
	public HomeSingleBannerViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public HomeSingleBannerViewModel_ image(int image) {
		onMutation();
		this.image_Int = image;
		return this;
	}

	public int image() {
		return image_Int;
	}

	@Override
	public HomeSingleBannerViewModel_ clickListener(OnModelClickListener<HomeSingleBannerViewModel_, HomeSingleBannerView> listener) {
		onMutation();
		// A null listener clears the click handler instead of wrapping null.
		if (listener == null) {
			clickListener_OnClickListener = null;
		} else {
			// The wrapper adapts the model-aware callback into a View.OnClickListener, the only
			// type the view accepts.
			clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
		}
		return this;
	}

	@Override
	public HomeSingleBannerViewModel_ clickListener(View.OnClickListener listener) {
		onMutation();
		// A plain listener is stored as is, replacing any wrapped one set before.
		clickListener_OnClickListener = listener;
		return this;
	}

	public View.OnClickListener clickListener() {
		return clickListener_OnClickListener;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ id(long id) {
		// Each id overload delegates to the base class and returns this typed as the subclass so
		// calls can be chained.
		super.id(id);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ id(CharSequence id) {
		super.id(id);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
		super.id(key1, otherKeys);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ id(CharSequence id, long id2) {
		super.id(id, id2);
		return this;
	}

	@Override
	public HomeSingleBannerViewModel_ layout(int layoutRes) {
		// The view is always built in buildView, so a layout resource would never be used.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeSingleBannerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public HomeSingleBannerViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public HomeSingleBannerViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public HomeSingleBannerViewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// The model always claims every span: in a 3-column grid it takes 3 spans, a full row.
		return totalSpanCount;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		return 0;
	}

	@Override
	public HomeSingleBannerViewModel_ reset() {
		// Every field goes back to its initial value before the base class resets its own state.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		image_Int = 0;
		clickListener_OnClickListener = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof HomeSingleBannerViewModel_)) return false;
		if (!super.equals(o)) return false;

		HomeSingleBannerViewModel_ that = (HomeSingleBannerViewModel_) o;

		// Listeners compare only by presence, so two models with different non-null bound
		// listeners are still equal here.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		if (image_Int != that.image_Int) return false;
		if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals: a listener adds 1 if set, else 0, and image adds its value. Example:
		// with all listeners null and image 7, the final step gives 31 * previous + 0 after adding
		// 7 one step earlier.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + image_Int;
		result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Only the image and click listener appear, followed by the base class's own text.
		return "HomeSingleBannerViewModel_{" +
			"image_Int=" + image_Int +
			", clickListener_OnClickListener=" + clickListener_OnClickListener +
			"}" + super.toString();
	}
}
