/*
 * State VideoListFragment renders; defaults to first load running, load-more idle, empty list.
 */
package com.mellaza.gjyyw.video

import com.velbelix.gjyunyingw.model.CourseBean

data class MyState(
  val loadingState: LoadingState = Loading,
  val loadMoreState: LoadingState = Success,
  val videoList: List<CourseBean> = emptyList()
)
