/*
 * Wraps a list of banner items as an Epoxy model for a HomeBannerView built in code. Callers set
 * the required data list and optional lifecycle listeners through chained setters that each call
 * onMutation and return this. addTo then rejects the model if data was never set. On bind the list
 * is pushed into the view with setData, and the diffing bind overload skips that call when the
 * previous model held an equal list. equals and hashCode cover the list but only whether each
 * listener is present.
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
import com.mellaza.gjyyw.home.BannerItem;

import java.util.BitSet;
import java.util.List;

/**
 * Generated file. Do not modify! 
 */
public class HomeBannerViewModel_ extends EpoxyModel<HomeBannerView>
    implements GeneratedModel<HomeBannerView>, HomeBannerViewModelBuilder {
  private OnModelBoundListener<HomeBannerViewModel_, HomeBannerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeBannerViewModel_, HomeBannerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeBannerViewModel_, HomeBannerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeBannerViewModel_, HomeBannerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records whether data(...) has been called; data sets it, reset clears it and addTo
   * checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private List<? extends BannerItem> data_List;

  public HomeBannerViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-data check comes after adding and debug validation, so a model that was never
    // given data fails here with an IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public HomeBannerView buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than inflated, which is why layout and
    // getDefaultLayout throw; it fills the parent's width and wraps its content height.
    HomeBannerView v = new HomeBannerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeBannerView object, final int position) {
    // Fails with this message if the model's state differs from when it was added to the
    // controller, for example if data(...) was called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeBannerView object) {
    super.bind(object);
    object.setData(data_List);
  }

  @Override
  public void bind(HomeBannerView object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to diff against, so the full
    // bind runs instead.
    if (!(previousModel instanceof HomeBannerViewModel_)) {
      bind(object);
      return;
    }
    HomeBannerViewModel_ that = (HomeBannerViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: setData runs only when the lists differ by equals. An old null list
    // and a new non-null list triggers it, while two equal lists leave the view's current data
    // untouched.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List);
    }
  }

  @Override
  public void handlePostBind(final HomeBannerView object, final int position) {
    // The bound listener runs after binding, and the validation after it also catches changes made
    // to the model inside this listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeBannerViewModel_ onBind(
      OnModelBoundListener<HomeBannerViewModel_, HomeBannerView> listener) {
    // Each listener setter calls onMutation before replacing its field, the same step data(...)
    // takes, so the base class sees every change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeBannerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HomeBannerViewModel_ onUnbind(
      OnModelUnboundListener<HomeBannerViewModel_, HomeBannerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeBannerView object) {
    // The listener is notified before the base class handles the new state; onVisibilityChanged
    // below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeBannerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeBannerViewModel_, HomeBannerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeBannerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeBannerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeBannerViewModel_, HomeBannerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public HomeBannerViewModel_ data(List<? extends BannerItem> data) {
    // Null is rejected before the required bit is set, so the bit only ever marks a real list;
    // only reset returns the list to null.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  /**
   * Returns the stored list as is, which is null until data(...) is called and again after reset.
   */
  public List<? extends BannerItem> data() {
    return data_List;
  }

  @Override
  public HomeBannerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeBannerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeBannerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeBannerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeBannerViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HomeBannerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeBannerViewModel_ layout(int layoutRes) {
    // A layout resource cannot apply because buildView constructs the view directly;
    // getDefaultLayout throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeBannerViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeBannerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeBannerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeBannerViewModel_ hide() {
    super.hide();
    return this;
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
  public HomeBannerViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Listeners, the required-data bit and the list are cleared before the base reset, so a reset
    // model fails addTo until data is set again.
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeBannerViewModel_)) return false;
    if (!super.equals(o)) return false;
    HomeBannerViewModel_ that = (HomeBannerViewModel_) o;
    // Listeners are compared only by whether they are null, so two models with different non-null
    // bound listeners are still equal and swapping a listener alone does not cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if present or 0 if not, and the list adds its own hash.
    // With only a bound listener set and null data, the result is (((h*31+1)*31)*31)*31)*31, where
    // h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeBannerViewModel_{"
        + "data_List=" + data_List
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the banner take a whole row in a grid, for example both
    // columns of a 2-column layout.
    return totalSpanCount;
  }
}
