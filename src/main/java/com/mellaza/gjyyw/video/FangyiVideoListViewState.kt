/*
 * Immutable video list screen state: initial-load status, load-more status and loaded courses.
 */
package com.mellaza.gjyyw.video

import com.velbelix.gjyunyingw.model.CourseBean

data class FangyiVideoListViewState(
  val loadingState: LoadingState = Loading,
  val loadMoreState: LoadingState = Success,
  val videoList: List<CourseBean> = emptyList()
)
