/*
 * Holds the video list state and loads it page by page inside viewModelScope. refresh replaces the
 * list with page one, and loadPage appends page currentPage + 1. Each sets its own state field, so
 * the fragment stops the right spinner, and each failure also sends a toast message.
 */
package com.mellaza.gjyyw.video

import androidx.lifecycle.viewModelScope
import com.velbelix.gjyunyingw.net.RetrofitHelper
import com.mellaza.gjyyw.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class FangyiVideoListViewModel : BaseViewModel<FangyiVideoListViewState>(FangyiVideoListViewState()) {

    /**
     * Last page fetched successfully; it changes only after a response arrives, so a failed load
     * retries the same page.
     */
    var currentPage = 1

    fun refresh() {

        setState(state.copy(loadingState = Loading))

        viewModelScope.launch {
            try {
                val bean = RetrofitHelper.getVideoAPI().getFangyiVideoList(1)

                currentPage = 1

                setState(
                        state.copy(
                                loadingState = Success,
                                videoList = bean.entity?.courseList ?: emptyList()
                        )
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not recorded as an Error.
                throw e
            } catch (e: Exception) {
                setState(state.copy(loadingState = Error))

                showMsg("获取数据失败")
            }
        }
    }

    fun loadPage() {
        setState(state.copy(loadMoreState = Loading))
        viewModelScope.launch {
            try {
                val bean = RetrofitHelper.getVideoAPI().getFangyiVideoList(currentPage + 1)


                var list = state.videoList.orEmpty()
                bean.entity?.courseList?.let {
                    // A response with no course list leaves currentPage unchanged. For example, at
                    // page 2 a successful load requests page 3 and then sets currentPage to 3.
                    currentPage++
                    list = list.plus(it)
                }

                setState(
                        state.copy(
                                loadMoreState = Success,
                                videoList = list
                        )
                )

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setState(state.copy(loadMoreState = Error))

                showMsg("获取数据失败")
            }
        }
    }


}
