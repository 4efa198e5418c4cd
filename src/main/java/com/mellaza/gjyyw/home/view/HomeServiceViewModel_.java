/*
 * Describes a full-width row in an Epoxy-driven list whose view is a HomeServiceView built in
 * code. The model carries no attributes of its own, so it can be added to a controller with
 * nothing set but an id. Binding does only the base class work. Listeners set through onBind,
 * onUnbind and the two visibility setters are called around the matching lifecycle events. equals
 * and hashCode depend only on the base state and on which listeners are set.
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

public class HomeServiceViewModel_
        extends EpoxyModel<HomeServiceView>
        implements GeneratedModel<HomeServiceView>, HomeServiceViewModelBuilder {
  /**
   * Each listener stays null until its on... setter is called, and every callback site checks for
   * null first.
   */
  private OnModelBoundListener<HomeServiceViewModel_, HomeServiceView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeServiceViewModel_, HomeServiceView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeServiceViewModel_, HomeServiceView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeServiceViewModel_, HomeServiceView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // With no required attribute there is nothing to verify after the add and debug registration.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HomeServiceView buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, so the view fills the row.
    HomeServiceView v = new HomeServiceView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeServiceView object,
      final int position) {
    // Throws with this message if the model's state differs from the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeServiceView object) {
    // No attribute exists to push into the view, so a full bind is only the base bind.
    super.bind(object);
  }

  @Override
  public void bind(HomeServiceView object, EpoxyModel previousModel) {
    // Both branches end in the base bind alone, because there is no field to compare with the
    // previous model.
    if (!(previousModel instanceof HomeServiceViewModel_)) {
      bind(object);
      return;
    }
    HomeServiceViewModel_ that = (HomeServiceViewModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePostBind(final HomeServiceView object, int position) {
    // The listener runs before the state check, so a change made in it or during bind is caught
    // with the second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HomeServiceViewModel_ onBind(
      OnModelBoundListener<HomeServiceViewModel_, HomeServiceView> listener) {
    // onMutation runs before the field is written, so a model that may no longer change fails with
    // its listener untouched. The other setters keep the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeServiceView object) {
    super.unbind(object);
    // The listener is called only after the base unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public HomeServiceViewModel_ onUnbind(
      OnModelUnboundListener<HomeServiceViewModel_, HomeServiceView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeServiceView object) {
    // The listener runs first, then the base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public HomeServiceViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeServiceViewModel_, HomeServiceView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeServiceView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public HomeServiceViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeServiceViewModel_, HomeServiceView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id form forwards to EpoxyModel and returns this model's type to keep chained calls going.
   */
  public HomeServiceViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HomeServiceViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public HomeServiceViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public HomeServiceViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HomeServiceViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public HomeServiceViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeServiceViewModel_ layout(int arg0) {
    // The view comes from buildView, not a layout resource, so a layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public HomeServiceViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeServiceViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeServiceViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeServiceViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count gives the row the full grid width, for example span 3 in a
    // 3-column grid.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves the view type to Epoxy instead of a layout id, which this model does not
    // have.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeServiceViewModel_ reset() {
    // Clears every listener before the base reset. There is no other state to clear.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeServiceViewModel_)) return false;
    if (!super.equals(o)) return false;
    HomeServiceViewModel_ that = (HomeServiceViewModel_) o;
    // Only whether each listener is set matters here. Replacing one non-null listener with another
    // keeps two models equal, so no rebind follows.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    return (onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
  }

  @Override
  public int hashCode() {
    // With only the bound listener set, for example, the base hash is extended by the terms 1, 0,
    // 0, 0 in turn. This mirrors equals, which compares the same four set-or-unset flags.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints empty braces, because the model has no fields to show, followed by the base
    // description.
    return "HomeServiceViewModel_{"
        + "}"
        + super.toString();
  }
}
