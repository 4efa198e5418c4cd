/*
 * Declares the Retrofit endpoints for wearable devices: listing sub-organizations, binding and
 * fetching two kinds of 4G watch and a bracelet, and adding a temperature record. Every call is a
 * POST with headers supplied by the caller and returns an Observable that sends nothing until
 * subscribed. Arguments travel in three ways: as a single query parameter, as a query map, or as a
 * request body.
 */
package com.telnonia.wearable.api;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.temp.entity.TwGroupListTempEntity;
import com.telnonia.temp.entity.TwWatchEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The three fetch calls for the bracelet, the Haier 4G watch and the baby 4G watch all return the
 * same TwWatchEntity type, so the compiler cannot catch a call to the wrong one.
 */
public interface WearableApi {


    //获取子组织列表
    @POST("cloudservice/group/fetchsuborganiztions")
    Observable<TwGroupListTempEntity> fetchSubOrganizations(@HeaderMap Map<String, String> headers);

    //绑定海尔4G手表
    @POST("cloudservice/haier/bind4g")
    Observable<BaseEntity> bindHaier4g(@HeaderMap Map<String, String> headers, @Query("braceletNo") String braceletNo);

    //添加体温记录
    @POST("cloudservice/animalheat/addAnimalheat")
    Observable<LibBaseEntity> addAnimalHeat(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    //绑定手环
    @POST("cloudservice/haier/bindbracelet")
    Observable<LibBaseEntity> bindBracelet(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    //获取海尔4G手表信息
    @POST("cloudservice/haier/fetch4g")
    Observable<TwWatchEntity> fetchHaier4g(@HeaderMap Map<String, String> headers);

    //绑定4G手表
    @POST("cloudbaby/baby/bind4g")
    Observable<BaseEntity> bindBaby4g(@HeaderMap Map<String, String> headers, @Query("braceletNo") String braceletNo);

    //获取手环信息
    @POST("cloudservice/haier/fetchbracelet")
    Observable<TwWatchEntity> fetchBracelet(@HeaderMap Map<String, String> headers);

    //获取4G手表信息
    @POST("cloudbaby/baby/fetch4g")
    Observable<TwWatchEntity> fetchBaby4g(@HeaderMap Map<String, String> headers);

}
