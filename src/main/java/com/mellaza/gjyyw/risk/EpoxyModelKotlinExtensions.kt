/*
 * Lets Epoxy controllers add risk title and item rows through builder lambdas.
 */
package com.mellaza.gjyyw.risk

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.riskTitleView(
	modelInitializer:
	RiskTitleViewModelBuilder.() -> Unit
) {
	RiskTitleViewModel_().apply {
		modelInitializer()
	}.addTo(this)
}


inline fun EpoxyController.riskItemView(
	modelInitializer:
	RiskItemViewModelBuilder.() -> Unit
) {
	RiskItemViewModel_().apply {
		// Rows appear in the order these calls are made.
		modelInitializer()
	}.addTo(this)
}
