/*
 * Adds an expert item model, set up by a builder lambda, to an Epoxy controller.
 */
package com.mellaza.gjyyw.expert

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.expertItemView(
	modelInitializer:
	ExpertItemViewModelBuilder.() -> Unit
) {
	ExpertItemViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}
