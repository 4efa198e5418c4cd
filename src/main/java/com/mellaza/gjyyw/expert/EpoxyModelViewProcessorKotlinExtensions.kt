package com.mellaza.gjyyw.expert

import com.airbnb.epoxy.ModelCollector

/** Adds an [ExpertItemViewModel_] configured by [modelInitializer]. */
fun ModelCollector.expertItemView(modelInitializer: ExpertItemViewModelBuilder.() -> Unit)  {
  // The initializer runs on a fresh model before it is added.
  add(ExpertItemViewModel_().apply(modelInitializer))
}
