/*
 * Declares the chained setters for one video list item: its id, bind, unbind and visibility
 * listeners, the course bean, a click listener and a span size callback. Each setter returns the
 * builder, so calls can be strung together. VideoItemViewModel_ implements it and stores the
 * values.
 */
package com.mellaza.gjyyw.video;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.velbelix.gjyunyingw.model.CourseBean;

/**
 * A strongly-typed Builder interface for {@link VideoItemViewModel_}.
 */
@EpoxyBuildScope
public interface VideoItemViewModelBuilder {

  /**
   * The id overloads key the item by a number, two numbers, a string, a string with a number, or
   * several values.
   */
  VideoItemViewModelBuilder id(long id);

  VideoItemViewModelBuilder id(long id1, long id2);

  VideoItemViewModelBuilder id(CharSequence key);

  VideoItemViewModelBuilder id(CharSequence key1, long id);

  VideoItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  VideoItemViewModelBuilder id(Number... hashKeys);

  VideoItemViewModelBuilder onBind(OnModelBoundListener<VideoItemViewModel_, VideoItemView> listener);

  VideoItemViewModelBuilder onUnbind(OnModelUnboundListener<VideoItemViewModel_, VideoItemView> listener);

  VideoItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<VideoItemViewModel_, VideoItemView> listener);

  VideoItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<VideoItemViewModel_, VideoItemView> listener);

  /**
   * The implementing model rejects a null bean. It also throws when added to a controller if this
   * was never called.
   */
  VideoItemViewModelBuilder bean(CourseBean bean);

  /**
   * The model-aware listener and the plain View listener overloads both set the same single click
   * listener, so the later call wins.
   */
  VideoItemViewModelBuilder clickListener(OnModelClickListener<VideoItemViewModel_, VideoItemView> clickListener);

  VideoItemViewModelBuilder clickListener(View.OnClickListener clickListener);

  VideoItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
