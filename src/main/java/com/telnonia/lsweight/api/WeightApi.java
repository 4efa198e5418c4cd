/*
 * Declares the Retrofit endpoints of the weighing cloud service: looking up and binding or
 * unbinding devices, reading and saving weight and body-circumference records, analysis details,
 * and claiming or ignoring unassigned measurements. Every method is a POST whose headers arrive as
 * a map, which WeightApiClient always fills from ApiClient.buildHeaders. Arguments travel as a
 * single query parameter, as a query map whose entries each become one query parameter, or, for
 * the two upload calls, as an OkHttp RequestBody. Each call returns an RxJava 1 Observable that
 * emits the parsed response entity once it is subscribed.
 */
package com.telnonia.lsweight.api;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.lsweight.lsdevices.data.LsAnalysisEntity;
import com.telnonia.lsweight.lsdevices.data.LsBindDeviceEntity;
import com.telnonia.lsweight.lsdevices.data.LsBodyGirthListEntity;
import com.telnonia.lsweight.lsdevices.data.LsClaimListEntity;
import com.telnonia.lsweight.lsdevices.data.LsDeviceTypeEntity;
import com.telnonia.lsweight.lsdevices.data.LsWeightListEntity;
import com.telnonia.lsweight.lsdevices.entity.BackWeightEntity;
import com.telnonia.lsweight.lsdevices.entity.DeviceInfoEntity;
import com.telnonia.lsweight.lsdevices.entity.WeightHomeEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * WeightApiClient gets an instance of this interface by passing the class to
 * ApiClient.createService on every call. insertWeightItemLib and insertWeightItem post to the same
 * path with the same id query parameter; they differ only in the entity the response is parsed
 * into, LibBaseEntity or BaseEntity. ignoreData and ignoreDataList likewise share the dataId query
 * key, and the latter carries all its ids in one string.
 */
public interface WeightApi {
    /*====================================蓝牙绑定===========================*/
    //获取当前用户是否有已添加的设备
    @POST("cloudservice/device/loadUnBindDevice")
    Observable<LsDeviceTypeEntity> loadUnBindDevice(@HeaderMap Map<String, String> headers);
    //根据扫描获取设备信息
    @POST("cloudservice/device/getDeviceinfo")
    Observable<DeviceInfoEntity> getDeviceInfo(@HeaderMap Map<String, String> header, @Query("qrcode") String qrcode);
    //用户绑定设备
    @POST("cloudservice/device/bindingDevice")
    Observable<DeviceInfoEntity> bindDevice(@HeaderMap Map<String, String> header, @Query("deviceId") String deviceId);
    //用户解绑设备
    @POST("cloudservice/device/unBindingDevice")
    Observable<LibBaseEntity> unBindDevice(@HeaderMap Map<String, String> header, @Query("deviceId") String deviceId);
    //获取用户所有绑定设备
    @POST("cloudservice/device/loadListDevice")
    Observable<LsBindDeviceEntity> loadListDevice(@HeaderMap Map<String, String> header);
    //删除设备
    @POST("cloudservice/device/deletedevice")
    Observable<LibBaseEntity> deleteDevice(@HeaderMap Map<String, String> header);

    /*===============================蓝牙接口===========================*/
    //蓝牙称量数据上传接口
    @POST("cloudservice/device/insertWeightItem")
    Observable<LibBaseEntity> insertWeightItemLib(@HeaderMap Map<String, String> header, @Query("id") String id);



    /*=============================称重===============================*/
    //称量结果主页
    @POST("cloudservice/weightList/queryWeightList")
    Observable<WeightHomeEntity> queryWeightList(@HeaderMap Map<String, String> header);
    //称量详情列表
    @POST("cloudservice/weightList/queryHistoryWeightInfo")
    Observable<LsWeightListEntity> queryHistoryWeightInfo(@HeaderMap Map<String, String> header);
    //体围记录详情列表
    @POST("cloudservice/weightList/queryHistoryBodyInfo")
    Observable<LsBodyGirthListEntity> queryHistoryBodyInfo(@HeaderMap Map<String, String> header);

    //称量分析详情
    @POST("cloudservice/device/fetchweightanalysisdetail")
    Observable<LsAnalysisEntity> fetchWeightAnalysisDetail(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> queryMap);
    //手动录入保存称量结果
    @POST("cloudservice/weightList/insertWeightInfo")
    Observable<LibBaseEntity> insertWeightInfo(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> queryMap);
    //手动录入保存体围结果
    @POST("cloudservice/weightList/insertBodyCircumferenceInfo")
    Observable<LibBaseEntity> insertBodyCircumferenceInfo(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> queryMap);
    //称量详情列表删除
    @POST("cloudservice/weightList/delWeightInfo")
    Observable<LibBaseEntity> delWeightInfo(@HeaderMap Map<String, String> header, @Query("weightIds") String weightIds);
    //体围记录列表删除
    @POST("cloudservice/weightList/delBodyCircumferenceInfo")
    Observable<LibBaseEntity> delBodyCircumferenceInfo(@HeaderMap Map<String, String> header, @Query("bodyId") String bodyId);
    //查询待认领的数据列表
    @POST("cloudservice/weightList/queryClaimDataList")
    Observable<LsClaimListEntity> queryClaimDataList(@HeaderMap Map<String, String> header);
    //认领保存数据
    @POST("cloudservice/device/insertWeightItem")
    Observable<BaseEntity> insertWeightItem(@HeaderMap Map<String, String> header, @Query("id") String id);
    //忽略此数据
    @POST("cloudservice/device/ignoredata")
    Observable<BaseEntity> ignoreData(@HeaderMap Map<String, String> header, @Query("dataId") String id);

    //蓝牙设备数据上传
    @POST("cloudservice/device/bindingBluetoothDevice")
    Observable<LibBaseEntity> bindBluetoothDevice(@HeaderMap Map<String, String> header, @Body RequestBody requestBody);
    //上传多次称重的数据包
    @POST("cloudservice/device/uploadweightdata")
    Observable<LibBaseEntity> uploadWeightData(@HeaderMap Map<String, String> header, @Body RequestBody requestBody);
    //忽略多个数据
    @POST("cloudservice/device/ignoredatalist")
    Observable<LibBaseEntity> ignoreDataList(@HeaderMap Map<String, String> header, @Query("dataId") String idList);
    /**
     * Sends nothing but the headers; the reply is parsed into BackWeightEntity and reaches callers
     * through WeightApiClient.queryRotationWeight, which ties it to a fragment's lifecycle.
     */
    @POST("cloudservice/device/queryRotationWeight")
    Observable<BackWeightEntity> queryRotationWeight(@HeaderMap Map<String, String> header);
}
