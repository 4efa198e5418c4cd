/*
 * Builds a full-width HomeInsuranceView in code and hooks Epoxy's bind, unbind and visibility
 * callbacks to optional listeners. The listeners are set through the chained setters, and each
 * setter calls onMutation before storing its listener. Equality and hashing look only at whether
 * each listener is present, not at which listener it is. Layout resources are refused, because the
 * view is never inflated.
 */
package com.mellaza.gjyyw.home.view;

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
 * Model for a HomeInsuranceView row that has no attributes of its own. It only forwards lifecycle
 * calls and listeners.
 */
public class HomeInsuranceViewModel_ extends EpoxyModel<HomeInsuranceView> implements GeneratedModel<HomeInsuranceView>, HomeInsuranceViewModelBuilder {
  private OnModelBoundListener<HomeInsuranceViewModel_, HomeInsuranceView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeInsuranceViewModel_, HomeInsuranceView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeInsuranceViewModel_, HomeInsuranceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeInsuranceViewModel_, HomeInsuranceView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // After the base addTo, addWithDebugValidation records the model's state. The later
    // validateStateHasNotChangedSinceAdded checks in handlePreBind and handlePostBind compare
    // against that record, so this call must stay after super.addTo.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HomeInsuranceView buildView(ViewGroup parent) {
    HomeInsuranceView v = new HomeInsuranceView(parent.getContext());
    // No layout file supplies layout params, so they are set here. MATCH_PARENT width with
    // WRAP_CONTENT height makes the row fill the list's width and take only the height its content
    // needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeInsuranceView object,
      final int position) {
    // Fails with this message if a setter changed the model after addTo but before Epoxy bound it
    // at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeInsuranceView object) {
    super.bind(object);
  }

  @Override
  public void bind(HomeInsuranceView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so a full bind runs. A previous
    // model of this class also ends in a plain bind, because this model has no attributes whose
    // changes could be applied selectively.
    if (!(previousModel instanceof HomeInsuranceViewModel_)) {
      bind(object);
      return;
    }
    HomeInsuranceViewModel_ that = (HomeInsuranceViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(HomeInsuranceView object, int position) {
    // The bound listener runs before the second check. If the listener changes the model, that
    // change is therefore caught and reported as a change during bind.
    if(onModelBoundListener_epoxyGeneratedModel != null) onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeInsuranceViewModel_ onBind(OnModelBoundListener<HomeInsuranceViewModel_, HomeInsuranceView> listener) {
    // onMutation comes before the assignment, so changing an already-added model is reported
    // before any state is touched. The other three listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeInsuranceView object) {
    super.unbind(object);
    // The unbind listener is called only after the base unbind has finished.
    if(onModelUnboundListener_epoxyGeneratedModel != null) onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
  }

  @Override
  public HomeInsuranceViewModel_ onUnbind(OnModelUnboundListener<HomeInsuranceViewModel_, HomeInsuranceView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final HomeInsuranceView object) {
    // The listener is notified first, then the base handler runs. The same order holds for
    // onVisibilityChanged below.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeInsuranceViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeInsuranceViewModel_, HomeInsuranceView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final HomeInsuranceView object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeInsuranceViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HomeInsuranceViewModel_, HomeInsuranceView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ layout(int layoutRes) {
    // Always throws, since the row has no layout resource to switch to. getDefaultLayout below
    // refuses in the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeInsuranceViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeInsuranceViewModel_ hide() {
    super.hide();
    return this;
  }


  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeInsuranceViewModel_ reset() {
    // Clears all four listeners before the base reset, which returns the model to its state as
    // first created.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeInsuranceViewModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    HomeInsuranceViewModel_ that = (HomeInsuranceViewModel_) o;
    // Only null-ness is compared. For example, two models that each carry a different, non-null
    // onBind listener count as equal. Passing a fresh listener object on every rebuild therefore
    // does not, by itself, count as a change when models are diffed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. This matches equals, so models that equals treats
    // as the same also get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no attributes of its own to print.
    return "HomeInsuranceViewModel_{" +
        "}" + super.toString();
  }

  // Always spans the full row.
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }




}
