/*
 * Video list endpoints with the id path segment hard-coded; each takes only the page number,
 * unlike MainService.getFangyiVideoList.
 */
package com.velbelix.gjyunyingw.net

import com.velbelix.gjyunyingw.model.VODListBean

import retrofit2.http.POST
import retrofit2.http.Query

interface VideoApiService {


    @POST("app/course/getvideo/207074726038732800")
    suspend fun getVideoList(@Query("currentPage") currentPage: Int): VODListBean


    @POST("app/course/getvideo/10224844056704")
    suspend fun getFangyiVideoList(@Query("currentPage") currentPage: Int): VODListBean

}
