package com.cynenix.mirhythm.net.http.retrofit;

import com.cynenix.mirhythm.bean.EndEcgBean;
import com.cynenix.mirhythm.bean.StartEcgBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The host's ECG service: a measurement starts and ends under the token the host handed in.
 */
public interface EcgApi {
    @POST("ecg/startEcg")
    Call<StartEcgBean> startEcg(@Query("token") String token);

    @POST("ecg/endEcg")
    Call<EndEcgBean> endEcg(@Query("token") String token);
}
