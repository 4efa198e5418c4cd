/*
 * Retrofit endpoints on the main host for home data, paged course video lists, carousel banners
 * and a mall token. Paths without a leading slash resolve relative to the base URL's path, while
 * those starting with "/" replace it.
 */
package com.mellaza.gjyyw.api

import com.velbelix.gjyunyingw.model.BaseEntity
import com.velbelix.gjyunyingw.model.BaseEntity1
import com.velbelix.gjyunyingw.model.BaseObject
import com.velbelix.gjyunyingw.model.HomeBean
import com.velbelix.gjyunyingw.model.VODListBean
import com.mellaza.gjyyw.home.BannerItem

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MainService {

    @GET("app/gotoindex")
    suspend fun getHomeData(): BaseObject<HomeBean>

    /**
     * 视频列表
     */
    @POST("app/course/getvideo/{id}")
    suspend fun getFangyiVideoList(
        @Path("id") id: String,
        @Query("currentPage") currentPage: Int
    ): VODListBean


    /**
     * 轮播图列表
     * type 类型：
     *  1 首页
     *  2 个人中心
     *  3 商城
     *  4 学院
     */
    @GET("/app/carousel/get")
    suspend fun getBannerList(@Query("type") type: String): BaseEntity<BannerItem.Entity>

    @GET
    suspend fun getMallToken(@Url url: String, @Query("mobile") phone: String): BaseEntity1<String>
}
