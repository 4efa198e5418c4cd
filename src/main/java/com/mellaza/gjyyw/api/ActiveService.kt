/*
 * Declares the Retrofit endpoints on the activity host: fetching and refreshing video upload
 * credentials, sending SMS codes, checking and submitting sign-ups, and loading the area list.
 * Every request is a GET with all parameters in the query string. All methods but
 * refreshAuthAndAddress are suspend functions that return the parsed BaseEntity directly.
 */
package com.mellaza.gjyyw.api

import com.velbelix.gjyunyingw.model.BaseEntity
import com.velbelix.gjyunyingw.model.ProvinceBean

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ActiveService {
    /**
     * 根据文件名和标题返回上传凭证和地址
     */
    @GET("/vod/fetch/addressAndCert")
    suspend fun getAuthAndAddress(
        @Query("filename") filename: String,
        @Query("title") title: String
    ): BaseEntity<AuthAndAddress>

    /**
     * Not a suspend function: it returns a Call that the caller must execute or enqueue itself, so
     * it can be used outside a coroutine.
     */
    @GET("/vod/refresh/addressAndCert")
    fun refreshAuthAndAddress(
        @Query("videoId") videoId: String
    ): Call<BaseEntity<AuthAndAddress>>

    /**
     * sendType 0 注册 1登录  2修改密码
     */
    @GET("/active/mb4/sendMobileCode")
    suspend fun sendMobileCode(
        @Query("mobile") mobile: String,
        @Query("sendType") sendType: Int
    ): BaseEntity<String>


    @GET("/active/mb4/checkUserSignUp")
    suspend fun checkSignup(
        @Query("isOk") isOk: Int,
        @Query("mobile") mobile: String,
        @Query("videoId") videoId: String
    ): BaseEntity<String>


    /**
     * The three region ids and the address are all sent as strings.
     */
    @GET("/active/mb4/toSignUp")
    suspend fun signup(
        @Query("nickname") nickname: String,
        @Query("mobile") mobile: String,
        @Query("code") code: String,
        @Query("provinceId") provinceId: String,
        @Query("cityId") cityId: String,
        @Query("townId") townId: String,
        @Query("address") address: String
    ): BaseEntity<String>


    @GET("/active/mb4/getArea")
    suspend fun getArea(): BaseEntity<List<ProvinceBean>>

}
