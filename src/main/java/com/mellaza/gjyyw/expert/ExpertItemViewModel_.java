/*
 * An Epoxy model that feeds an ExpertBean and a click listener to an ExpertItemView it builds in
 * code rather than from a layout resource. The builder-style setters call onMutation before they
 * store a value and return this for chaining. addTo insists that data was set. bind pushes the
 * listener and data onto the view, and the two-argument bind reapplies only what differs from the
 * previous model. equals and hashCode compare the bean by value but compare each listener only by
 * whether it is null, and Epoxy's diffing uses those results to decide which rows need rebinding.
 */
package com.mellaza.gjyyw.expert;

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
import com.mellaza.gjyyw.home.ExpertBean;

import java.util.BitSet;

public class ExpertItemViewModel_ extends EpoxyModel<ExpertItemView> implements GeneratedModel<ExpertItemView>, ExpertItemViewModelBuilder {
  private OnModelBoundListener<ExpertItemViewModel_, ExpertItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ExpertItemViewModel_, ExpertItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ExpertItemViewModel_, ExpertItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ExpertItemViewModel_, ExpertItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that data has been assigned; reset clears it, and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private ExpertBean data_ExpertBean;

  private View.OnClickListener clickListener_OnClickListener;

  public ExpertItemViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // This runs after the model is added, so a model added without a data call fails at that point
    // instead of binding a null bean into the view.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) throw new IllegalStateException("A value is required for setData");
  }

  @Override
  public ExpertItemView buildView(ViewGroup parent) {
    ExpertItemView v = new ExpertItemView(parent.getContext());
    // The row fills the parent's width and is as tall as its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ExpertItemView object,
      final int position) {
    // Epoxy compares the model's state now with its state when it was added, so a setter called
    // after adding is reported when the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ExpertItemView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
    object.setData(data_ExpertBean);
  }

  @Override
  public void bind(ExpertItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the view gets a full
    // bind.
    if (!(previousModel instanceof ExpertItemViewModel_)) {
      bind(object);
      return;
    }
    ExpertItemViewModel_ that = (ExpertItemViewModel_) previousModel;
    super.bind(object);
    // The listener is reset only when exactly one side is null, which matches how equals compares
    // listeners.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // This is a null-safe equality check on the bean. If the old and new beans are equal, setData
    // is skipped and the view keeps its text and image.
    if (data_ExpertBean != null ? !data_ExpertBean.equals(that.data_ExpertBean) : that.data_ExpertBean != null) {
      object.setData(data_ExpertBean);
    }
  }

  @Override
  public void handlePostBind(ExpertItemView object, int position) {
    // The bound listener gets the model, the view and the adapter position after bind has
    // finished.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This is run again after the listener, so a listener that changes the model during binding is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExpertItemViewModel_ onBind(
      OnModelBoundListener<ExpertItemViewModel_, ExpertItemView> listener) {
    // onMutation runs before the field changes, so Epoxy can reject changes to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ExpertItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The row's click listener is removed when it is unbound, so a recycled view does not keep a
    // listener from an earlier model.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public ExpertItemViewModel_ onUnbind(
      OnModelUnboundListener<ExpertItemViewModel_, ExpertItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ExpertItemView object) {
    // The caller's listener runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ExpertItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpertItemViewModel_, ExpertItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ExpertItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // It gets the visible fractions and pixel sizes of the view before the base class handling.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ExpertItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpertItemViewModel_, ExpertItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ExpertItemViewModel_ data(ExpertBean data) {
    // Rejecting null here means that while bit 0 is set, data_ExpertBean holds a non-null bean.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ExpertBean = data;
    return this;
  }

  public ExpertBean data() {
    return data_ExpertBean;
  }

  public ExpertItemViewModel_ clickListener(
      OnModelClickListener<ExpertItemViewModel_, ExpertItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The model-level listener is wrapped into a plain View.OnClickListener, so bind only ever
      // deals with one listener type. Passing null clears it.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  public ExpertItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Unlike the overload above, this stores the given listener without wrapping it, and null is
    // allowed.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ExpertItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpertItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExpertItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpertItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpertItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ExpertItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExpertItemViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ExpertItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row takes every span, so in a grid each expert fills a whole line.
    return totalSpanCount;
  }

  @Override
  public ExpertItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpertItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpertItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource exists for this model, so asking for a default one is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ExpertItemViewModel_ reset() {
    // The model is cleared back to its unset state; because the assigned bit is cleared too, a
    // reused model must get data again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ExpertBean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public String toString() {
    // The string lists the bean and the click listener, followed by the base model's text.
    return "ExpertItemViewModel_{"
        + "data_ExpertBean=" + data_ExpertBean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExpertItemViewModel_)) {
      return false;
    }
    // The base class's fields are compared first, and a mismatch there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    ExpertItemViewModel_ that = (ExpertItemViewModel_) o;
    // Listeners count as equal when both are set or both are null. Two models with different
    // non-null listeners but the same bean therefore compare as equal.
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
    if (data_ExpertBean != null ? !data_ExpertBean.equals(that.data_ExpertBean) : that.data_ExpertBean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals: for example, any two set bound listeners
    // hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the bean contributes its own hash, since it is the one field compared by value.
    result = 31 * result + (data_ExpertBean != null ? data_ExpertBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }
}
