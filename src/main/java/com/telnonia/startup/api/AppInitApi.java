/*
 * Declares the Retrofit endpoints used at startup: a mobile login that posts a request body, plus
 * ECG-init and home-info fetches. Each call takes headers supplied by the caller and returns an
 * RxJava Observable, which sends nothing until it is subscribed. The paths are resolved against
 * the base URL of the Retrofit instance that creates the service.
 */
package com.telnonia.startup.api;

import com.telnonia.jjhostlibrary.entity.EcgInitEntity;
import com.telnonia.jjhostlibrary.entity.HomeEntity;
import com.telnonia.usercenter.entity.UcLoginEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import rx.Observable;

public interface AppInitApi {

    @POST("cloudbaby/access/loginbymobile")
    Observable<UcLoginEntity> loginByMobile(@HeaderMap Map<String, String> headers, @Body RequestBody body);
    @POST("cloudservice/access/ruikangecginfo")
    Observable<EcgInitEntity> fetchEcgInit(@HeaderMap Map<String, String> headers);
    @GET("cloudservice/home/fetchhomeinfonew")
    Observable<HomeEntity> fetchHomeInfo(@HeaderMap Map<String, String> headers);

}
