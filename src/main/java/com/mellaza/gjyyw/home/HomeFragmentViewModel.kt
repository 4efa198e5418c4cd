/*
 * Loads home screen data into HomeViewState via setState: refresh fetches home content, banners
 * and two video lists in turn, then publishes them at once; setTab changes only the article tab.
 */
package com.mellaza.gjyyw.home

import androidx.lifecycle.viewModelScope

import com.mellaza.gjyyw.api.Api
import com.mellaza.gjyyw.base.BaseViewModel
import com.mellaza.gjyyw.base.Fail

import kotlinx.coroutines.launch

class HomeFragmentViewModel : BaseViewModel<HomeViewState>(HomeViewState()) {
    fun refresh() {
        viewModelScope.launch {
            // Home data is retried once if the first request fails
            val content = Api.getHomeData().let { if (it is Fail) Api.getHomeData() else it }
            val banners = Api.getBannerList()
            val fangyiVideo = Api.getVideo("10224844056704", 0)
            val yunyingVideo = Api.getVideo("207074726038732800", 0)
            // Only a failed home content request shows this message; banner or video failures are
            // just stored in the state.
            if (content is Fail) showMsg("获取数据失败，请稍后重试")
            setState(
                state.copy(homeContent = content, banners = banners, fangyiVideo = fangyiVideo, yunyingVideo = yunyingVideo)
            )
        }
    }

    fun setTab(index: Int) {
        setState(state.copy(articleTab = index))
    }
}
