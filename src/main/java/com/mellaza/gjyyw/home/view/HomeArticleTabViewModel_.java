/*
 * Epoxy model that creates a HomeArticleTabView in code and pushes an int tab value and three
 * click listeners into it. Each setter calls onMutation, stores the value and returns the model so
 * calls can be chained. The full bind copies all four values to the view, while the diffing bind
 * only re-sets what differs from the previous model. equals and hashCode compare listeners only by
 * whether they are set, and the pre- and post-bind hooks use that state to check the model was not
 * changed after being added to a controller.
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

public class HomeArticleTabViewModel_ extends EpoxyModel<HomeArticleTabView> implements GeneratedModel<HomeArticleTabView>, HomeArticleTabViewModelBuilder {
  /**
   * Optional hooks set through onBind, onUnbind and the two onVisibility setters; each is invoked
   * only when non-null, and equals, hashCode and reset treat them as part of the model state.
   */
  private OnModelBoundListener<HomeArticleTabViewModel_, HomeArticleTabView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HomeArticleTabViewModel_, HomeArticleTabView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HomeArticleTabViewModel_, HomeArticleTabView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HomeArticleTabViewModel_, HomeArticleTabView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts at 0, and reset restores that value.
   */
  private int tab_Int = 0;

  /**
   * Stored as plain View.OnClickListener; the OnModelClickListener overloads wrap theirs before
   * storing, and null means the view gets no listener.
   */
  private View.OnClickListener callback1_OnClickListener = null;

  private View.OnClickListener callback2_OnClickListener = null;

  private View.OnClickListener callback3_OnClickListener = null;

  public HomeArticleTabViewModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The debug validation records the model state at the moment it is added, so later edits can
    // be caught in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public HomeArticleTabView buildView(ViewGroup parent) {
    // Full-width, content-height layout params are set here because no layout resource supplies
    // them.
    HomeArticleTabView view = new HomeArticleTabView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HomeArticleTabView object, int position) {
    // Compares against the state recorded in addTo and fails if a setter ran after the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(HomeArticleTabView object) {
    // Sets every value unconditionally, which is what a fresh or recycled view needs when there is
    // no previous model to diff against.
    super.bind(object);
    object.setTab(tab_Int);
    object.setCallback2(callback2_OnClickListener);
    object.setCallback1(callback1_OnClickListener);
    object.setCallback3(callback3_OnClickListener);
  }

  @Override
  public void bind(HomeArticleTabView object, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so all values are bound.
    if (!(previousModel instanceof HomeArticleTabViewModel_)) {
      bind(object);
      return;
    }
    HomeArticleTabViewModel_ that = (HomeArticleTabViewModel_) previousModel;
    // Only changed values reach the view: previous tab 1 and new tab 2 calls setTab(2), while
    // replacing one non-null listener with another calls no setter, because callbacks are compared
    // only on whether they are null.
    super.bind(object);
    if (tab_Int != that.tab_Int) {
      object.setTab(tab_Int);
    }
    if ((callback2_OnClickListener == null) != (that.callback2_OnClickListener == null)) {
      object.setCallback2(callback2_OnClickListener);
    }
    if ((callback1_OnClickListener == null) != (that.callback1_OnClickListener == null)) {
      object.setCallback1(callback1_OnClickListener);
    }
    if ((callback3_OnClickListener == null) != (that.callback3_OnClickListener == null)) {
      object.setCallback3(callback3_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(HomeArticleTabView object, int position) {
    // The bound listener runs before the check, so a listener that changes the model makes the
    // check below fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HomeArticleTabViewModel_ onBind(OnModelBoundListener<HomeArticleTabViewModel_, HomeArticleTabView> listener) {
    // onMutation runs before each change so Epoxy can report edits made after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HomeArticleTabView object) {
    // The unbind listener runs first, then the click listeners are cleared so a recycled view
    // holds none of this model's handlers; tab is left on the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setCallback1((View.OnClickListener) null);
    object.setCallback2((View.OnClickListener) null);
    object.setCallback3((View.OnClickListener) null);
  }

  @Override
  public HomeArticleTabViewModel_ onUnbind(OnModelUnboundListener<HomeArticleTabViewModel_, HomeArticleTabView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeArticleTabView object) {
    // The model's own listener runs before the base class handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HomeArticleTabViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeArticleTabViewModel_, HomeArticleTabView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HomeArticleTabView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HomeArticleTabViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeArticleTabViewModel_, HomeArticleTabView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ tab(int tab) {
    onMutation();
    this.tab_Int = tab;
    return this;
  }

  public int tab() {
    return tab_Int;
  }

  @Override
  public HomeArticleTabViewModel_ callback1(OnModelClickListener<HomeArticleTabViewModel_, HomeArticleTabView> callback1) {
    onMutation();
    // Null stays null rather than being wrapped, so the view is left with no listener.
    if (callback1 == null) {
      this.callback1_OnClickListener = null;
    } else {
      this.callback1_OnClickListener = new WrappedEpoxyModelClickListener<>(callback1);
    }
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ callback1(View.OnClickListener callback1) {
    onMutation();
    // Stored as given, with no wrapping.
    this.callback1_OnClickListener = callback1;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when it was set through the
   * OnModelClickListener overload.
   */
  public View.OnClickListener callback1() {
    return callback1_OnClickListener;
  }

  @Override
  public HomeArticleTabViewModel_ callback2(OnModelClickListener<HomeArticleTabViewModel_, HomeArticleTabView> callback2) {
    onMutation();
    if (callback2 == null) {
      this.callback2_OnClickListener = null;
    } else {
      this.callback2_OnClickListener = new WrappedEpoxyModelClickListener<>(callback2);
    }
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ callback2(View.OnClickListener callback2) {
    onMutation();
    this.callback2_OnClickListener = callback2;
    return this;
  }

  public View.OnClickListener callback2() {
    return callback2_OnClickListener;
  }

  @Override
  public HomeArticleTabViewModel_ callback3(OnModelClickListener<HomeArticleTabViewModel_, HomeArticleTabView> callback3) {
    onMutation();
    if (callback3 == null) {
      this.callback3_OnClickListener = null;
    } else {
      this.callback3_OnClickListener = new WrappedEpoxyModelClickListener<>(callback3);
    }
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ callback3(View.OnClickListener callback3) {
    onMutation();
    this.callback3_OnClickListener = callback3;
    return this;
  }

  public View.OnClickListener callback3() {
    return callback3_OnClickListener;
  }

  @Override
  public HomeArticleTabViewModel_ id(long id) {
    // The id overloads only delegate to EpoxyModel and narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ layout(int layoutRes) {
    // buildView creates the view in code, so a layout resource cannot be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HomeArticleTabViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HomeArticleTabViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HomeArticleTabViewModel_ reset() {
    // Clears every listener and restores tab to 0 before the base class reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    tab_Int = 0;
    callback1_OnClickListener = null;
    callback2_OnClickListener = null;
    callback3_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared by presence only, so two models that differ only in which non-null
    // listener they hold are equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof HomeArticleTabViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HomeArticleTabViewModel_ that = (HomeArticleTabViewModel_) o;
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
    if (tab_Int != that.tab_Int) {
      return false;
    }
    if ((callback1_OnClickListener == null) != (that.callback1_OnClickListener == null)) {
      return false;
    }
    if ((callback2_OnClickListener == null) != (that.callback2_OnClickListener == null)) {
      return false;
    }
    if ((callback3_OnClickListener == null) != (that.callback3_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: tab adds its value and each listener adds 1 if set or 0 if not; tab is
    // multiplied by 31 three more times, so changing it from 2 to 3 shifts the result by 29791,
    // ignoring overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + tab_Int;
    result = 31 * result + (callback1_OnClickListener != null ? 1 : 0);
    result = 31 * result + (callback2_OnClickListener != null ? 1 : 0);
    result = 31 * result + (callback3_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bind, unbind and visibility listeners are left out; only tab and the click listeners are
    // printed.
    return "HomeArticleTabViewModel_{" +
        "tab_Int=" + tab_Int +
        ", callback1_OnClickListener=" + callback1_OnClickListener +
        ", callback2_OnClickListener=" + callback2_OnClickListener +
        ", callback3_OnClickListener=" + callback3_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a 3-span grid this gives 3 and the item fills its row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 rather than taken from a layout, since getDefaultLayout throws.
    return 0;
  }
}
