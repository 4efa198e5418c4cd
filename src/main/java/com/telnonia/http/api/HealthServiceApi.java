package com.telnonia.http.api;

import com.telnonia.baselib.entity.HsFoodSelectEntityV1;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.healthService.entity.HsBloodFatEntity;
import com.telnonia.healthService.entity.HsBloodPressureEntityV1;
import com.telnonia.healthService.entity.HsBloodSugarEntityV1;
import com.telnonia.healthService.entity.HsFoodHabitDietReturnEntity;
import com.telnonia.healthService.entity.HsFoodPlanEntity;
import com.telnonia.healthService.entity.HsFoodRecordEntity;
import com.telnonia.healthService.entity.HsFoodSearchEntity;
import com.telnonia.healthService.entity.HsRecipesEntity;
import com.telnonia.healthService.entity.HsTodayBloodFatEntity;
import com.telnonia.healthService.entity.HsTodayBloodPressureEntity;
import com.telnonia.healthService.entity.HsTodayBloodSugarEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 健康服务API
 */
public interface HealthServiceApi {
    /**
     * 查询食谱
     */
    @GET("cloudservice/qdSport/fetchDietData")
    rx.Observable<HsFoodRecordEntity> fetchDietRecord(@HeaderMap Map<String, String> headers, @Query("mdate") String mdate);

    /**
     * 搜索所有食物
     */
    @POST("cloudservice/food/fetchallfoods")
    rx.Observable<HsFoodSelectEntityV1> fetchAllFoods(@HeaderMap Map<String, String> headers);

    /**
     * 获取饮食方案
     */
    @GET("cloudservice/qdSport/fetchDietProscription")
    rx.Observable<HsFoodPlanEntity> getDietPrescription(@HeaderMap Map<String, String> headers);

    /**
     * 上传饮食方案
     */
    @POST("cloudservice/qdSport/uploadDietPrescription")
    rx.Observable<LibBaseEntity> uploadDietPrescription(@HeaderMap Map<String, String> headers, @Body RequestBody remark);

    /**
     * 血糖上传
     */
    @POST("cloudservice/healthdata/uploadbloodsugarnew")
    rx.Observable<LibBaseEntity> uploadBloodSugar(@HeaderMap Map<String, String> headers, @Body RequestBody remark);

    /**
     * 用户上传血压
     */
    @POST("cloudservice/healthdata/uploadbloodpress")
    rx.Observable<LibBaseEntity> uploadBloodPressure(@HeaderMap Map<String, String> headers, @Body RequestBody params);

    /**
     * 血脂上传
     */
    @POST("cloudservice/healthdata/uploadbloodfat")
    rx.Observable<LibBaseEntity> uploadBloodFat(@HeaderMap Map<String, String> headers, @Body RequestBody remark);

    /**
     * 尿酸上传
     */
    @POST("cloudservice/healthdata/uploaduricacid")
    rx.Observable<LibBaseEntity> uploadUricAcid(@HeaderMap Map<String, String> headers, @Body RequestBody remark);

    /**
     * 查看血压数据
     */
    @POST("cloudservice/healthdata/fetchbp")
    rx.Observable<HsTodayBloodPressureEntity> fetchBloodPressure(@HeaderMap Map<String, String> headers, @Query("datetime") String params);

    /**
     * 搜索食物
     */
    @POST("cloudservice/food/searchfoods")
    rx.Observable<HsFoodSearchEntity> searchFoods(@HeaderMap Map<String, String> headers, @Query("foodName") String foodName);

    /**
     * 血压列表--查询
     */
    @POST("cloudservice/healthdata/fetchbplistnew")
    rx.Observable<HsBloodPressureEntityV1> fetchBloodPressureList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * 血糖的历史记录---查询
     */
    @POST("cloudservice/healthdata/fetchbslistnew")
    rx.Observable<HsBloodSugarEntityV1> fetchBloodSugarList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * 血脂的历史记录---查询
     */
    @POST("cloudservice/healthdata/fetchexceptions")
    rx.Observable<HsBloodFatEntity> fetchBloodFatExceptions(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

    /**
     * 查看血糖数据
     */
    @POST("cloudservice/healthdata/fetchbs")
    rx.Observable<HsTodayBloodSugarEntity> fetchTodayBloodSugar(@HeaderMap Map<String, String> headers, @Query("datetime") String params);

    /**
     * 获取饮食习惯/习惯建议/食谱建议
     */
    @POST("cloudservice/qdSport/fetchdiethabitandproc")
    rx.Observable<HsFoodHabitDietReturnEntity> fetchDietHabitAndPrescription(@HeaderMap Map<String, String> headers, @Query("mdate") String mdate);

    /**
     * 获取饮食习惯/食谱建议
     */
    @POST("cloudservice/qdSport/fetchdiethabitrecipse")
    rx.Observable<HsRecipesEntity> fetchDietHabitRecipes(@HeaderMap Map<String, String> headers);

    /**
     * 修改饮食习惯
     */
    @POST("cloudservice/qdSport/uploaddiethabit")
    rx.Observable<LibBaseEntity> uploadDietHabit(@HeaderMap Map<String, String> headers, @Body RequestBody remark);

    /**
     * 查看今天血脂数据
     */
    @POST("cloudservice/healthdata/fetchtodaybloodfat")
    rx.Observable<HsTodayBloodFatEntity> fetchTodayBloodFat(@HeaderMap Map<String, String> headers);


    /**
     * 清空数据
     * */
    @POST("cloudservice/qdSport/emptyRecipes")
    rx.Observable<LibBaseEntity> clearRecipes(@HeaderMap Map<String, String> headers);
}
