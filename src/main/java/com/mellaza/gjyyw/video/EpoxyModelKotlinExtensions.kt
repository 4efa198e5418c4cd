/*
 * Adds a video item model, set up by a builder lambda, to an Epoxy controller.
 */
package com.mellaza.gjyyw.video

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.videoItemView(
	modelInitializer:
	VideoItemViewModelBuilder.() -> Unit
) {
	VideoItemViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}
