/*
 * An Epoxy model that builds a HomeTitleView in code and sets three attributes on it at bind time:
 * a title string, an icon int and a click callback. Each setter calls onMutation before it writes.
 * This lets the validation in handlePreBind and handlePostBind throw if the model changes after
 * addTo or during bind. When a previous model of the same class is given, bind calls setters only
 * for attributes that differ. The click callback is compared only by whether it is present, and
 * equals and hashCode use the same rule. Unbind removes the view's click callback.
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
public class HomeTitleViewModel_ extends EpoxyModel<HomeTitleView> implements GeneratedModel<HomeTitleView>, HomeTitleViewModelBuilder {
	/**
	 * The four lifecycle listeners are cleared by reset and compared only by presence in equals
	 * and hashCode.
	 */
	private OnModelBoundListener<HomeTitleViewModel_, HomeTitleView> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<HomeTitleViewModel_, HomeTitleView> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<HomeTitleViewModel_, HomeTitleView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<HomeTitleViewModel_, HomeTitleView> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * A null title is passed to the view as it is at bind time.
	 */
	private String title_String = null;
	private int icon_Int = 0;
	/**
	 * Holds either a raw listener or a WrappedEpoxyModelClickListener around a model listener,
	 * depending on which overload set it.
	 */
	private View.OnClickListener clickCallback_OnClickListener = null;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// No attribute is checked before adding, so every field may still be at its default.
		addWithDebugValidation(controller);
	}

	@Override
	public HomeTitleView buildView(ViewGroup parent) {
		HomeTitleView view = new HomeTitleView(parent.getContext());
		// The view fills the parent's width and wraps its own height.
		view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final HomeTitleView viewToBind, final int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void bind(HomeTitleView object) {
		super.bind(object);
		// A full bind sets all three attributes, starting with the click callback.
		object.setClickCallback(clickCallback_OnClickListener);
		object.setTitle(title_String);
		object.setIcon(icon_Int);
	}

	@Override
	public void bind(HomeTitleView object, EpoxyModel previousModel) {
		// Any other previous model type falls back to a full bind.
		if (!(previousModel instanceof HomeTitleViewModel_)) {
			bind(object);
			return;
		}
		HomeTitleViewModel_ that = (HomeTitleViewModel_) previousModel;
		super.bind(object);
		if ((clickCallback_OnClickListener == null) != (that.clickCallback_OnClickListener == null)) {
			object.setClickCallback(clickCallback_OnClickListener);
		}
		// A null-safe value comparison. Previous "A" and new "A" skips setTitle, while previous
		// "A" and new null calls setTitle(null).
		if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
			object.setTitle(title_String);
		}
		if (icon_Int != that.icon_Int) {
			object.setIcon(icon_Int);
		}
	}

	@Override
	public void handlePostBind(final HomeTitleView object, int position) {
		// The bound listener runs before validation, so a change it makes to the model through a
		// setter makes the check below throw.
		if (onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public HomeTitleViewModel_ onBind(OnModelBoundListener<HomeTitleViewModel_, HomeTitleView> listener) {
		// Records the change before the field is written, so the next validation sees it.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(HomeTitleView object) {
		super.unbind(object);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
		}
		// Runs after the user's unbind listener, so that listener still sees the callback on the
		// view.
		object.setClickCallback(null);
	}

	@Override
	public HomeTitleViewModel_ onUnbind(OnModelUnboundListener<HomeTitleViewModel_, HomeTitleView> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, HomeTitleView view) {
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, view);
	}

	@Override
	public HomeTitleViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeTitleViewModel_, HomeTitleView> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeTitleView view) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	@Override
	public HomeTitleViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HomeTitleViewModel_, HomeTitleView> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public HomeTitleViewModel_ title(String title) {
		onMutation();
		this.title_String = title;
		return this;
	}

	public String title() {
		return title_String;
	}

	@Override
	public HomeTitleViewModel_ icon(int icon) {
		onMutation();
		this.icon_Int = icon;
		return this;
	}

	public int icon() {
		return icon_Int;
	}

	/**
	 * A null listener clears the callback. Otherwise it is wrapped so the listener gets this model
	 * and the view.
	 */
	@Override
	public HomeTitleViewModel_ clickCallback(OnModelClickListener<HomeTitleViewModel_, HomeTitleView> listener) {
		onMutation();
		if (listener == null) {
			clickCallback_OnClickListener = null;
		} else {
			clickCallback_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
		}
		return this;
	}

	@Override
	public HomeTitleViewModel_ clickCallback(View.OnClickListener listener) {
		onMutation();
		// Stored as given. A null listener also clears the callback.
		clickCallback_OnClickListener = listener;
		return this;
	}

	public View.OnClickListener clickCallback() {
		return clickCallback_OnClickListener;
	}

	/**
	 * Each id overload passes its keys to EpoxyModel and returns this typed model so calls can be
	 * chained.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ id(long id) {
		super.id(id);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ id(CharSequence id) {
		super.id(id);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
		super.id(key1, otherKeys);
		return this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ id(CharSequence id, long id2) {
		super.id(id, id2);
		return this;
	}

	@Override
	public HomeTitleViewModel_ layout(int layoutRes) {
		// Throws because buildView creates the view in code, so there is no layout resource.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@SuppressWarnings("unchecked")
	@Override
	public HomeTitleViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public HomeTitleViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public HomeTitleViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public HomeTitleViewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// Always takes the whole row. With 4 grid spans it returns 4.
		return totalSpanCount;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		// A constant, so every instance of this model reports view type 0.
		return 0;
	}

	@Override
	public HomeTitleViewModel_ reset() {
		// Every field returns to its declared default before the base class resets its own state.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		title_String = null;
		icon_Int = 0;
		clickCallback_OnClickListener = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof HomeTitleViewModel_)) return false;
		if (!super.equals(o)) return false;

		HomeTitleViewModel_ that = (HomeTitleViewModel_) o;
		if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
		if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
		if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
		if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
		// The title is compared by value and the icon with !=, but the click callback only by
		// presence.
		if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
		if (icon_Int != that.icon_Int) return false;
		if ((clickCallback_OnClickListener == null) != (that.clickCallback_OnClickListener == null)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 31 and adds a term, wrapping on int overflow. With base hash h,
		// no listeners, a null title, icon 2 and a callback set, the steps give h·31⁴, h·31⁵,
		// h·31⁶+2 and then h·31⁷+63.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
		result = 31 * result + icon_Int;
		result = 31 * result + (clickCallback_OnClickListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		// Lists the three attributes and then appends the base model's string.
		return "HomeTitleViewModel_{" +
			"title_String=" + title_String +
			", icon_Int=" + icon_Int +
			", clickCallback_OnClickListener=" + clickCallback_OnClickListener +
			"}" + super.toString();
	}
}
