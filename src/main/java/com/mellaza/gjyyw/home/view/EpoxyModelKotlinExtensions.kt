/*
 * Gives each home screen row type a builder-style function on an Epoxy controller. Every function
 * creates a fresh generated model and runs the caller's lambda on it through its builder
 * interface. It then adds the model to the receiving controller, so model-building code can
 * declare rows as nested blocks. Because the functions are inline, no lambda object is created for
 * each row.
 */
package com.mellaza.gjyyw.home.view

import com.airbnb.epoxy.EpoxyController


inline fun EpoxyController.homeWyhView(
	modelInitializer:
	HomeWyhViewModelBuilder.() -> Unit
) {
	// A new model is made on every call, since Epoxy does not allow a model to be changed after it
	// has been added.
	HomeWyhViewModel_().apply {
		// The lambda must set an id here, because Epoxy rejects a model that is added without one.
		modelInitializer()
	}.addTo(this)
}

inline fun EpoxyController.homeServiceView(
	modelInitializer:
	HomeServiceViewModelBuilder.() -> Unit
) {
	HomeServiceViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}

inline fun EpoxyController.homeInsuranceView(
	modelInitializer:
	HomeInsuranceViewModelBuilder.() -> Unit
) {
	HomeInsuranceViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeArticleMoreView(
	modelInitializer:
	HomeArticleMoreViewModelBuilder.() -> Unit
) {
	HomeArticleMoreViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}

inline fun EpoxyController.homeSingleBannerView(
	modelInitializer:
	HomeSingleBannerViewModelBuilder.() -> Unit
) {
	HomeSingleBannerViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}

inline fun EpoxyController.homeNineGridView(
	modelInitializer:
	HomeNineGridViewModelBuilder.() -> Unit
) {
	HomeNineGridViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeExpertItemView(
	modelInitializer:
	HomeExpertItemViewModelBuilder.() -> Unit
) {
	HomeExpertItemViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeArticleTabView(
	modelInitializer:
	HomeArticleTabViewModelBuilder.() -> Unit
) {
	HomeArticleTabViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeArticleItemView(
	modelInitializer:
	HomeArticleItemViewModelBuilder.() -> Unit
) {
	HomeArticleItemViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeTitleView(
	modelInitializer:
	HomeTitleViewModelBuilder.() -> Unit
) {
	HomeTitleViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeGreenPathView(
	modelInitializer:
	HomeGreenPathViewModelBuilder.() -> Unit
) {
	HomeGreenPathViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}



inline fun EpoxyController.homeTopicItemView(
	modelInitializer:
	HomeTopicItemViewModelBuilder.() -> Unit
) {
	HomeTopicItemViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.homeBannerView(
	modelInitializer:
	HomeBannerViewModelBuilder.() -> Unit
) {
	// Setup runs before addTo, so every property is fixed before the controller records the model
	// for diffing.
	HomeBannerViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}
