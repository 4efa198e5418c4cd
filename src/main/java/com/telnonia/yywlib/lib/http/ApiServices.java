/*
 * Retrofit service interface that declares the app's HTTP endpoints. Each method returns an RxJava
 * Observable of Result wrapping the decoded response, and no request is sent until that Observable
 * is subscribed. Paths are relative to the Retrofit base URL, and many come from Constant so that
 * shared routes live in one place. Parameters travel as request bodies (@Body), as form fields
 * (@Field or @FieldMap with @FormUrlEncoded), as query strings, or as path segments filled into
 * {placeholders}. Several routes are declared more than once with different parameter or result
 * types.
 */
package com.telnonia.yywlib.lib.http;

import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.yywlib.lib.data.ActItemData;
import com.telnonia.yywlib.lib.data.BabyArchivesData;
import com.telnonia.yywlib.lib.data.BabyEntity;
import com.telnonia.yywlib.lib.data.BabyFetchEntity;
import com.telnonia.yywlib.lib.data.BabyGrowingDataBean;
import com.telnonia.yywlib.lib.data.BabyGrowingParam;
import com.telnonia.yywlib.lib.data.BabyStandardData;
import com.telnonia.yywlib.lib.data.BaoXianEntity;
import com.telnonia.yywlib.lib.data.BindBankCardParam;
import com.telnonia.yywlib.lib.data.CarerEntity;
import com.telnonia.yywlib.lib.data.CreateBabyEntity;
import com.telnonia.yywlib.lib.data.GuardianEntity;
import com.telnonia.yywlib.lib.data.HuoDongEntity;
import com.telnonia.yywlib.lib.data.HuoDongItemEntity;
import com.telnonia.yywlib.lib.data.InitBabyInfo;
import com.telnonia.yywlib.lib.data.LiesParam;
import com.telnonia.yywlib.lib.data.LoginParam;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.RuhuDescEntity;
import com.telnonia.yywlib.lib.data.RuhuDirectList;
import com.telnonia.yywlib.lib.data.RuhuRecordEntity;
import com.telnonia.yywlib.lib.data.SupportBankEntity;
import com.telnonia.yywlib.lib.data.TransItemData;
import com.telnonia.yywlib.lib.data.UploadRuhuEntity;
import com.telnonia.yywlib.lib.data.VerifyAmountParam;
import com.telnonia.yywlib.lib.data.WithdrawalEntity;
import com.telnonia.yywlib.lib.data.WithdrawalOutEntity;
import com.telnonia.yywlib.lib.data.WithdrawalRecordListData;
import com.telnonia.yywlib.lib.data.YYWHomeData;
import com.telnonia.yywlib.lib.data.YyForumEntity;
import com.telnonia.yywlib.lib.data.YyGroupEntity;
import com.telnonia.yywlib.lib.data.YyGuideMatterGroupedItem;
import com.telnonia.yywlib.lib.data.YyGuideMatterListEntity;
import com.telnonia.yywlib.lib.data.YyIncomeEntity;
import com.telnonia.yywlib.lib.data.YyIncomeTabEntity;
import com.telnonia.yywlib.lib.data.YyRuhuDateEntity;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;
import com.telnonia.yywlib.lib.data.YySearchEntity;
import com.telnonia.yywlib.lib.data.YywUserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiServices {

    /**
     * No leading slash, so Retrofit appends this path to the base URL's own path instead of
     * replacing it; the same holds for every relative route here.
     */
    @GET("cloudservice/user/fetchUserInfo")
    Observable<Result<UserDataEntity>> getUserInfo();

    @GET
    Observable<Result<String>> getYywToken(@Url String url);

    /**
     * Shares its route with both initBabyData overloads below; only the type the response is
     * decoded into differs, so each caller picks the shape it reads.
     */
    @POST(Constant.initbabydata)
    Observable<Result<InitBabyInfo>> initbabydata();

    /**
     * Posts with no parameters; the overload that follows sends userId as a form field to the same
     * route.
     */
    @POST(Constant.initbabydata)
    Observable<Result<BabyArchivesData>> initBabyData();


    @FormUrlEncoded
    @POST(Constant.initbabydata)
    Observable<Result<BabyArchivesData>> initBabyData(@Field("userId") String userId);

    //创建宝宝
    @POST(Constant.newbaby)
    Observable<Result<Object>> createBabyData(@Body CreateBabyEntity babyEntity);

    @POST(Constant.loadBabyGroup)
    @FormUrlEncoded
    Observable<Result<GuardianEntity>> loadBabyGroup(@FieldMap Map<String, String> map);


    /**
     * Same form-map rules as loadBabyGroup: every entry becomes one field, so the caller must
     * build the map with all required keys and no nulls.
     */
    @POST(Constant.pinlessInsertBaby)
    @FormUrlEncoded
    Observable<Result<Object>> pinlessInsertBaby(@FieldMap Map<String, String> map);

    /**
     * 登录
     */
    @POST(Constant.login)
    Observable<Result<YywUserInfo>> login(@Body LoginParam params);

    //育儿成长
    @GET(Constant.HOME_INFO)
    Observable<Result<YYWHomeData>> homeInfo();

    /**
     * 查询宝宝信息
     */
    @POST(Constant.GET_BABY_ARCHIVES)
    Observable<Result<BabyEntity>> getBabyArchives();

    /**
     * 更新宝宝信息
     */
    @POST(Constant.updatebaby)
    Observable<Result<Object>> updatebaby(@Path("babyId") String babyId, @Body BabyEntity data);

    /**
     * 查询宝宝生长信息
     */
    @POST(Constant.GET_BABY_GROWING_INFO)
    Observable<Result<List<BabyGrowingDataBean>>> getBabyGrowingInfo(@Path("babyId") String babyId);

    /**
     * 查询宝宝成长标准数据
     */
    @POST(Constant.GET_BABY_STANDARD)
    @FormUrlEncoded
    Observable<Result<BabyStandardData>> getBabyStandard(@Field("babyId") String babyId);

    /**
     * 添加宝宝成长信息
     */
    @POST(Constant.ADD_BABY_GROWING_INFO)
    Observable<Result<BabyGrowingDataBean>> addBabyGrowingInfo(@Body BabyGrowingParam data);

    /**
     * 删除单条成长信息
     */
    @POST("cloudbaby/baby/deletbabydata/{dataId}")
    Observable<Result<Object>> deleteBabyGrowingInfo(@Path("dataId") String dataId);

    /**
     * 更新单个宝宝成长数据
     */
    @POST("cloudbaby/baby/updatebabydata/{dataId}")
    Observable<Result<Object>> updateBabyGrowingInfo(@Path("dataId") String dataId, @Body BabyGrowingParam data);

    /**
     * 基础设置信息
     */
    @POST(Constant.fetchsettingdata)
    Observable<Result<BabyFetchEntity>> fetchsettingdata();


    //绑定宝宝
    @POST(Constant.updateLies)
    Observable<Result<Object>> updateLies(@Body LiesParam param);


    //添加看护人
    @POST(Constant.newguardian)
    Observable<Result<Object>> newguardian(@Body LiesParam param);


    //修改看护人
    @POST(Constant.modifyguardian)
    Observable<Result<Object>> modifyguardian(@Path("guardianId") String guardianId, @Body LiesParam param);

    //删除看护人
    @POST(Constant.deleteyguardian)
    Observable<Result<Object>> deleteyguardian(@Path("guardianId") String guardianId);

    // 获取看护人
    @POST("cloudbaby/guardians/fetchguardians")
    Observable<Result<List<CarerEntity>>> getCarerList();

    // 保存入户数据
    @POST("cloudbaby/guardians/saveDirect")
    Observable<Result<Object>> saveDirect(@Body UploadRuhuEntity param);

    // 获取入户任务列表
    @GET("cloudbaby/ruhu/category")
    Observable<Result<List<YyGuideMatterListEntity>>> getRuhuGuideMatter();

    /**
     * Both values are sent as query parameters; Retrofit leaves out any that is null rather than
     * sending an empty value.
     */
    @GET("cloudbaby/ruhu/tasksNew")
    Observable<Result<List<YyGuideMatterGroupedItem.ItemInfo>>> getRuhuGuideMatterByType(@Query("thContentType") String type, @Query("planId") String planId);

    // 添加入户任务
    @POST("cloudbaby/ruhu/addTaskToUser")
    Observable<Result<Object>> addRuhuGuideMatter(@Body RequestBody requestBody);

    /**
     * Takes a prebuilt RequestBody, so no converter runs: the caller fixes the content type and
     * encoding, and the bytes go out as given.
     */
    @POST("cloudbaby/ruhu/removeTaskFromUser")
    Observable<Result<Object>> deleteRuhuGuideMatter(@Body RequestBody requestBody);

    // 获取指导老师入户日期列表
    @GET("cloudbaby/visit/showDateList")
    Observable<Result<List<YyRuhuDateEntity>>> getRuhuDate();

    // 入户列表
    @POST("cloudbaby/visit/queryVisitList")
    Observable<Result<List<YyRuhuGuideEntity>>> getRuhuUserList(@Body RequestBody requestBody);

    // 搜索入户用户列表
    @POST("cloudbaby/visit/queryUserList")
    Observable<Result<List<YyRuhuGuideEntity>>> searchRuhuUserList(@Body RequestBody requestBody);

    // 获取常识关键词类型列表
    @POST("cloudbaby/commonknowledge/fetchkeywords")
    Observable<Result<List<String>>> getCommonKnowledge();

    // 获取常识详情
    @GET("cloudbaby/commonknowledge/fetchconsultdetail")
    Observable<Result<YyForumEntity>> getKnowledgeDetails(@Query("id") String id);

    //获取入户分组列表
    @GET("cloudbaby/visit/queryVisitGroupList")
    Observable<Result<List<YyGroupEntity>>> getDirectorGroupList();

    //获取母婴圈课程论坛
    @GET(Constant.fetchconsults)
    Observable<Result<List<YyForumEntity>>> getForumList(@QueryMap Map<String, String> map);

    @GET(Constant.fetchconsults)
    Observable<Result<List<ActItemData>>> fetchconsults(@QueryMap Map<String, String> map);

    //获取论坛搜索
    @FormUrlEncoded
    @POST("cloudbaby/commonknowledge/fetchknowledgebykeyword")
    Observable<Result<List<YySearchEntity>>> searchKnowledge(@Field("keyword") String keyword);

    //添加看护人/老师到用户群里
    @POST("cloudbaby/visit/addVisitUser")
    Observable<Result<LibBaseEntity>> addDirectorUser(@Body RequestBody requestBody);

    //删除指导老师的某个用户
    @POST("cloudbaby/visit/delVisitUser")
    Observable<Result<LibBaseEntity>> deleteRuhuUser(@Body RequestBody requestBody);

    //获取推广支持的银行列表
    @POST("cloudbaby/benefit/banks")
    Observable<Result<List<SupportBankEntity>>> getSupportBankList();

    /**
     * 绑定输入完成后进行绑定操作
     */
    @POST("cloudbaby/benefit/bindCard")
    Observable<Result<Object>> bindBankCardInfo(@Body BindBankCardParam data);

    //银行卡信息
    @POST("cloudbaby/benefit/fetchBankUser")
    Observable<Result<WithdrawalEntity>> getBankCardInfo();

    //解绑银行卡
    @POST("cloudbaby/benefit/unbindCard")
    Observable<Result<List<Object>>> unbindCard();

    //判断提现金额是否合理
    @POST("cloudbaby/benefit/checkValue")
    Observable<Result<List<Object>>> verifyAmount(@Body VerifyAmountParam data);

    //获取可提现银行卡信息
    @POST("cloudbaby/benefit/withdrawalBankUser")
    Observable<Result<WithdrawalOutEntity>> withdrawalBankUser();

    //提现记录分页查询
    @FormUrlEncoded
    @POST("cloudbaby/benefit/withdrawalRecordUser")
    Observable<Result<WithdrawalRecordListData>> withdrawalRecordUser(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //提现明细分页查询
    @FormUrlEncoded
    @POST("cloudbaby/benefit/fecthSettleTrades")
    Observable<Result<List<TransItemData>>> fecthSettleTrades(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    //保险产品接口
    @POST("cloudbaby/babyinsurance/list")
    Observable<Result<List<BaoXianEntity>>> getBxList();

    /**
     * id goes out as a single form field; a null id is skipped, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("cloudbaby/babyinsurance/fecthBabyInsurance")
    Observable<Result<BaoXianEntity>> getBxListById(@Field("id") String id);

    //活动产品接口
    @POST("cloudbaby/babyActivity/queryActivityList")
    Observable<Result<List<ActItemData>>> getHuoDongList(@Body RequestBody requestBody);

    /**
     * Overload of the body-taking getHuoDongList above: same Java name but a different route, a
     * form-encoded map as input and a different element type.
     */
    @FormUrlEncoded
    @POST("cloudbaby/babyinsurance/fetchconsultList")
    Observable<Result<List<HuoDongItemEntity>>> getHuoDongList(@FieldMap Map<String, String> map);


    /**
     * type goes out as a single form field; a null type is omitted rather than sent as an empty
     * string.
     */
    @FormUrlEncoded
    @POST("cloudbaby/babyinsurance/fetchActivity")
    Observable<Result<HuoDongEntity>> getHuoDongConfig(@Field("type") String type);

    /**
     * 支付完成后，通知后台成功通知
     *
     * @param ucId 获取的id值
     * @return 返回支付是否成功，或者提示信息
     */
    @FormUrlEncoded
    @POST("cloudbaby/order/callback")
    Observable<Result<Object>> payCallBack(@Field("ucId") String ucId);

    //入户列表接口
    @POST("cloudbaby/guardians/fetchDirectDetails")
    @FormUrlEncoded
    Observable<Result<RuhuDirectList>> fetchDirectDetails(@Field("mdate") String mdate, @Field("memberId") String memberId);

    //根据 用户的id，来分别显示
    @POST("cloudbaby/guardians/fetchContentTypeDirectDetails")
    @FormUrlEncoded
    Observable<Result<List<RuhuRecordEntity>>> fetchDirectDetails(@Field("memberId") String memberId);

    //查询每个入户类型具体的数据
    @POST("cloudbaby/guardians/householdDetails")
    @FormUrlEncoded
    Observable<Result<RuhuDescEntity>> householdDetails(@Field("memberId") String memberId, @Field("mdate") String mdate, @Field("visitId") String visitId);

    //获取活动论坛活动列表
    @FormUrlEncoded
    @POST(Constant.fetchactives)
    Observable<Result<List<ActItemData>>> fetchactives(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    //获取收益列表
    @POST("cloudbaby/myTradeProfit/queryProfitPage")
    Observable<Result<List<YyIncomeEntity>>> getIncomeList(@Body RequestBody requestBody);

    //获取收益列表tab
    @POST("cloudbaby/myTradeProfit/findMyProfit")
    Observable<Result<YyIncomeTabEntity>> getIncomeTabList();
}
