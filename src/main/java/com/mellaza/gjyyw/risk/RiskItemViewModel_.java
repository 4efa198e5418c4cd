/*
 * Describes one risk row in an Epoxy list: a title, a click listener and optional lifecycle
 * callbacks. It builds a full-width RiskItemView in code and copies the stored values into it on
 * bind. A controller sets values through the chained setters, then addTo checks that a title was
 * given. bind copies the values into the view, while unbind and reset clear them again. equals and
 * hashCode decide whether a row counts as changed.
 */
package com.mellaza.gjyyw.risk;

import android.content.Context;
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
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

public class RiskItemViewModel_ extends EpoxyModel<RiskItemView> implements GeneratedModel<RiskItemView>, RiskItemViewModelBuilder {
  private OnModelBoundListener<RiskItemViewModel_, RiskItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RiskItemViewModel_, RiskItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RiskItemViewModel_, RiskItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RiskItemViewModel_, RiskItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only bit 0 is used; it records that some title setter has run, and addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Holds the title as plain text, a string resource, or a formatted or plural resource, turned
   * into text only with a Context.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();
  /**
   * A null value means the row has no click handling.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  public RiskItemViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The title check runs after the model has been added, so a missing title throws while the
    // controller is building its models.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public RiskItemView buildView(ViewGroup parent) {
    // The view is built in code and matches the parent's width while wrapping its content height.
    // Layout resources are refused below.
    RiskItemView view = new RiskItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RiskItemView view, int position) {
    // Fails the bind if any setter changed this model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RiskItemView view) {
    super.bind(view);

    view.setClickListener(clickListener());
    view.setTitle(title_StringAttributeData.toString(view.getContext()));
  }

  @Override
  public void bind(RiskItemView view, EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof RiskItemViewModel_)) {
      // A model of another type shares nothing with this one, so a full bind is done instead.
      bind(view);
      return;
    }
    RiskItemViewModel_ that = (RiskItemViewModel_) previouslyBoundModel;
    super.bind(view);

    if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.setClickListener(clickListener());
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      view.setTitle(title_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public void handlePostBind(RiskItemView object, int position) {
    // The bound callback runs before the check, so a callback that changes this model makes the
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RiskItemViewModel_ onBind(OnModelBoundListener<RiskItemViewModel_, RiskItemView> listener) {
    // Every setter calls onMutation first, so a change made after adding the model is caught by
    // the bind checks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RiskItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }

    // Clearing the listener means a recycled view keeps no reference to this model's handler.
    view.setClickListener(null);
  }

  @Override
  public RiskItemViewModel_ onUnbind(OnModelUnboundListener<RiskItemViewModel_, RiskItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RiskItemView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user callback sees the new state before the base class handles it; onVisibilityChanged
      // below follows the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RiskItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RiskItemViewModel_, RiskItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RiskItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public RiskItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RiskItemViewModel_, RiskItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Resolves resource-based titles with the given context, so the result can differ by locale.
   */
  public CharSequence getTitle(Context context) {

    return title_StringAttributeData.toString(context);
  }

  @Override
  public RiskItemViewModel_ title(CharSequence title) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Null text is rejected. The resource setters below take an int id and have no null check.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public RiskItemViewModel_ title(int stringRes) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public RiskItemViewModel_ title(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @SuppressWarnings({"PluralsResourceType", "SuspiciousMethodCalls"})
  @Override
  public RiskItemViewModel_ titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public RiskItemViewModel_ clickListener(OnModelClickListener<RiskItemViewModel_, RiskItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // Wrapping turns the model-aware listener into a plain View.OnClickListener that the view
      // can hold.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public RiskItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * Returns whichever listener form was stored last, or null.
   */
  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public RiskItemViewModel_ id(long id) {
    // The id overloads only narrow the return type, so chaining keeps this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public RiskItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RiskItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RiskItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RiskItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RiskItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RiskItemViewModel_ layout(int layoutRes) {
    // Views come from buildView, so layout resources are refused here and in getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RiskItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RiskItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RiskItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RiskItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RiskItemViewModel_ reset() {
    // Restores the unset state by clearing the callbacks and the listener, replacing the title
    // storage and clearing bit 0. addTo will then throw until a new title is set.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    this.title_StringAttributeData = new StringAttributeData();
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Titles are compared by value, while listeners and callbacks are compared only by whether
    // they are set. Two models titled "A" with different click listeners are therefore equal.
    if (o == this) return true;
    if (!(o instanceof RiskItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    RiskItemViewModel_ that = (RiskItemViewModel_) o;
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
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 if set and 0 if not, and the title adds its
    // own hash. Each step multiplies the running result by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RiskItemViewModel_{" +
        "title_StringAttributeData=" + title_StringAttributeData +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 for every instance, so all rows of this model report the same view type.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the full width; with 2 columns it returns 2.
    return totalSpanCount;
  }
}
