/*
 * Describes one expert item in an Epoxy list: it builds a HomeExpertItemView in code, holds the
 * ExpertBean to show and passes that bean to the view's setData when bound. The bean must be set
 * through data before the model is added to a controller, and a bit in a BitSet records that it
 * was set. Setters that change state call onMutation first, and the pre-bind and post-bind hooks
 * recheck the model's state by position, so the model must be fully configured before it is added
 * and left alone afterwards. The optional bound, unbound and visibility listeners are stored on
 * the model and called from the matching callbacks.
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
import com.mellaza.gjyyw.home.ExpertBean;

import java.util.BitSet;

public class HomeExpertItemViewModel_ extends EpoxyModel<HomeExpertItemView> implements GeneratedModel<HomeExpertItemView>, HomeExpertItemViewModelBuilder {
  private OnModelBoundListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeExpertItemViewModel_, HomeExpertItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by data(ExpertBean) and cleared by reset, and addTo reads it to require the bean;
   * bit 0 is the only bit the code uses.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Stays null until data is called; data refuses null, so after a successful call the field is
   * non-null until reset.
   */
  private ExpertBean data_ExpertBean;

  @Override
  public void addTo(EpoxyController controller) {
    // The check runs after the base addTo and debug validation, so a model given only id(5) and no
    // bean is handed to the controller first and then fails here with IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public HomeExpertItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource inflated, which is why
    // layout and getDefaultLayout throw.
    HomeExpertItemView v = new HomeExpertItemView(parent.getContext());
    // The item wraps its content in both width and height; margin params let the parent apply
    // margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeExpertItemView object,
      final int position) {
    // The position is only used so that a failure message points at the item being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeExpertItemView object) {
    super.bind(object);
    object.setData(data_ExpertBean);
  }

  @Override
  public void bind(HomeExpertItemView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare, so the full bind pushes the
    // bean without checking whether it changed.
    if (!(previousModel instanceof HomeExpertItemViewModel_)) {
      bind(object);
      return;
    }
    HomeExpertItemViewModel_ that = (HomeExpertItemViewModel_) previousModel;
    super.bind(object);
    // The beans are compared with equals, so setData runs here only when the bean has changed.
    if ((data_ExpertBean != null ? !data_ExpertBean.equals(that.data_ExpertBean) : that.data_ExpertBean != null)) {
      object.setData(data_ExpertBean);
    }
  }

  @Override
  public void handlePostBind(HomeExpertItemView object, int position) {
    // The bound listener runs before the second state check, so any change a listener makes to the
    // model is caught by that check too.
    if(onModelBoundListener_epoxyGeneratedModel != null) onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeExpertItemViewModel_ onBind(OnModelBoundListener<HomeExpertItemViewModel_, HomeExpertItemView> listener) {
    // onMutation runs before the field is written so that the base class can object to changes on
    // a model that has already been added; every listener and data setter below follows the same
    // order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeExpertItemView object) {
    super.unbind(object);
    // The base unbind runs first, then the listener sees the view, if a listener is set.
    if(onModelUnboundListener_epoxyGeneratedModel != null) onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
  }

  @Override
  public HomeExpertItemViewModel_ onUnbind(OnModelUnboundListener<HomeExpertItemViewModel_, HomeExpertItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final HomeExpertItemView object) {
    // The listener receives the new visibility state before the base class handles it; the
    // percentage callback below uses the same order.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeExpertItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HomeExpertItemViewModel_, HomeExpertItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final HomeExpertItemView object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeExpertItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<HomeExpertItemViewModel_, HomeExpertItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ data(ExpertBean data) {
    // Null is rejected before bit 0 is set, so a failed call leaves the model unassigned and addTo
    // will still throw.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ExpertBean = data;
    return this;
  }

  /**
   * Returns null on a fresh or reset model.
   */
  public ExpertBean data() {
    return data_ExpertBean;
  }

  @Override
  public HomeExpertItemViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so chained calls keep the
    // concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ layout(int layoutRes) {
    // Views here are built in code, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeExpertItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeExpertItemViewModel_ hide() {
    super.hide();
    return this;
  }


  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeExpertItemViewModel_ reset() {
    // Listeners, the assigned bit and the bean are cleared before the base reset, so a reused
    // model must get data again before addTo can succeed.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes_epoxyGeneratedModel.clear();
    data_ExpertBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeExpertItemViewModel_)) {
      return false;
    }
    // Base fields are compared first, so models that differ there are unequal whatever their beans
    // hold.
    if (!super.equals(o)) return false;
    HomeExpertItemViewModel_ that = (HomeExpertItemViewModel_) o;
    // Listeners count only by presence, while the bean is compared with equals. Two models are
    // equal only when the base fields, listener presence and beans all match.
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
    if ((data_ExpertBean != null ? !data_ExpertBean.equals(that.data_ExpertBean) : that.data_ExpertBean != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds 0 or 1 after multiplying by 31, so the bean counts only by presence. With
    // base hash h, no listeners and a bean, the result is 28629151*h + 1, wrapping on int
    // overflow. Two different non-null beans give the same hash, and equals still tells them
    // apart.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ExpertBean != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bean is printed with its own toString, and the base description follows the closing
    // brace.
    return "HomeExpertItemViewModel_{" +
        "data_ExpertBean=" + data_ExpertBean +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }




}
