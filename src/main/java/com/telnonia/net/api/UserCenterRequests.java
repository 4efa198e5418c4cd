/*
 * Wraps each UserCenterApi call in a method that prepares the request data, starts the call and
 * hands the outcome to the caller's Subscriber. Every method follows the same chain: get a
 * UserCenterApi implementation from ApiClient, call it (passing ApiClient.buildHeaders() where the
 * endpoint takes headers), compose the caller's bindToLifecycle() so the request is tied to that
 * screen, compose applySchedulers() to move threads, then subscribe. Depending on the endpoint, a
 * map argument becomes a JSON RequestBody, a query or form map, or a body built by
 * stringMapToBody. The shared singleton holds only the scheduler transformer, which keeps no
 * per-request state. The methods return nothing, so results and errors reach the caller only
 * through the Subscriber.
 */
package com.telnonia.net.api;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.activity.BaseView2;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.LibBaseEntityV1;
import com.telnonia.baselib.entity.UserInfo;
import com.telnonia.baselib.utils.JsonUtils2;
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
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用户中心接口请求
 */
public class UserCenterRequests {
    //单例
    private static UserCenterRequests instance;

    //线程转换
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        // The transformer is declared raw, so the upstream arrives as Object and is cast back to
        // Observable; this works for any element type because only threading changes, not the
        // items.
        @Override
        public Object call(Object observable) {
            // subscribeOn(newThread) runs the HTTP call on a freshly created thread for each
            // subscription. observeOn(mainThread) delivers onNext, onError and onCompleted on the
            // Android main thread, so subscribers may update views; without it the callbacks would
            // arrive on the worker thread.
            return ((Observable) observable).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * The suppression covers the unchecked cast of the shared raw transformer, which holds because
     * it returns an Observable of the same elements it received.
     */
    @SuppressWarnings({"unchecked"})
    private <T> Observable.Transformer<T, T> applySchedulers() {
        // Hands out the same transformer object for every T instead of allocating one per request.
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /***
     * 获取单例
     ***/
    public static UserCenterRequests getInstance() {
        // This unlocked check lets every call after the first return without taking the class
        // lock.
        if (instance == null) {
            synchronized (UserCenterRequests.class) {
                // Rechecks inside the lock, so a thread that waited while another thread created
                // the instance finds it set and does not build a second one.
                if (instance == null) {
                    instance = new UserCenterRequests();
                }
            }
        }
        return instance;
    }

    /**获取Android当前版本*/
    public void fetchVersion(BaseView2 baseView, Subscriber<UcVersionEntity> subscriber){
        // The version endpoint takes no header map, so nothing from buildHeaders is attached to
        // this GET.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchAndroidVersion()
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends the registration map as a JSON body without buildHeaders headers; a map holding k to v
     * is sent as the text {"k":"v"}.
     */
    public void registerUser(Map<String,Object> map,BaseView2 baseView, Subscriber<BaseEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        // Typing the body with ApiClient.JSON_MEDIA_TYPE sets a Content-Type that matches the JSON
        // text built just above.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .registerUser(RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson))
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**选择机构,参数通过查询参数传给后台*/
    public void choiceOrg(Map<String,String> map,BaseActivity activity,Subscriber<UcOrganEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // The map itself goes to the API, so its entries travel as URL query parameters on the
        // POST: a map of a to 1 gives choiceOrg?a=1. Retrofit throws if the map holds a null key
        // or value.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .choiceOrg(ApiClient.buildHeaders(),map)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**提交反馈,数据通过POST方式传给后台*/
    public void createFeedback(Map<String,String> map,BaseActivity activity,Subscriber<LibBaseEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // The feedback map travels as a JSON body together with the buildHeaders headers, and the
        // request is bound to the given BaseActivity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .createFeedback(ApiClient.buildHeaders(),body)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**用户身体数据问卷提交,数据通过POST方式传给后台*/
    public void uploadQuestionBody(Map<String,String> map,BaseActivity activity,Subscriber<LibBaseEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // Same JSON-body pattern as createFeedback; the server's answer arrives as a
        // LibBaseEntity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .uploadQuestionBody(ApiClient.buildHeaders(),body)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**修改用户信息,数据通过POST方式传给后台*/
    public void updateUserInfo(Map<String,String> map,BaseActivity activity,Subscriber<LibBaseEntity> subscriber){
        // Here the body comes from ApiClient.stringMapToBody rather than JsonUtils2 plus
        // JSON_MEDIA_TYPE, so its encoding is whatever that helper produces.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .updateUserInfo(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(map))
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**密码登录,数据通过POST方式传给后台*/
    public void loginByPassword(String username, String password,BaseView2 baseView, Subscriber<UcLoginEntity> subscriber) {
        // A fresh map for each call, so no field carries over from an earlier login.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        // The credentials go out as URL-encoded form fields through the loginByCode declaration:
        // username u and password p give the body username=u&password=p. No buildHeaders headers
        // are sent.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .loginByCode(map)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**验证码登录,数据通过POST方式传给后台*/
    public void loginByCodeV2(Map<String,Object> map, BaseView2 baseView, Subscriber<UcLoginEntity> subscriber) {
        // The caller's map is passed through unchanged as form fields to the same path that
        // loginByCode uses.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .loginByCodeV2(map)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**创建交易订单*/
    public void createCollection(Map<String,String> map, BaseActivity activity, Subscriber<LibBaseEntityV1<String>> subscriber) {
        // Because the response type is LibBaseEntityV1<String>, the payload is parsed as a plain
        // string. This call posts under cloudbaby/, not cloudservice/.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .createCollection(ApiClient.buildHeaders(),ApiClient.getInstance().stringMapToBody(map))
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**获取健康服务链接*/
    public void fetchHealthLink(BaseActivity activity, Subscriber<UcHealthLinkEntity> subscriber){
        // The fixed text "android" fills the {mobileOs} placeholder, giving the path
        // cloudservice/healthservice/fetchhealthlink/android.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchHealthLink(ApiClient.buildHeaders(),"android")
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**服务订单查询*/
    public void fetchPayedItems(BaseActivity activity, Subscriber<UcServiceOrderList> subscriber){
        // Sends no body or parameters; only the buildHeaders map goes with this POST.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchPayedItems(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**重新评估*/
    public void redoQuestion(BaseActivity activity, Subscriber<UcReasssessEntity> subscriber){
        // Also a header-only POST; the response is parsed as UcReasssessEntity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .redoQuestion(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**登录验证码短信接口，数据通过表单方式传给后台*/
    public void loginSms(Map<String,Object> map, BaseView2 baseView, Subscriber<UcVerificationCodeEntity> subscriber) {
        // The map is form-encoded exactly as for loginByCodeV2, and no buildHeaders headers are
        // attached.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .loginSms(map)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**获取用户信息*/
    public void fetchUserInfo(BaseView2 baseView, Subscriber<UserInfo> subscriber){
        // A GET carrying only the headers; the result is parsed into the shared UserInfo entity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchUserInfo(ApiClient.buildHeaders())
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**注册验证码短信接口，数据通过表单方式传给后台*/
    public void registerSms(Map<String,Object> map, BaseView2 baseView, Subscriber<UcVerificationCodeEntity> subscriber) {
        // Same form-field pattern as loginSms, sent to the register SMS path.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .registerSms(map)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**检查用户是否存在,数据通过POST方式传给后台*/
    public void checkUser(String name,BaseView2 baseView, Subscriber<LibBaseEntity> subscriber){
        // Wraps the single name in a map so that it serializes as a one-field JSON object.
        Map<String,String> map = new HashMap<>();
        map.put("name",name);
        // checkUser("demo") produces the body {"name":"demo"}.
        String userJson = JsonUtils2.toJson(map);
        // Like registration, this check is sent without buildHeaders headers.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .checkUser(RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson))
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**中医症候问卷提交,数据通过POST方式传给后台*/
    public void uploadCnQuestions(Map<String,String> map, BaseLazyLoadFragment2 baseView, Subscriber<LibBaseEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // The lifecycle binding comes from a BaseLazyLoadFragment2 here, so the request follows
        // that fragment instead of an activity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .uploadCnQuestions(ApiClient.buildHeaders(),body)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**获取中医症候问卷,数据通过POST方式传给后台*/
    public void fetchCnQuestions(Map<String,String> map,BaseLazyLoadFragment2 baseView, Subscriber<UcTCMQuestionEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // Even though this call fetches data, the criteria are posted as a JSON body built from
        // the map.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchCnQuestions(ApiClient.buildHeaders(),body)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**提交用户的基础问卷, 参数通过查询参数传给后台*/
    public void submitQuestion(Map<String,String> map, BaseLazyLoadFragment2 baseView, Subscriber<LibBaseEntity> subscriber) {
        String json = JsonUtils2.toJson(map);
        RequestBody requestBody = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, json);
        // The map is handed over as a query map, so each entry is appended to the URL of the POST.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .submitQuestion(ApiClient.buildHeaders(),map)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**加载基础问卷, 数据通过GET方式传给后台*/
    public void queryQuestion(int type, BaseLazyLoadFragment2 baseView, Subscriber<UcQuestionEntity> subscriber) {
        // The int fills the {type} placeholder: type 2 calls
        // cloudservice/questions/question/query/2.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .queryQuestion(ApiClient.buildHeaders(),type)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**打分接口,参数通过查询参数传给后台*/
    public void fetchSmallReport(Map<String,String> map,BaseActivity activity, Subscriber<UcHealthAssessResultEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // The entries become URL query parameters, as in choiceOrg.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchSmallReport(ApiClient.buildHeaders(),map)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends familyUserName as the familyUserName query parameter; when it is null, Retrofit leaves
     * the parameter out of the URL.
     */
    public void fetchNewAssessReport(String familyUserName,BaseView2 baseView, Subscriber<UcHealthReportEntity> subscriber){
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchNewAssessReport(ApiClient.buildHeaders(),familyUserName)
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**获取地址列表,数据通过GET方式传给后台*/
    public void fetchAddressList(BaseActivity activity, Subscriber<UcAddressEntity> subscriber){
        // A GET carrying only the headers; the address list comes back inside UcAddressEntity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchAddressList(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**家族病史*/
    public void fetchFamilyDisease(BaseActivity activity, Subscriber<UcFamilyHistoryRespond> subscriber){
        // A header-only GET; the family history is parsed as UcFamilyHistoryRespond.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchFamilyDisease(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**疾病史*/
    public void fetchDisease(BaseActivity activity, Subscriber<UcDiseaseHistoryRespond> subscriber){
        // The same header-only GET pattern, sent to the disease path.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchDisease(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**创建地址,数据通过POST方式传给后台*/
    public void createAddress(Map<String,String> map,BaseActivity activity, Subscriber<LibBaseEntity> subscriber){
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        // The new address map is sent as a JSON body with the buildHeaders headers.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .createAddress(ApiClient.buildHeaders(),body)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**获取加入服务的用户,数据通过POST方式传给后台*/
    public void fetchJoinUsers(String serviceId, BaseActivity activity, Subscriber<UcChufangUsersEntity> subscriber){
        // serviceId travels as a query parameter, e.g. id s1 gives fetchjoinusers?serviceId=s1.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchJoinUsers(ApiClient.buildHeaders(),serviceId)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**修改地址,数据通过POST方式传给后台*/
    public void renovateAddress(UcAddressEntity.DataBean data,BaseActivity activity, Subscriber<LibBaseEntity> subscriber){
        // Serializes the whole UcAddressEntity.DataBean object, not a map, so the body holds
        // whatever fields JsonUtils2 writes for that bean.
        String userJson = JsonUtils2.toJson(data);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        ApiClient.getInstance().createService(UserCenterApi.class)
                .renovateAddress(ApiClient.buildHeaders(),body)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**获取支付评估信息*/
    public void fetchSlowInfo(BaseActivity activity, Subscriber<LibBaseEntityV1<UcPaymentAssessEntity>> subscriber){
        // A header-only POST whose payload is parsed as UcPaymentAssessEntity inside
        // LibBaseEntityV1.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchSlowInfo(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**删除地址,数据通过DELETE方式传给后台*/
    public void removeAddress(String id,BaseActivity activity, Subscriber<LibBaseEntity> subscriber){
        // Issues an HTTP DELETE with the id placed in the path: id 42 calls
        // cloudservice/address/remove/42, and Retrofit URL-encodes the value.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .removeAddress(ApiClient.buildHeaders(),id)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**代金券变订单,数据通过POST方式传给后台*/
    public void useFavourCodeBuy(Map<String,String> map,BaseActivity activity, Subscriber<LibBaseEntity> subscriber){
        // Like updateUserInfo, the body is built by stringMapToBody.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .useFavourCodeBuy(ApiClient.buildHeaders(),ApiClient.getInstance().stringMapToBody(map))
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**加载基础问卷,数据通过POST方式传给后台*/
    public void loadQuestion(RxAppCompatActivity activity, Subscriber<UcQuestionLoadEntity> subscriber){
        // Takes an RxAppCompatActivity, whose RxLifecycle bindToLifecycle ends the stream at the
        // lifecycle event opposite to the one it was subscribed in, for example at onDestroy when
        // subscribed during onCreate.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .loadQuestion(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**完善档案,数据通过POST方式传给后台*/
    public void improveArchiveWithActivity(Map<String, Object> map, RxAppCompatActivity activity, Subscriber<LibBaseEntity> subscriber){
        // The map holds Object values, so numbers, booleans or nested maps keep their own JSON
        // types in the body.
        String userJson = JsonUtils2.toJson(map);
        RequestBody body = RequestBody.create(ApiClient.JSON_MEDIA_TYPE, userJson);
        ApiClient.getInstance().createService(UserCenterApi.class)
                .improveArchive(ApiClient.buildHeaders(),body)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /*获取健 康 计 划*/
    public void fetchPlanReport(BaseView2 baseView, Subscriber<UcHealthPlanEntity> subscriber){
        // A header-only POST bound to a BaseView2; the plan arrives as UcHealthPlanEntity.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .fetchPlanReport(ApiClient.buildHeaders())
                .compose(baseView.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**确认支付,数据通过POST方式传给后台*/
    public void confirmPay(BaseActivity activity, String serviceId, Subscriber<UcOrderEntity> subscriber){
        // serviceId fills the {serviceId} placeholder, so s1 posts to
        // cloudservice/servicepackagenew/confirmpay/s1.
        ApiClient.getInstance().createService(UserCenterApi.class)
                .confirmPay(ApiClient.buildHeaders(),serviceId)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

}
