/*
 * Describes one video row in an Epoxy list: it holds a CourseBean and a click listener, creates a
 * VideoItemView in code, and pushes those values into the view when bound. Every setter calls
 * onMutation before storing and returns this, so values are set in a chain before the model is
 * added to a controller, and addTo then insists the bean was set. equals and hashCode compare the
 * bean by value but listeners only by whether they are set. The two-argument bind uses the same
 * rule to touch only what changed. unbind and reset clear state so views and models can be reused.
 */
package com.mellaza.gjyyw.video;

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
import com.velbelix.gjyunyingw.model.CourseBean;

import java.util.BitSet;

public class VideoItemViewModel_ extends EpoxyModel<VideoItemView>
    implements GeneratedModel<VideoItemView>, VideoItemViewModelBuilder {
  private OnModelBoundListener<VideoItemViewModel_, VideoItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VideoItemViewModel_, VideoItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VideoItemViewModel_, VideoItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VideoItemViewModel_, VideoItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by bean(CourseBean) and tested in addTo to enforce the required bean; reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Null until bean(...) succeeds; bean(...) rejects null, so once set it stays non-null until
   * reset.
   */
  private CourseBean bean_CourseBean;
  /**
   * Optional; null means the view is given no click handler on bind.
   */
  private View.OnClickListener clickListener_OnClickListener = (View.OnClickListener) null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // A chain that never calls bean(...), e.g. only id(1), throws IllegalStateException here after
    // the base add has run.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setBean");
    }
  }

  @Override
  public VideoItemView buildView(ViewGroup parent) {
    // Built in code with WRAP_CONTENT both ways, since this model has no layout resource (layout
    // and getDefaultLayout throw).
    VideoItemView view = new VideoItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoItemView view, final int position) {
    // Throws if setters changed this model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(VideoItemView view) {
    super.bind(view);
    // On a full bind the click listener is applied before the bean.
    view.setClickListener(clickListener_OnClickListener);
    view.setBean(bean_CourseBean);
  }

  @Override
  public void bind(VideoItemView view, EpoxyModel previousModel) {
    // A previous model of another type can't be compared field by field, so a full bind is done
    // instead.
    if (!(previousModel instanceof VideoItemViewModel_)) {
      bind(view);
      return;
    }
    VideoItemViewModel_ that = (VideoItemViewModel_) previousModel;
    super.bind(view);
    // Listeners are compared by presence only, as in equals: going from unset to set or back
    // rebinds it, while one non-null listener replacing another is not pushed here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      view.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe equals, so a distinct but equal CourseBean does not call setBean again.
    if (bean_CourseBean != null ? !bean_CourseBean.equals(that.bean_CourseBean) : that.bean_CourseBean != null) {
      view.setBean(bean_CourseBean);
    }
  }

  @Override
  public void handlePostBind(final VideoItemView object, final int position) {
    // The bound listener runs before the post-bind check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoItemViewModel_ onBind(
      OnModelBoundListener<VideoItemViewModel_, VideoItemView> listener) {
    // Like every setter here, calls onMutation before writing the field, then returns this for
    // chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(VideoItemView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clears the view's click handler so a recycled view does not keep this model's listener.
    view.setClickListener((View.OnClickListener) null);
  }

  @Override
  public VideoItemViewModel_ onUnbind(
      OnModelUnboundListener<VideoItemViewModel_, VideoItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoItemView view) {
    // The registered listener hears the new state first, then the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public VideoItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoItemViewModel_, VideoItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // Same order as the state callback: listener first, then the base model with the same four
    // measurements.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public VideoItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoItemViewModel_, VideoItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public VideoItemViewModel_ bean(CourseBean bean) {
    // Checked before the bit or field changes, so a failed call leaves the model unchanged.
    if (bean == null) {
      throw new IllegalArgumentException("bean cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.bean_CourseBean = bean;
    return this;
  }

  public CourseBean bean() {
    return bean_CourseBean;
  }

  @Override
  public VideoItemViewModel_ clickListener(
      OnModelClickListener<VideoItemViewModel_, VideoItemView> clickListener) {
    onMutation();
    // A model-aware listener is wrapped into a plain View.OnClickListener so the view handles one
    // listener type; null clears instead of wrapping.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public VideoItemViewModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Replaces whatever either overload set before.
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public VideoItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VideoItemViewModel_ id(Number... hashKeyParams) {
    super.id(hashKeyParams);
    return this;
  }

  @Override
  public VideoItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VideoItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public VideoItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public VideoItemViewModel_ layout(int layoutRes) {
    // Rejected because the view is built in buildView, not inflated from a resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public VideoItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public VideoItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public VideoItemViewModel_ reset() {
    // Clears every field this class adds, including the required-bean bit, before the base model
    // resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    bean_CourseBean = null;
    clickListener_OnClickListener = (View.OnClickListener) null;
    super.reset();
    return this;
  }

  /**
   * Equality compares the bean by value and only whether each listener is set. This
   * stays consistent with hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VideoItemViewModel_)) {
      return false;
    }
    // Base state such as the id must match before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    VideoItemViewModel_ that = (VideoItemViewModel_) o;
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
    // Only the bean is compared by value; every listener above and below counts only as set or
    // unset.
    if (bean_CourseBean != null ? !bean_CourseBean.equals(that.bean_CourseBean) : that.bean_CourseBean != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with only the bean set and a base hash h, the steps give 31^4·h, then
    // 31^5·h+1 after the bean and 31^6·h+31 after the unset click listener, in wrapping int
    // arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The bean adds only 1 or 0, so equal beans always hash alike while different beans may
    // collide and are separated by equals.
    result = 31 * result + (bean_CourseBean != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the bean and click listener, then appends the base model's own text.
    return "VideoItemViewModel_{"
        + "bean_CourseBean=" + bean_CourseBean
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, as this model has no layout resource.
    return 0;
  }
}
