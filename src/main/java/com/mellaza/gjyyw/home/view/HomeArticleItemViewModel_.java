/*
 * Describes one home article row for an Epoxy list: it builds a HomeArticleItemView in code, holds
 * the article bean and click listener, and pushes them onto the view when bound. A controller
 * calls the builder setters, then addTo, which requires data to have been set. Binding then runs
 * through handlePreBind, bind (full, or diffed against the previous model) and handlePostBind, and
 * unbind clears the click listener. Every setter calls onMutation before changing a field, and
 * equals and hashCode cover the same fields that the diffed bind compares, so the list can tell
 * which rows changed.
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
import com.velbelix.gjyunyingw.model.HomeBean;

import java.util.BitSet;

public class HomeArticleItemViewModel_ extends EpoxyModel<HomeArticleItemView> implements GeneratedModel<HomeArticleItemView>, HomeArticleItemViewModelBuilder {
  private OnModelBoundListener<HomeArticleItemViewModel_, HomeArticleItemView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HomeArticleItemViewModel_, HomeArticleItemView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HomeArticleItemViewModel_, HomeArticleItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HomeArticleItemViewModel_, HomeArticleItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Tracks which attributes were assigned; only bit 0, for data, is set or read here, and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private HomeBean.ArticlesBean data_ArticlesBean;

  /**
   * Holds either a plain listener or a wrapped model-aware one; null means no listener.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller first, then checks that data was supplied, so a model without
    // data fails at add time with an IllegalStateException instead of binding a null bean later.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setData");
    }
  }

  @Override
  public HomeArticleItemView buildView(ViewGroup parent) {
    // Creates the row view in code from the parent's context and gives it full width with content
    // height; no layout resource is involved, which is why layout and getDefaultLayout throw.
    HomeArticleItemView view = new HomeArticleItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final HomeArticleItemView view, final int position) {
    // Runs before bind; the base class checks that the model still matches its state when it was
    // added, so a setter called too late is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeArticleItemView view) {
    // Full bind: sets the click listener before the data and covers every field, whatever the view
    // showed before.
    super.bind(view);
    view.setClickListener(clickListener_OnClickListener);
    view.setData(data_ArticlesBean);
  }

  @Override
  public void bind(HomeArticleItemView view, EpoxyModel previousModel) {
    // Falls back to a full bind when the previous model is null or of another class, since its
    // fields can't be compared.
    if (!(previousModel instanceof HomeArticleItemViewModel_)) {
      bind(view);
      return;
    }
    HomeArticleItemViewModel_ that = (HomeArticleItemViewModel_) previousModel;
    super.bind(view);
    // The click listener is set only when its null-ness differs from the previous model, because
    // equals compares it by null-ness alone. The data is set whenever it differs from the previous
    // model's data.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.setClickListener(clickListener_OnClickListener);
    }
    // Example: if both models hold equal beans, setData is skipped; if this bean differs or the
    // previous one was null, the view gets the new bean.
    if (data_ArticlesBean != null ? !data_ArticlesBean.equals(that.data_ArticlesBean) : that.data_ArticlesBean != null) {
      view.setData(data_ArticlesBean);
    }
  }

  @Override
  public void handlePostBind(final HomeArticleItemView view, final int position) {
    // Notifies the bound listener only after bind has finished, then validates again so that a
    // listener which mutates the model is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeArticleItemViewModel_ onBind(
      OnModelBoundListener<HomeArticleItemViewModel_, HomeArticleItemView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeArticleItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the listener so a recycled view stops sending clicks to this model; the data is left
    // on the view.
    view.setClickListener((View.OnClickListener) null);
  }

  @Override
  public HomeArticleItemViewModel_ onUnbind(
      OnModelUnboundListener<HomeArticleItemViewModel_, HomeArticleItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeArticleItemView view) {
    // The user listener runs before the base class handler, here and in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public HomeArticleItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeArticleItemViewModel_, HomeArticleItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeArticleItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public HomeArticleItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeArticleItemViewModel_, HomeArticleItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ data(HomeBean.ArticlesBean data) {
    // Null is refused up front; setting bit 0 is what lets addTo pass its required-data check.
    if (data == null) {
      throw new IllegalArgumentException("data cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ArticlesBean = data;
    return this;
  }

  public HomeBean.ArticlesBean data() {
    return data_ArticlesBean;
  }

  @Override
  public HomeArticleItemViewModel_ clickListener(OnModelClickListener<HomeArticleItemViewModel_, HomeArticleItemView> clickListener) {
    onMutation();
    // A model-aware listener is wrapped so the view can take it as a plain View.OnClickListener;
    // null clears the field instead of being wrapped.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<HomeArticleItemViewModel_, HomeArticleItemView>(clickListener);
    }
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ clickListener(View.OnClickListener clickListener) {
    // Stores the plain listener as given and replaces any wrapped one set by the other overload.
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public HomeArticleItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeArticleItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeArticleItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeArticleItemViewModel_ reset() {
    // Returns every field to its initial state, including the data-assigned bit, so a reused model
    // must have data set again before addTo accepts it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ArticlesBean = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof HomeArticleItemViewModel_)) {
      return false;
    }
    // The base class comparison runs first, and this class's fields are checked only if it
    // matches.
    if (!super.equals(o)) {
      return false;
    }
    HomeArticleItemViewModel_ that = (HomeArticleItemViewModel_) o;
    // Listeners are compared only by null-ness, not content. The data is compared by its own
    // equals, and hashCode agrees.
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
    if (data_ArticlesBean != null ? !data_ArticlesBean.equals(that.data_ArticlesBean) : that.data_ArticlesBean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with super.hashCode() of 0, only the bound listener set and data null, the
    // steps give 1, 31, 961, 29791, 923521 and finally 28629151.
    int result = super.hashCode();
    // Each listener adds one bit per step, and the data adds its own hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ArticlesBean != null ? data_ArticlesBean.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the data and the click listener, then appends the base class text; the other
    // four listeners are left out.
    return "HomeArticleItemViewModel_{" +
        "data_ArticlesBean=" + data_ArticlesBean +
        ", clickListener_OnClickListener=" + clickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid the row spans every column; with 2 columns it
    // returns 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
