/*
 * Epoxy model that builds a RiskTitleView in code and binds a title and an icon id to it, plus
 * four optional listeners for bind, unbind and visibility. Every setter calls onMutation before
 * storing, and the stored hash is checked again before and after binding, so a model changed after
 * it was added to a controller fails loudly. bind with a previous model pushes only the values
 * that differ. equals and hashCode cover the title, the icon and only whether each listener is
 * set, so swapping one listener object for another never counts as a change when Epoxy diffs.
 */
package com.mellaza.gjyyw.risk;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public class RiskTitleViewModel_ extends EpoxyModel<RiskTitleView> implements GeneratedModel<RiskTitleView>, RiskTitleViewModelBuilder {
	private OnModelBoundListener<RiskTitleViewModel_, RiskTitleView> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<RiskTitleViewModel_, RiskTitleView> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<RiskTitleViewModel_, RiskTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<RiskTitleViewModel_, RiskTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Starts as null, and a full bind passes that null straight to setTitle.
	 */
	private CharSequence title_String = null;
	/**
	 * Starts as 0, and a full bind passes 0 to setIcon unless icon() was called.
	 */
	private int icon_Int = 0;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Records the model's hash at add time, so the later validate calls can compare against
		// it.
		addWithDebugValidation(controller);
	}

	@Override
	public RiskTitleView buildView(ViewGroup parent) {
		RiskTitleView view = new RiskTitleView(parent.getContext());
		// Full width, height wrapping the content; MarginLayoutParams lets the parent apply
		// margins.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final RiskTitleView viewToBind, final int position) {
		// Compares the current hash with the one recorded in addTo and throws if the two differ.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(RiskTitleView object) {
		super.bind(object);
		object.setTitle(title_String);
		object.setIcon(icon_Int);
	}

	@Override
	public void bind(RiskTitleView object, EpoxyModel previousModel) {
		// A previous model of another type shares nothing to compare, so everything is bound.
		if (!(previousModel instanceof RiskTitleViewModel_)) {
			bind(object);
			return;
		}
		RiskTitleViewModel_ that = (RiskTitleViewModel_) previousModel;
		super.bind(object);
		// Null-safe comparison: the title is set only when it differs, so "A" to "A" and null to
		// null skip the call, while null to "A" sets it.
		if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
			object.setTitle(title_String);
		}
		if (icon_Int != that.icon_Int) {
			object.setIcon(icon_Int);
		}
	}

	@Override
	public void handlePostBind(final RiskTitleView object, int position) {
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		// Runs after the listener, so a listener that changes the model is caught.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public RiskTitleViewModel_ onBind(OnModelBoundListener<RiskTitleViewModel_, RiskTitleView> listener) {
		// Lets Epoxy reject changes to a model that is already added and frozen.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(RiskTitleView object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
	}

	@Override
	public RiskTitleViewModel_ onUnbind(OnModelUnboundListener<RiskTitleViewModel_, RiskTitleView> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, RiskTitleView view) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		// The listener sees the state before the base class handles it.
		super.onVisibilityStateChanged(visibilityState, view);
	}

	@Override
	public RiskTitleViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RiskTitleViewModel_, RiskTitleView> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RiskTitleView view) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	@Override
	public RiskTitleViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<RiskTitleViewModel_, RiskTitleView> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public RiskTitleViewModel_ title(CharSequence title) {
		onMutation();
		this.title_String = title;
		return this;
	}

	public CharSequence title() {
		return title_String;
	}

	@Override
	public RiskTitleViewModel_ icon(int icon) {
		onMutation();
		this.icon_Int = icon;
		return this;
	}

	public int icon() {
		return icon_Int;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ id(long id) {
		super.id(id);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ id(CharSequence id) {
		super.id(id);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
		super.id(key1, otherKeys);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ id(CharSequence id, long id2) {
		super.id(id, id2);
		return this;
	}

	@Override
	public RiskTitleViewModel_ layout(int layoutRes) {
		// The view is built in buildView, so a layout resource has nothing to inflate.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@SuppressWarnings("unchecked")
	@Override
	public RiskTitleViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public RiskTitleViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public RiskTitleViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public RiskTitleViewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Always spans the full row; in a grid of 4 spans this returns 4.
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
	public RiskTitleViewModel_ reset() {
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		title_String = null;
		icon_Int = 0;
		// Clears the fields here first, then the base class resets its own state.
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RiskTitleViewModel_)) return false;
		if (!super.equals(o)) return false;

		RiskTitleViewModel_ that = (RiskTitleViewModel_) o;
		// Only nullness is compared, so two models holding different listener objects are still
		// equal.
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
		if (icon_Int != that.icon_Int) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each listener adds 1 or 0, matching equals, which compares nullness only.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
		result = 31 * result + icon_Int;
		return result;
	}

	@Override
	public String toString() {
		// The listeners are left out; only the title and icon are printed.
		return "RiskTitleViewModel_{" +
			"title_String=" + title_String +
			", icon_Int=" + icon_Int +
			"}" + super.toString();
	}
}
