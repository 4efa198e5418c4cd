/*
 * Declares the chained setters for the model of the HomeArticleMoreView row, and each setter
 * returns the builder so calls can be chained inside an Epoxy controller. It has the same shape as
 * the article item builder but no data setter. The row is therefore configured only by its id, the
 * bind, unbind and visibility listeners, a span size override and a click listener.
 */
package com.mellaza.gjyyw.home.view;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface HomeArticleMoreViewModelBuilder {
  HomeArticleMoreViewModelBuilder id(long id);

  HomeArticleMoreViewModelBuilder id(long id1,
      long id2);

  HomeArticleMoreViewModelBuilder id(CharSequence key);

  HomeArticleMoreViewModelBuilder id(CharSequence key,
      long id);

  HomeArticleMoreViewModelBuilder id(CharSequence key,
      CharSequence... others);

  HomeArticleMoreViewModelBuilder id(Number... ids);

  HomeArticleMoreViewModelBuilder onBind(
      OnModelBoundListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener);

  HomeArticleMoreViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener);

  HomeArticleMoreViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener);

  HomeArticleMoreViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeArticleMoreViewModel_, HomeArticleMoreView> listener);

  HomeArticleMoreViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The model-aware overload is passed the model along with the clicked view, while the plain
   * overload takes an ordinary View.OnClickListener.
   */
  HomeArticleMoreViewModelBuilder clickListener(OnModelClickListener<HomeArticleMoreViewModel_, HomeArticleMoreView> clickListener);

  HomeArticleMoreViewModelBuilder clickListener(View.OnClickListener clickListener);
}
