/*
 * Declares the Retrofit contract for the user-center backend: each method maps one HTTP call to a
 * relative path and returns an RxJava 1 Observable that emits the parsed response entity. The
 * parameter annotations decide where data goes. @HeaderMap adds per-call headers, @Body sends a
 * prebuilt RequestBody, @Query and @QueryMap append to the URL, @Path fills a placeholder, and
 * @FieldMap with @FormUrlEncoded sends form fields. The registration, login, SMS, user-check and
 * version calls take no header map. Every other call expects the caller's headers. Retrofit sends
 * nothing until the returned Observable is subscribed, which UserCenterRequests does. All paths
 * sit under cloudservice/ except createCollection, which sits under cloudbaby/.
 */
package com.telnonia.net.api;

import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.LibBaseEntityV1;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.usercenter.entity.UcAddressEntity;
import com.telnonia.usercenter.entity.UcChufangUsersEntity;
import com.telnonia.usercenter.entity.UcDiseaseHistoryRespond;
import com.telnonia.usercenter.entity.UcFamilyHistoryRespond;
import com.telnonia.usercenter.entity.UcHealthAssessResultEntity;
import com.telnonia.usercenter.entity.UcHealthLinkEntity;
import com.telnonia.usercenter.entity.UcHealthPlanEntity;
import com.telnonia.usercenter.entity.UcHealthReportEntity;
import com.telnonia.usercenter.entity.UcLoginEntity;
import com.telnonia.usercenter.entity.UcOrderEntity;
import com.telnonia.usercenter.entity.UcOrganEntity;
import com.telnonia.usercenter.entity.UcPaymentAssessEntity;
import com.telnonia.usercenter.entity.UcQuestionEntity;
import com.telnonia.usercenter.entity.UcQuestionLoadEntity;
import com.telnonia.usercenter.entity.UcServiceOrderList;
import com.telnonia.usercenter.entity.UcTCMQuestionEntity;
import com.telnonia.usercenter.entity.UcVerificationCodeEntity;
import com.telnonia.usercenter.entity.UcVersionEntity;
import com.telnonia.usercenter.entity.event.UcReasssessEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 *  用户中心接口服务
 */
public interface UserCenterApi {
    /**选择机构,参数通过查询参数传给后台*/
    @POST("cloudservice/access/choiceOrg")
    Observable<UcOrganEntity> choiceOrg(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> requestBody);

    /**确认支付,数据通过POST方式传给后台*/
    @POST("cloudservice/servicepackagenew/confirmpay/{serviceId}")
    Observable<UcOrderEntity> confirmPay(@HeaderMap Map<String, String> headerMap, @Path("serviceId") String serviceId);
    /**提交反馈,数据通过POST方式传给后台*/
    @POST("cloudservice/feedback/create")
    Observable<LibBaseEntity> createFeedback(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);
    /**检查用户是否存在,数据通过POST方式传给后台*/
    @POST("cloudservice/user/checkuser")
    Observable<LibBaseEntity> checkUser(@Body RequestBody requestBody);
    /**获取用户信息*/
    @GET("cloudservice/user/fetchUserInfo")
    Observable<UserInfo> fetchUserInfo(@HeaderMap Map<String, String> headerMap);
    /**加载基础问卷,数据通过POST方式传给后台*/
    @POST("cloudservice/questions/question/load")
    Observable<UcQuestionLoadEntity> loadQuestion(@HeaderMap Map<String, String> headerMap);

    /**提交用户的基础问卷,参数通过查询参数传给后台*/
    @POST("cloudservice/questions/question/submit")
    Observable<LibBaseEntity> submitQuestion(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> requestBody);

    /**加载基础问卷,数据通过GET方式传给后台*/
    @GET("cloudservice/questions/question/query/{type}")
    Observable<UcQuestionEntity> queryQuestion(@HeaderMap Map<String, String> headerMap, @Path("type") int type);

    /**验证码登录,数据通过POST方式传给后台*/
    @FormUrlEncoded
    @POST("cloudservice/access/loginByCode")
    Observable<UcLoginEntity> loginByCode(@FieldMap Map<String, Object> map);

    /**
     * Posts to the same loginByCode path as the method above and parses the same UcLoginEntity,
     * sending each map entry as a URL-encoded form field, so a map of a=1 and b=2 becomes the body
     * a=1&b=2; Retrofit turns each value into text with its string converter and rejects null keys
     * or values.
     */
    @FormUrlEncoded
    @POST("cloudservice/access/loginByCode")
    Observable<UcLoginEntity> loginByCodeV2(@FieldMap Map<String, Object> map);

    /**中医症候问卷提交,数据通过POST方式传给后台*/
    @POST("cloudservice/healthdata/uploadcnquestions")
    Observable<LibBaseEntity> uploadCnQuestions(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**用户身体数据问卷提交,数据通过POST方式传给后台*/
    @POST("cloudservice/questions/bodyUoload")
    Observable<LibBaseEntity> uploadQuestionBody(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**注册用户,数据通过POST方式传给后台*/
    @POST("cloudservice/user/registerUser")
    Observable<BaseEntity> registerUser(@Body RequestBody requestBody);

    /**完善档案,数据通过POST方式传给后台*/
    @POST("cloudservice/user/improvearchive")
    Observable<LibBaseEntity> improveArchive(@HeaderMap Map<String, String> headerMap, @Body RequestBody requestBody);

    /**修改用户信息,数据通过POST方式传给后台*/
    @POST("cloudservice/user/updateuserinfo")
    Observable<LibBaseEntity> updateUserInfo(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**获取Android当前版本*/
    @GET("cloudservice/version/fetch/android")
    Observable<UcVersionEntity> fetchAndroidVersion();

    /*获取健 康 报 告*/
    @POST("cloudservice/report/fetchNewAssessReport")
    Observable<UcHealthReportEntity> fetchNewAssessReport(@HeaderMap Map<String, String> headerMap,@Query("familyUserName")String familyUserName);

    /*获取健 康 计 划*/
    @POST("cloudservice/report/planHealthServiceReport")
    Observable<UcHealthPlanEntity> fetchPlanReport(@HeaderMap Map<String, String> headerMap);

    /**登录验证码短信接口，数据通过表单方式传给后台*/
    @FormUrlEncoded
    @POST("cloudservice/smsShortMessage/loginSms")
    Observable<UcVerificationCodeEntity> loginSms(@FieldMap Map<String, Object> map);

    /**注册验证码短信接口，数据通过表单方式传给后台*/
    @FormUrlEncoded
    @POST("cloudservice/smsShortMessage/registerSms")
    Observable<UcVerificationCodeEntity> registerSms(@FieldMap Map<String, Object> map);

    /**获取中医症候问卷,数据通过POST方式传给后台*/
    @POST("cloudservice/healthdata/fetchcnquestions")
    Observable<UcTCMQuestionEntity> fetchCnQuestions(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**打分接口,参数通过查询参数传给后台*/
    @POST("cloudservice/questions/fetchsmallreport")
    Observable<UcHealthAssessResultEntity> fetchSmallReport(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> params);

    /**获取加入服务的用户,数据通过POST方式传给后台*/
    @POST("cloudservice/servicepackagenew/fetchjoinusers")
    Observable<UcChufangUsersEntity> fetchJoinUsers(@HeaderMap Map<String, String> headerMap, @Query("serviceId") String serviceId);

    /**获取地址列表,数据通过GET方式传给后台*/
    @GET("cloudservice/address/list")
    Observable<UcAddressEntity> fetchAddressList(@HeaderMap Map<String, String> headerMap);

    /**创建地址,数据通过POST方式传给后台*/
    @POST("cloudservice/address/create")
    Observable<LibBaseEntity> createAddress(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**修改地址,数据通过POST方式传给后台*/
    @POST("cloudservice/address/renovate")
    Observable<LibBaseEntity> renovateAddress(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**获取支付评估信息**/
    @POST("cloudservice/tradeOrder/fetchslowinfo")
    Observable<LibBaseEntityV1<UcPaymentAssessEntity>> fetchSlowInfo(@HeaderMap Map<String, String> headerMap);

    /**删除地址,数据通过DELETE方式传给后台*/
    @DELETE("cloudservice/address/remove/{id}")
    Observable<LibBaseEntity> removeAddress(@HeaderMap Map<String, String> headerMap, @Path("id") String id);

    /**代金券变订单,数据通过POST方式传给后台*/
    @POST("cloudservice/tradeOrder/usefavourcodebuy")
    Observable<LibBaseEntity> useFavourCodeBuy(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /**获取健康服务链接*/
    @POST("cloudservice/healthservice/fetchhealthlink/{mobileOs}")
    Observable<UcHealthLinkEntity> fetchHealthLink(@HeaderMap Map<String, String> headerMap, @Path("mobileOs") String mobileOs);

    /**服务订单查询*/
    @POST("cloudservice/serviceItems/fetchpayeditemsbyuser")
    Observable<UcServiceOrderList> fetchPayedItems(@HeaderMap Map<String, String> headerMap);

    /**重新评估*/
    @POST("cloudservice/questions/question/redo")
    Observable<UcReasssessEntity> redoQuestion(@HeaderMap Map<String, String> headerMap);

    /**创建交易订单*/
    @POST("cloudbaby/tradeOrder/coll/create")
    Observable<LibBaseEntityV1<String>> createCollection(@HeaderMap Map<String, String> headerMap, @Body RequestBody body);

    /*疾病史*/
    @GET("cloudservice/disease/fetchdisease")
    Observable<UcDiseaseHistoryRespond> fetchDisease(@HeaderMap Map<String, String> headerMap);

    /*家族病史*/
    @GET("cloudservice/disease/fetchfamilydisease")
    Observable<UcFamilyHistoryRespond> fetchFamilyDisease(@HeaderMap Map<String, String> headerMap);
}
