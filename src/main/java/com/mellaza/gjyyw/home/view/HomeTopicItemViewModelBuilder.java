/*
 * Declares the chained setters that Epoxy's build scope offers for HomeTopicItemViewModel_, which
 * shows one TopicBean in a HomeTopicItemView. They cover bind and visibility listeners typed to
 * that model and view, the topic data, ids and an optional span callback for grid layouts.
 */
package com.mellaza.gjyyw.home.view;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.velbelix.gjyunyingw.model.TopicBean;

/**
 * Generated file. Do not modify! 
 */
@EpoxyBuildScope
public interface HomeTopicItemViewModelBuilder {

  HomeTopicItemViewModelBuilder onBind(
      OnModelBoundListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelBoundListener);

  HomeTopicItemViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelUnboundListener);

  HomeTopicItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelVisibilityStateChangedListener);

  HomeTopicItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeTopicItemViewModel_, HomeTopicItemView> onModelVisibilityChangedListener);

  /**
   * Unlike the nine-grid builder, this takes one TopicBean rather than a list.
   */
  HomeTopicItemViewModelBuilder data(TopicBean data);

  /**
   * The id keys this model when Epoxy diffs, so each topic needs its own id. Multi-key overloads
   * combine their keys into one long.
   */
  HomeTopicItemViewModelBuilder id(long id);

  HomeTopicItemViewModelBuilder id(long id1, long id2);

  HomeTopicItemViewModelBuilder id(CharSequence key);

  HomeTopicItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  HomeTopicItemViewModelBuilder id(CharSequence key, long id);

  HomeTopicItemViewModelBuilder id(Number... ids);

  /**
   * The callback returns how many grid spans this item takes, given the total span count, its
   * position and the item count.
   */
  HomeTopicItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
