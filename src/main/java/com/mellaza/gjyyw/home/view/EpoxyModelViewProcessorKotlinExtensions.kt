/*
 * Extension functions on Epoxy's ModelCollector give each home-screen view a builder-style entry
 * point. Inside a model-building block, a call such as homeBannerView { ... } creates a fresh
 * model, runs the caller's lambda on it as that model's builder to set its properties, and adds it
 * to the collector. Every function follows the same create, configure and add order, so the lambda
 * has always run before the model is added. The order of the calls inside the block sets the order
 * of the rows on screen, and no state is shared between calls.
 */
package com.mellaza.gjyyw.home.view

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.homeArticleItemView(modelInitializer: HomeArticleItemViewModelBuilder.() -> Unit) {
  // apply returns the same model after the initializer has run, so add receives the configured
  // instance; an empty lambda still adds one unconfigured model.
  add(HomeArticleItemViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeArticleMoreView(modelInitializer: HomeArticleMoreViewModelBuilder.()
    -> Unit) {
  add(HomeArticleMoreViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeArticleTabView(modelInitializer: HomeArticleTabViewModelBuilder.() ->
    Unit) {
  add(HomeArticleTabViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeBannerView(modelInitializer: HomeBannerViewModelBuilder.() -> Unit) {
  add(HomeBannerViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeExpertItemView(modelInitializer: HomeExpertItemViewModelBuilder.() -> Unit) {
  add(HomeExpertItemViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeGreenPathView(modelInitializer: HomeGreenPathViewModelBuilder.() -> Unit) {
  add(HomeGreenPathViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeInsuranceView(modelInitializer: HomeInsuranceViewModelBuilder.() -> Unit) {
  add(HomeInsuranceViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeNineGridView(modelInitializer: HomeNineGridViewModelBuilder.() -> Unit) {
  add(HomeNineGridViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeServiceView(modelInitializer: HomeServiceViewModelBuilder.() -> Unit) {
  add(HomeServiceViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeSingleBannerView(modelInitializer: HomeSingleBannerViewModelBuilder.()
    -> Unit) {
  add(HomeSingleBannerViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeTitleView(modelInitializer: HomeTitleViewModelBuilder.() -> Unit) {
  add(HomeTitleViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeTopicItemView(modelInitializer: HomeTopicItemViewModelBuilder.() -> Unit) {
  add(HomeTopicItemViewModel_().apply { modelInitializer() })
}

public fun ModelCollector.homeWyhView(modelInitializer: HomeWyhViewModelBuilder.() -> Unit) {
  add(HomeWyhViewModel_().apply { modelInitializer() })
}
