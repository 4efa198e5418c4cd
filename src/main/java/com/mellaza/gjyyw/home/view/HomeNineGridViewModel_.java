/*
 * Describes one full-width row in an Epoxy-driven RecyclerView list. Its view is a
 * HomeNineGridView built in code and filled with a list of WyhBean items. Callers set values
 * through chained setters, and data() is required before the model is added to a controller,
 * because addTo rejects a model whose list was never set. On bind the list is pushed into the view
 * with setData. When Epoxy rebinds against an earlier model of this class, the push is skipped if
 * the two lists are equal. Listeners run around the matching lifecycle events, and equals and
 * hashCode let Epoxy's diffing decide when a rebind is needed.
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

public class HomeNineGridViewModel_
        extends EpoxyModel<HomeNineGridView>
        implements GeneratedModel<HomeNineGridView>, HomeNineGridViewModelBuilder {
  /**
   * Each listener field stays null until its on... setter is called. Each callback site checks for
   * null before calling, and equals and hashCode look only at whether a listener is set.
   */
  private OnModelBoundListener<HomeNineGridViewModel_, HomeNineGridView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HomeNineGridViewModel_, HomeNineGridView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HomeNineGridViewModel_, HomeNineGridView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HomeNineGridViewModel_, HomeNineGridView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that data() has been called. addTo requires it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * The list handed to the view's setData. It is null after construction or reset, and data()
   * refuses null, so only those two states leave it empty.
   */
  private List<? extends WyhBean> data_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // This check runs after the base add and debug registration. For example, a model built with
    // only an id reaches this point with bit 0 clear and throws.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public HomeNineGridView buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, so the grid fills the row and takes
    // the height its items need.
    HomeNineGridView v = new HomeNineGridView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HomeNineGridView object,
      final int position) {
    // Compares the model's current state with the state recorded by addWithDebugValidation in
    // addTo, and throws with this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeNineGridView object) {
    super.bind(object);
    // A full bind always pushes the list, even when the view already shows an equal one.
    object.setData(data_List
    );
  }

  @Override
  public void bind(HomeNineGridView object, EpoxyModel previousModel) {
    // A null previous model or one of another class gets the full bind, since there is no earlier
    // list to compare against.
    if (!(previousModel instanceof HomeNineGridViewModel_)) {
      bind(object);
      return;
    }
    HomeNineGridViewModel_ that = (HomeNineGridViewModel_) previousModel;
    super.bind(object);
    // setData is called again only when the list differs from the one the previous model held.
    // Equal lists leave the view as it was last bound.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List
      );
    }
  }

  @Override
  public void handlePostBind(final HomeNineGridView object, int position) {
    // The bound listener runs before the state check, so a change made by the listener or during
    // bind is caught with the second message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public HomeNineGridViewModel_ onBind(
      OnModelBoundListener<HomeNineGridViewModel_, HomeNineGridView> listener) {
    // onMutation runs before the field is written, so a model that may no longer change fails
    // before any state is altered. Every setter here keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeNineGridView object) {
    super.unbind(object);
    // The unbind listener is called only after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public HomeNineGridViewModel_ onUnbind(
      OnModelUnboundListener<HomeNineGridViewModel_, HomeNineGridView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeNineGridView object) {
    // The listener sees the new state first, then the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public HomeNineGridViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeNineGridViewModel_, HomeNineGridView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeNineGridView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public HomeNineGridViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeNineGridViewModel_, HomeNineGridView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public HomeNineGridViewModel_ data(List<? extends WyhBean> data) {
    // Refusing null here is what lets bind pass data_List to the view without a check once addTo
    // has accepted the model.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    // Setting this bit is the only way addTo will accept the model.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<? extends WyhBean> data() {
    return data_List;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this model's own type, so chained calls
   * keep access to data() and the listener setters.
   */
  public HomeNineGridViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public HomeNineGridViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public HomeNineGridViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public HomeNineGridViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public HomeNineGridViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public HomeNineGridViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeNineGridViewModel_ layout(int arg0) {
    // There is no layout resource. The view comes from buildView, so setting a layout id is
    // refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public HomeNineGridViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HomeNineGridViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeNineGridViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeNineGridViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count makes the row take the full width of a grid. In a 4-column
    // grid, for example, it gets span 4.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Returning 0 leaves the choice of view type to Epoxy rather than tying it to a layout id,
    // which this model does not have.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeNineGridViewModel_ reset() {
    // After reset the listeners, the required-attribute bit and the list are all cleared, so
    // data() must be called again before addTo will accept the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeNineGridViewModel_)) return false;
    // Base equality, such as the id, is checked before any field here.
    if (!super.equals(o)) return false;
    HomeNineGridViewModel_ that = (HomeNineGridViewModel_) o;
    // Listeners are compared only for being set or unset. Swapping one non-null listener for
    // another leaves two models equal, so diffing does not rebind for that change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The list decides by its own equals. Two distinct lists holding equal elements therefore
    // count as unchanged.
    return data_List != null ? data_List.equals(that.data_List) : that.data_List == null;
  }

  @Override
  public int hashCode() {
    // Matches equals: each listener contributes only 1 or 0, and the list its own hash code. For
    // example, a model with no listeners adds 0, 0, 0, 0 and then the list's hash code.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the list first, followed by the base description.
    return "HomeNineGridViewModel_{"
        + "data_List=" + data_List
        + "}"
        + super.toString();
  }
}
