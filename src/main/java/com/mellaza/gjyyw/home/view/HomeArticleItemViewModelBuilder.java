/*
 * Declares the chained setters used to configure a home article list item inside an Epoxy
 * controller. HomeArticleItemViewModel_ implements it, and each setter returns the builder so
 * calls can be strung together. The id overloads set the item's identity, and the four listener
 * setters attach bind, unbind and visibility callbacks. data supplies the article bean the view
 * shows, and the two clickListener overloads take either a model-aware listener or a plain view
 * listener.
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
import com.velbelix.gjyunyingw.model.HomeBean;

@EpoxyBuildScope
public interface HomeArticleItemViewModelBuilder {
  HomeArticleItemViewModelBuilder id(long id);

  HomeArticleItemViewModelBuilder id(long id1,
      long id2);

  HomeArticleItemViewModelBuilder id(CharSequence key);

  HomeArticleItemViewModelBuilder id(CharSequence key,
      long id);

  HomeArticleItemViewModelBuilder id(CharSequence key,
      CharSequence... others);

  HomeArticleItemViewModelBuilder id(Number... ids);

  HomeArticleItemViewModelBuilder onBind(
      OnModelBoundListener<HomeArticleItemViewModel_, HomeArticleItemView> listener);

  HomeArticleItemViewModelBuilder onUnbind(
      OnModelUnboundListener<HomeArticleItemViewModel_, HomeArticleItemView> listener);

  HomeArticleItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HomeArticleItemViewModel_, HomeArticleItemView> listener);

  HomeArticleItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HomeArticleItemViewModel_, HomeArticleItemView> listener);

  HomeArticleItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The implementing model rejects null here, and its addTo throws if this was never called.
   */
  HomeArticleItemViewModelBuilder data(HomeBean.ArticlesBean data);

  HomeArticleItemViewModelBuilder clickListener(OnModelClickListener<HomeArticleItemViewModel_, HomeArticleItemView> clickListener);

  HomeArticleItemViewModelBuilder clickListener(View.OnClickListener clickListener);
}
