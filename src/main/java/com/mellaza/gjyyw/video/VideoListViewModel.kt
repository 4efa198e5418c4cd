/*
 * Keeps a paged video list in state: refresh replaces it with page 1, while loadPage appends page
 * currentPage + 1. Each call first sets its own loading flag, then fetches in viewModelScope and
 * ends in Success or Error.
 */
package com.mellaza.gjyyw.video

import androidx.lifecycle.viewModelScope
import com.velbelix.gjyunyingw.model.VODListBean
import com.velbelix.gjyunyingw.net.RetrofitHelper
import com.mellaza.gjyyw.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class VideoListViewModel :
    BaseViewModel<MyState>(MyState()) {

    var currentPage = 1;
    fun refresh() {
        setState(state.copy(loadingState = Loading))
        viewModelScope.launch {
            try {
                val vodListBean: VODListBean = RetrofitHelper.getVideoAPI().getVideoList(1)
                // The page counter is reset only after page 1 succeeds, so a failed refresh keeps
                // the old count for later loadPage calls.
                currentPage = 1
                setState(state.copy(loadingState = Success, videoList = vodListBean.entity?.courseList ?: emptyList()))
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope is not reported to the user as a
                // failed load.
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
                val vodListBean: VODListBean = RetrofitHelper.getVideoAPI().getVideoList(currentPage + 1)
                val vodList = state.videoList.toMutableList()
                // currentPage advances only when a list arrives: at 2, a null courseList leaves it
                // at 2, so the next call asks for page 3 again.
                vodListBean.entity?.courseList?.let {
                    vodList.addAll(it)
                    currentPage += 1
                }
                setState(state.copy(loadMoreState = Success, videoList = vodList))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setState(state.copy(loadMoreState = Error))
                showMsg("获取数据失败")
            }
        }
    }

}
