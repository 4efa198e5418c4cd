/*
 * Describes one full-width list row to the Epoxy library: it creates a HomeArticleMoreView in
 * code, gives the view its click listener on bind, and removes it on unbind. Each setter calls
 * onMutation before it changes a field, and handlePreBind and handlePostBind check that nothing
 * changed after the model was added or during the bind. The optional bound, unbound and visibility
 * listeners are called from the matching lifecycle callbacks. Equality and hash code look only at
 * whether each listener is set, so diffing treats two models with different non-null listeners as
 * equal.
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

public class HomeArticleMoreViewModel_ extends EpoxyModel<HomeArticleMoreView> implements GeneratedModel<HomeArticleMoreView>, HomeArticleMoreViewModelBuilder {
  /**
   * Optional listener called from handlePostBind after each bind; null means there is nothing to
   * call.
   */
  private OnModelBoundListener<HomeArticleMoreViewModel_, HomeArticleMoreView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HomeArticleMoreViewModel_, HomeArticleMoreView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HomeArticleMoreViewModel_, HomeArticleMoreView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HomeArticleMoreViewModel_, HomeArticleMoreView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Null means the row has no click handler; both clickListener overloads write this field, and
   * bind passes it to the view.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the library record the model's state when it is added, so the later
    // validateStateHasNotChangedSinceAdded checks have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public HomeArticleMoreView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, so it takes the full parent width and wraps
    // its content height.
    HomeArticleMoreView manualView = new HomeArticleMoreView(parent.getContext());
    manualView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return manualView;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeArticleMoreView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this model, so any path that asks for one fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(HomeArticleMoreView object) {
    super.bind(object);
    object.setClickListener(clickListener_OnClickListener);
  }

  @Override
  public void bind(HomeArticleMoreView object, EpoxyModel previousModel) {
    // The previous model can only be diffed when it is the same type; otherwise the full bind sets
    // every property.
    if (!(previousModel instanceof HomeArticleMoreViewModel_)) {
      bind(object);
      return;
    }
    HomeArticleMoreViewModel_ that = (HomeArticleMoreViewModel_) previousModel;
    super.bind(object);
    // Compares only null against non-null, as equals does: old A and new B, both non-null, skip
    // the call, so the view keeps A.
    if ((that.clickListener_OnClickListener == null) != (clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(HomeArticleMoreView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs first, and the validation after it, so a listener that changes the model
      // during the bind fails the check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeArticleMoreViewModel_ onBind(
      OnModelBoundListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeArticleMoreView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener stops a recycled view from keeping this model's handler when it is
    // reused for another row.
    object.setClickListener((View.OnClickListener) null);
  }

  @Override
  public HomeArticleMoreViewModel_ onUnbind(
      OnModelUnboundListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeArticleMoreView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user listener runs before the base class handles the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeArticleMoreViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeArticleMoreView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeArticleMoreViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ clickListener(
      OnModelClickListener<HomeArticleMoreViewModel_, HomeArticleMoreView> clickListener) {
    onMutation();
    // A null argument clears the handler; otherwise the wrapper adapts the model-aware listener
    // into a plain View.OnClickListener.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns every span, so in a grid of 3 spans this row takes all 3 and fills its own line.
    return totalSpanCount;
  }

  @Override
  public HomeArticleMoreViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ layout(int layoutRes) {
    // Like getDefaultLayout, a layout resource cannot be set on a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeArticleMoreViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeArticleMoreViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public HomeArticleMoreViewModel_ reset() {
    // Every field owned by this model is cleared before the base state is reset, so a reused
    // instance keeps no listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeArticleMoreViewModel_)) return false;
    // The base comparison runs first, so a mismatch in base state returns false before any
    // listener is checked.
    if (!super.equals(o)) return false;
    HomeArticleMoreViewModel_ that = (HomeArticleMoreViewModel_) o;
    // Each listener is compared only by whether it is set, never by which object it is.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
      {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
      {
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
    // Each listener adds 1 if set and 0 if not; with base hash h and only the click listener set,
    // the result is 31^5·h + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener is printed, followed by the base model's own text.
    return "HomeArticleMoreViewModel_{"
        + "clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
