/*
 * Builder function that adds one configured VideoItemViewModel_ to an Epoxy model collector.
 */
package com.mellaza.gjyyw.video

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.videoItemView(modelInitializer: VideoItemViewModelBuilder.() -> Unit) {
    add(VideoItemViewModel_().apply(modelInitializer))
}
