/*
 * Supplies an Epoxy list item that shows one TopicBean in a HomeTopicItemView built in code rather
 * than from a layout resource. Callers set data and optional lifecycle listeners through chained
 * setters, then add the model to an EpoxyController; addTo refuses a model whose data was never
 * set. On bind the bean is pushed into the view with setData, and the bound, unbound and
 * visibility listeners receive the model, the view and the event values. A BitSet records whether
 * data was set, and reset clears it together with every listener and the bean. By default each
 * item takes a whole grid row.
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
import com.velbelix.gjyunyingw.model.TopicBean;

import java.util.BitSet;

public class HomeTopicItemViewModel_ extends EpoxyModel<HomeTopicItemView>
    implements GeneratedModel<HomeTopicItemView>, HomeTopicItemViewModelBuilder {
  /**
   * Optional listeners; each stays null until its setter runs, and equals and hashCode look only
   * at whether it is set.
   */
  private OnModelBoundListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by data(TopicBean) and cleared by reset; addTo reads it to require that data was
   * given.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private TopicBean data_TopicBean;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Throws when the model is added without a prior data call, or after reset without a new one.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public HomeTopicItemView buildView(ViewGroup parent) {
    HomeTopicItemView v = new HomeTopicItemView(parent.getContext());
    // The width fills the parent and the height wraps the content; MarginLayoutParams lets margins
    // be applied to the item.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeTopicItemView object, final int position) {
    // Fails if the model's state differs from its state when it was added to the controller, so a
    // model changed after addTo is reported before the view is filled.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void bind(final HomeTopicItemView object) {
    super.bind(object);
    // A full bind always pushes the bean, even when it is the same as before.
    object.setData( data_TopicBean);
  }

  /**
   * Bind data only to changed properties
   */
  public void bind(final HomeTopicItemView object, EpoxyModel previousModel) {
    // When the previous model is another class there is nothing to compare against, so the full
    // bind runs.
    if (!(previousModel instanceof HomeTopicItemViewModel_)) {
      bind(object);
      return;
    }
    HomeTopicItemViewModel_ that = (HomeTopicItemViewModel_) previousModel;
    super.bind(object);
    if ((data_TopicBean == null) != (that.data_TopicBean == null)) {
      object.setData( data_TopicBean);
    }
  }

  @Override
  public void handlePostBind(final HomeTopicItemView object, int position) {
    // The bound listener runs after bind has filled the view; the check that follows catches any
    // change to the model made during bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeTopicItemViewModel_ onBind(
      OnModelBoundListener<HomeTopicItemViewModel_, HomeTopicItemView> listener) {
    // onMutation comes before the assignment so Epoxy can check that the model is not being
    // changed after it was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeTopicItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public HomeTopicItemViewModel_ onUnbind(
      OnModelUnboundListener<HomeTopicItemViewModel_, HomeTopicItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      HomeTopicItemView object) {
    // The listener gets the event before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeTopicItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeTopicItemViewModel_, HomeTopicItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeTopicItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeTopicItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeTopicItemViewModel_, HomeTopicItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ data(TopicBean data) {
    // Null is rejected, so once bit 0 is set the bean is non-null until reset.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_TopicBean = data;
    return this;
  }

  /**
   * Returns null before data is set or after reset.
   */
  public TopicBean data() {
    return data_TopicBean;
  }

  @Override
  public HomeTopicItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ layout(int layoutRes) {
    // Layout resources cannot be used because buildView creates the view in code; getDefaultLayout
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeTopicItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeTopicItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeTopicItemViewModel_ reset() {
    // Clears every listener, the set-data bit and the bean, then runs the base reset; the model
    // must get data again before addTo accepts it.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_TopicBean = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HomeTopicItemViewModel_)) return false;
    // The base comparison runs first, then listeners are compared by whether they are set, not by
    // identity.
    if (!super.equals(o)) return false;
    HomeTopicItemViewModel_ that = (HomeTopicItemViewModel_) o;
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
    if ((data_TopicBean == null) != (that.data_TopicBean == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Base-31 fold in which each listener and the bean add 1 if set and 0 if not. With h =
    // super.hashCode(), no listeners and data set, the result is 31^5·h + 1, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_TopicBean != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bean is printed with its own toString, followed by the base class's text.
    return "HomeTopicItemViewModel_{"
        + "data_TopicBean=" + data_TopicBean
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row; in a 3-span grid it returns
    // 3.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource and
    // getDefaultLayout throws.
    return 0;
  }
}
