/*
 * Epoxy DSL helpers: each one creates a risk item or title model, applies the caller's builder
 * block to it, and then adds it to the collector.
 */
package com.mellaza.gjyyw.risk

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.riskItemView(
    modelInitializer: RiskItemViewModelBuilder.() -> Unit
) {
    add(RiskItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.riskTitleView(
    modelInitializer: RiskTitleViewModelBuilder.() -> Unit
) {
    add(RiskTitleViewModel_().apply(modelInitializer))
}
