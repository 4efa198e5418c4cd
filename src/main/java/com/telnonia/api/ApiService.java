/*
 * Declares five cloudservice endpoints for Retrofit, each returning an RxJava Observable of the
 * parsed entity. Paths are relative to ApiConfig's base URL, which Retrofit requires to end in
 * "/". Four calls take a header map from buildHeaders; getVersion takes none.
 */
package com.telnonia.api;

import com.telnonia.baselib.entity.BsArchivesResponse;
import com.telnonia.baselib.entity.BsEcgCodeEntity;
import com.telnonia.baselib.entity.BsVersionEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserInfo;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    /**
     * Sent without custom headers, so it needs no login token.
     */
    @GET("cloudservice/version/fetch/android")
    Observable<BsVersionEntity> getVersion();

    @GET("cloudservice/user/fetchUserInfo")
    Observable<UserInfo> getUserInfo(@HeaderMap Map<String, String> headers);

    /**
     * A POST whose parameters travel in the query string, with no request body.
     */
    @POST("cloudservice/ecg/addecginfo")
    Observable<LibBaseEntity> addEcgInfo(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> map);

    @GET("cloudservice/ecg/fetchecginfo")
    Observable<BsEcgCodeEntity> getEcgInfo(@HeaderMap Map<String, String> headers);

    /**
     * A POST that sends only headers and no body.
     */
    @POST("cloudservice/user/fetcharchive")
    Observable<BsArchivesResponse> getArchives(@HeaderMap Map<String, String> headers);

}
