/*
 * Thin wrappers that call mainApiService inside safeCall, so callers receive Success or Fail
 * instead of a thrown exception; each passes its arguments straight through.
 */
package com.mellaza.gjyyw.api

import com.velbelix.gjyunyingw.model.BaseEntity
import com.velbelix.gjyunyingw.model.BaseObject
import com.velbelix.gjyunyingw.model.HomeBean
import com.velbelix.gjyunyingw.model.VODListBean
import com.mellaza.gjyyw.base.AsyncResult
import com.mellaza.gjyyw.home.BannerItem

object Api {

    //主页数据
    suspend fun getHomeData(): AsyncResult<BaseObject<HomeBean>> {
        return safeCall { mainApiService.getHomeData() }
    }

    //轮播图
    suspend fun getBannerList(): AsyncResult<BaseEntity<BannerItem.Entity>> {
        // The fixed type "2" selects the personal-centre carousel in MainService's type list.
        return safeCall { mainApiService.getBannerList("2") }
    }

    //视频列表
    suspend fun getVideo(id: String, page: Int): AsyncResult<VODListBean> {
        return safeCall { mainApiService.getFangyiVideoList(id, page) }
    }

}
