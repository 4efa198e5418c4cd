/*
 * Holds each home screen request result as an AsyncResult starting Uninitialized, plus the
 * selected article tab index.
 */
package com.mellaza.gjyyw.home

import com.velbelix.gjyunyingw.model.BaseEntity
import com.velbelix.gjyunyingw.model.BaseObject
import com.velbelix.gjyunyingw.model.HomeBean
import com.velbelix.gjyunyingw.model.VODListBean
import com.mellaza.gjyyw.base.AsyncResult
import com.mellaza.gjyyw.base.Uninitialized

/**
 * articleTab starts at index 1, and setTab replaces it without touching the fetched results.
 */
data class HomeViewState(
    val homeContent: AsyncResult<BaseObject<HomeBean>> = Uninitialized,
    val banners: AsyncResult<BaseEntity<BannerItem.Entity>> = Uninitialized,
    val fangyiVideo: AsyncResult<VODListBean> = Uninitialized,
    val yunyingVideo: AsyncResult<VODListBean> = Uninitialized,
    val articleTab: Int = 1
)
