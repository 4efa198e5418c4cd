/*
 * Retrofit interface for the fetal heart record endpoints. Each call is a POST that takes
 * caller-supplied headers and returns an Observable of the parsed response.
 */
package com.telnonia.fh.api;

import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.fetalheart.bean.FhRecordEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface FetalHeartService {
    /**
     * The path is relative and resolves against the Retrofit base URL. This request sends headers
     * only and no body.
     */
    @POST("cloudservice/ecg/fetchtaixinreports")
    Observable<FhRecordEntity> fetchRecords(//获取胎心记录列表
            @HeaderMap Map<String, String> headerMaps);

    /**
     * The body is a plain map serialized by the configured converter, whereas uploadRecord takes a
     * ready-made RequestBody.
     */
    @POST("cloudservice/ecg/removetaixinreport")
    Observable<LibBaseEntity> removeRecord(//移除胎心记录
                                          @HeaderMap Map<String, String> headerMaps,
                                          @Body Map<String, Object> map);

    @POST("cloudservice/ecg/uploadtaixinreport")
    Observable<LibBaseEntity> uploadRecord(//上传胎心记录及报告
                                          @HeaderMap Map<String, String> headerMaps,
                                          @Body RequestBody map);
}
