/*
 * Supplies a full-width Epoxy item that shows a list of WyhBean entries in a HomeWyhView built in
 * code. Chained setters store the list and optional lifecycle listeners; addTo rejects a model
 * that was never given a list, which is tracked by bit 0 of a BitSet. Binding pushes the list into
 * the view with setData, and a rebind against a previous model of this class skips setData when
 * the two lists are equal. equals and hashCode use the list's contents and only the presence of
 * each listener, and reset clears all of this state.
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
import com.mellaza.gjyyw.wyh.WyhBean;

import java.util.BitSet;
import java.util.List;

public class HomeWyhViewModel_ extends EpoxyModel<HomeWyhView>
    implements GeneratedModel<HomeWyhView>, HomeWyhViewModelBuilder {
  /**
   * Each listener is null until set; bind, unbind and visibility events are forwarded to it with
   * this model and the view.
   */
  private OnModelBoundListener<HomeWyhViewModel_, HomeWyhView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeWyhViewModel_, HomeWyhView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeWyhViewModel_, HomeWyhView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeWyhViewModel_, HomeWyhView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that data was called; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private List<? extends WyhBean> data_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws when the model reaches the controller without a data call, or after reset without a
    // new one.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public HomeWyhView buildView(ViewGroup parent) {
    HomeWyhView v = new HomeWyhView(parent.getContext());
    // Fills the parent's width and wraps its height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeWyhView object, final int position) {
    // Compares the model's current state with its state when added, so a list or listener changed
    // after addTo fails here before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void bind(final HomeWyhView object) {
    super.bind(object);
    // A full bind always calls setData, whatever the view showed before.
    object.setData( data_List);
  }

  /**
   * Bind data only to changed properties
   */
  public void bind(final HomeWyhView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared, so the full bind runs.
    if (!(previousModel instanceof HomeWyhViewModel_)) {
      bind(object);
      return;
    }
    HomeWyhViewModel_ that = (HomeWyhViewModel_) previousModel;
    super.bind(object);
    // setData is called again only when the list differs from the one the previous model held.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      // For example, a previous list [a, b] and a new equal list [a, b] skip this call, while [a,
      // b, c] makes it; element order matters because List.equals compares by position.
      object.setData( data_List);
    }
  }

  @Override
  public void handlePostBind(final HomeWyhView object, int position) {
    // The bound listener fires after setData; the check after it reports any change to the model
    // made during bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeWyhViewModel_ onBind(
      OnModelBoundListener<HomeWyhViewModel_, HomeWyhView> listener) {
    // onMutation runs before the field changes so Epoxy can check that the model is not altered
    // after being added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeWyhView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HomeWyhViewModel_ onUnbind(
      OnModelUnboundListener<HomeWyhViewModel_, HomeWyhView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HomeWyhView object) {
    // The listener sees each visibility event before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeWyhViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeWyhViewModel_, HomeWyhView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeWyhView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeWyhViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeWyhViewModel_, HomeWyhView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeWyhViewModel_ data(List<? extends WyhBean> data) {
    // Null is rejected here, so a set bit 0 always means a non-null list until reset.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    // The list is kept by reference, so later changes to its contents also change what equals and
    // hashCode report.
    this.data_List = data;
    return this;
  }

  /**
   * Null before data is set or after reset.
   */
  public List<? extends WyhBean> data() {
    return data_List;
  }

  @Override
  public HomeWyhViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeWyhViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeWyhViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeWyhViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeWyhViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HomeWyhViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeWyhViewModel_ layout(int layoutRes) {
    // Views are built in code by buildView, so a layout resource is refused; getDefaultLayout
    // throws likewise.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeWyhViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeWyhViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeWyhViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeWyhViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeWyhViewModel_ reset() {
    // Clears every listener, the bit and the list before the base reset, so addTo fails until data
    // is called again.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeWyhViewModel_)) return false;
    // The base comparison must pass before the fields are checked.
    if (!super.equals(o)) return false;
    HomeWyhViewModel_ that = (HomeWyhViewModel_) o;
    // Listeners are compared by presence only and the list by its contents. This matches
    // hashCode.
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
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if set and 0 if not, and the list its own hash code, in base 31. int
    // overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // With h = super.hashCode(), no listeners and an empty list, whose hash is 1, the result is
    // 31^5·h + 1.
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the list through its own toString, then the base class's text.
    return "HomeWyhViewModel_{"
        + "data_List=" + data_List
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // By default the item fills every span of the row; with a span count of 2 it returns 2.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id because the model has no layout resource.
    return 0;
  }
}
