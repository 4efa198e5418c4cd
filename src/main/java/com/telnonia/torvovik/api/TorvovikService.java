/*
 * Declares the Retrofit endpoints in two styles. Methods taking an @Url get their address at call
 * time and return a Call of TorvovikResult, whose data string is parsed later via getEntity. The
 * fixed cloudservice/ecg paths return Rx Observables of the card entities and take their headers
 * from a map.
 */
package com.telnonia.torvovik.api;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.torvovik.entity.TorvovikAccountEntity;
import com.telnonia.torvovik.entity.TorvovikHistoryListEntity;
import com.telnonia.torvovik.entity.TorvovikResult;
import com.telnonia.torvovik.entity.Config;
import com.telnonia.torvovik.entity.LoginResult;
import com.telnonia.torvovik.entity.UploadResult;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface TorvovikService {

    /**
     * Each params entry becomes a query-string pair on the given URL.
     */
    @GET
    Call<TorvovikResult<Config>> fetchConfig(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The RequestBody is sent unchanged. The reply's data string is parsed into an UploadResult
     * through getEntity.
     */
    @POST
    Call<TorvovikResult<UploadResult>> uploadFileToUrl(@Url String url, @Body RequestBody file);

    @POST("cloudservice/ecg/fetchcardecgaccount")
    Observable<TorvovikAccountEntity> fetchCardEcgAccount(@HeaderMap Map<String, String> header);

    /**
     * A POST whose only argument besides the headers travels in the query string as account.
     */
    @POST("cloudservice/ecg/registecardaccount")
    Observable<BaseEntity> registerCardAccount(@HeaderMap Map<String, String> header, @Query("account") String account);

    @POST("cloudservice/ecg/uploadcardecgreport")
    Observable<LibBaseEntity> uploadCardEcgReport(@HeaderMap Map<String, String> header, @Body RequestBody report);

    /**
     * The params map is serialized as the JSON body by the Gson converter when the service is
     * built through TorvovikClient.
     */
    @POST
    Call<TorvovikResult<LoginResult>> login(@Url String url, @Body Map<String, String> params);

    @POST("cloudservice/ecg/fetchcardhisecgreport")
    Observable<TorvovikHistoryListEntity> fetchCardHistoryReports(@HeaderMap Map<String, String> header);

    /**
     * Returns an untyped TorvovikResult, so callers choose the entity class when they call
     * getEntity.
     */
    @POST
    Call<TorvovikResult> postRequest(@Url String url, @Body Map<String, String> body);
}
