/*
 * Declares the app server's HTTP endpoints as one Retrofit interface. Retrofit turns each method
 * into a request, resolves its path against the base URL given when the proxy is built, and
 * converts the JSON reply into the named model type with Gson. Most calls return an RxJava
 * Observable; a few return a Single, which emits one value or fails. Apart from login, which sends
 * a form body, every parameter travels in the URL as a query or path part, even on POST. The same
 * interface is also built against the certificate and payment base URLs.
 */
package com.velbelix.gjyunyingw.net;

import com.velbelix.gjyunyingw.model.AllQABean;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.AssessListBean;
import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BaseObject;
import com.velbelix.gjyunyingw.model.BindRecordBean;
import com.velbelix.gjyunyingw.model.BindUserBean;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.CertificateBean;
import com.velbelix.gjyunyingw.model.ChildBeanList;
import com.velbelix.gjyunyingw.model.CommentBean;
import com.velbelix.gjyunyingw.model.ConditionBean;
import com.velbelix.gjyunyingw.model.CreateGroupsBean;
import com.velbelix.gjyunyingw.model.EvaluateListBean;
import com.velbelix.gjyunyingw.model.GroupsInfoBean;
import com.velbelix.gjyunyingw.model.HomeBean;
import com.velbelix.gjyunyingw.model.InterestBean;
import com.velbelix.gjyunyingw.model.JoinGroupsBean;
import com.velbelix.gjyunyingw.model.KeeperDetailsBean;
import com.velbelix.gjyunyingw.model.KeepersBean;
import com.velbelix.gjyunyingw.model.LetterBean;
import com.velbelix.gjyunyingw.model.ManageGroupsBean;
import com.velbelix.gjyunyingw.model.MyTopicBean;
import com.velbelix.gjyunyingw.model.OrderDetailsBean;
import com.velbelix.gjyunyingw.model.OrderListBean;
import com.velbelix.gjyunyingw.model.QABean;
import com.velbelix.gjyunyingw.model.ReplyListBean;
import com.velbelix.gjyunyingw.model.SearchBean;
import com.velbelix.gjyunyingw.model.TopicsBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.model.UserChidrenList;
import com.velbelix.gjyunyingw.model.VODListBean;
import com.velbelix.gjyunyingw.model.VODRecBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;
import com.mellaza.gjyyw.greenpath.GreenCompanyResponse;
import com.mellaza.gjyyw.home.BannerItem;
import com.mellaza.gjyyw.home.ExpertBean;
import com.mellaza.gjyyw.wyh.CommitteeListResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds no state: each method call on the proxy prepares a fresh request, and nothing goes over
 * the network until the returned Observable or Single is subscribed.
 */
public interface ApiService {

    /**
     * The id fills {id} in the path and currentPage is appended as a query value, e.g. id 5 and
     * page 2 give app/article/5?currentPage=2 relative to the base URL.
     */
    @GET("app/article/{id}")
    Observable<BaseObject<ArticlesBean>> getArticlesData(
            @Path("id") long id,
            @Query("currentPage") int currentPage);

    /**
     * The leading slash makes Retrofit resolve this from the host root and drop any path in the
     * base URL; the default base URL has no path, so the result matches the relative form.
     */
    @GET("/app/dsj/query")
    Observable<BaseObject<ArticlesBean>> getDsjList(
            @Query("currentPage") int currentPage);

    /**
     * Although this is a POST, title and currentPage go in the query string and the body is empty;
     * a null title is left out of the URL rather than sent as text.
     */
    @POST("app/suggest/suggestList")
    Observable<AllQABean> getSuggestData(
            @Query("title") String title,
            @Query("currentPage") int currentPage);


    /**
     * Gson reads the reply's top level straight into QABean, with no BaseEntity or BaseObject
     * wrapper around it.
     */
    @POST("app/suggest/questionAndAnswer")
    Observable<QABean> getQAData(
            @Query("userId") long userId,
            @Query("currentPage") int currentPage,
            @Query("qaa") String qaa);


    /**
     * The user key here is spelled userid in lower case, unlike the userId used by most other
     * calls, and Retrofit sends each key exactly as it is written in the annotation.
     */
    @POST("app/suggest/add")
    Observable<BaseEntity<String>> submitQData(
            @Query("userid") long userid,
            @Query("title") String title,
            @Query("content") String content,
            @Query("type") long type,
            @Query("sugTag") int sugTag);

    /**
     * A path id is combined with query values; the page key is currentpage in lower case, unlike
     * the currentPage used elsewhere.
     */
    @POST("app/suggestInfor/{id}")
    Observable<ReplyListBean> getAListData(
            @Path("id") long id,
            @Query("userId") long userId,
            @Query("currentpage") int currentPage);


    /**
     * Returns a raw BaseEntity with no type argument, so Gson reads any generic payload field as
     * plain maps, lists or primitives.
     */
    @POST("app/comment/createComment")
    Observable<BaseEntity> submitComment(
            @Query("topicId") long topicId,
            @Query("userId") long userId,
            @Query("commentContent") String commentContent);

    /**
     * Sends only the two ids as query values; the reply is read into an untyped BaseEntity, as
     * with the other like, join and exit calls.
     */
    @POST("app/topic/goToTopicPraise")
    Observable<BaseEntity> praiseTopic(
            @Query("topicId") long topicId,
            @Query("userId") long userId);

    /**
     * Retrofit URL-encodes each query value, so spaces and non-ASCII characters in content survive
     * being placed in the URL.
     */
    @POST("app/reply/add")
    Observable<BaseEntity> submitAData(
            @Query("parentId") long parentId,
            @Query("content") String content,
            @Query("suggestId") long suggestId,
            @Query("userId") long userId);


    /**
     * Sends only the page number, passed through as given, so the caller decides whether counting
     * starts at 0 or 1.
     */
    @POST("app/getAllTopic/recommend")
    Observable<TopicsBean> getTopics(@Query("currentPage") int currentPage);


    /**
     * Looks up a single keeper, whose id is sent as a query value rather than as part of the path.
     */
    @POST("app/keeper/detail")
    Observable<KeeperDetailsBean> getDetailsData(@Query("keeperId") long keeperId);

    /**
     * Takes the comment id alone, with no user id, unlike praiseTopic.
     */
    @POST("app/comment/commentPraise")
    Observable<BaseEntity> praiseComment(@Query("commentId") long commentId);

    /**
     * topicId fills the path while userId and currentPage go in the query string.
     */
    @POST("app/topic/commentPaging/{topicId}")
    Observable<CommentBean> getCommentData(
            @Path("topicId") long topicId,
            @Query("userId") long userId,
            @Query("currentPage") int currentPage);

    /**
     * Takes no parameters, so every call requests the same URL.
     */
    @POST("app/keeper/keeperIndexSel")
    Observable<ConditionBean> getConditionData();

    /**
     * Both query values are Strings here, so the caller formats the page number itself; a null
     * value for either is dropped from the URL.
     */
    @POST("app/evaluate/getUserList/{keeperId}")
    Observable<EvaluateListBean> getEvaluationData(
            @Path("keeperId") long keeperId,
            @Query("parise_level") String parise_level,
            @Query("currentPage") String currentPage);

    /**
     * Filters groups by typeId and pages the results with currentPage, both sent as query values.
     */
    @POST("app/group/list")
    Observable<InterestBean> getGroups(
            @Query("typeId") int typeId,
            @Query("currentPage") int currentPage);

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters appear;
     * Retrofit raises an error if the map holds a null key or value.
     */
    @POST("app/keeper/query_page")
    Observable<KeepersBean> getKeepersData(@QueryMap Map<String,String> map);

    /**
     * Pages the assessments of the one course given by courseId.
     */
    @POST("app/course/assess/list")
    Observable<AssessListBean> getComData(
            @Query("courseId") long courseId,
            @Query("currentPage") int currentPage);

    /**
     * Takes only paging, with no filter or user id.
     */
    @POST("app/course/allVideo")
    Observable<VODListBean> getVODList(@Query("currentPage") int currentPage);

    /**
     * The course id is sent as a query value named id and returns a VODRecBean rather than a paged
     * list.
     */
    @POST("app/course/relevantCourse")
    Observable<VODRecBean> getRecData(@Query("id") long id);

    /**
     * The Java parameter is named query but goes out under the key searchName, because Retrofit
     * uses the annotation value, not the parameter name.
     */
    @POST("app/search/index")
    Observable<SearchBean> homeSearch(
            @Query("searchName") String query,
            @Query("currentPage") int currentPage);

    /**
     * title and content travel in the URL query, so long text makes the request line longer
     * instead of filling a body.
     */
    @POST("app/topic/addTopic")
    Observable<BaseEntity> publishTopic(
            @Query("userId") long userId,
            @Query("groupId") long groupId,
            @Query("title") String title,
            @Query("content") String content);

    /**
     * Pages the topics of one user, identified by userId.
     */
    @POST("app/user/myTopicList")
    Observable<MyTopicBean> getMyTopics(
            @Query("userId") long userId,
            @Query("currentPage") int currentPage);

    /**
     * Takes the same userId and groupId pair as joinGroup, so the two calls differ only in their
     * path.
     */
    @POST("app/group/exitGroup")
    Observable<BaseEntity> exitGroup(
            @Query("userId") long userId,
            @Query("groupId") long groupId);

    /**
     * Sends the same pair as exitGroup; the outcome is read into an untyped BaseEntity.
     */
    @POST("app/group/joinGroup")
    Observable<BaseEntity> joinGroup(
            @Query("userId") long userId,
            @Query("groupId") long groupId);

    /**
     * hot is a String query value, and a null value leaves it out of the URL; the other three
     * values are always sent.
     */
    @POST("app/group/groupInfo")
    Observable<GroupsInfoBean> getGroupsInfoData(
            @Query("userId") long userId,
            @Query("currentPage") int currentPage,
            @Query("groupId") long groupId,
            @Query("hot") String hot);

    /**
     * 首页数据
     */
    @GET("app/gotoindex")
    Observable<BaseObject<HomeBean>> getHomeData();

    /**
     * 我的小组
     */
    @POST("app/mygroup/group")
    Observable<JoinGroupsBean> getMyGroups(
            @Query("userId") long userId,
            @Query("currentPage") int currentPage);


    /**
     * 创建的小组
     */
    @POST("app/create/{userId}")
    Observable<CreateGroupsBean> getCreateGroups(
            @Path("userId") long userId);

    /**
     * 管理的小组
     */
    @POST("app/manage/{userId}")
    Observable<ManageGroupsBean> getManageGroups(
            @Path("userId") long userId);

    /**
     * 订单列表
     */
    @POST("app/order/queryorder")
    Observable<OrderListBean> getOrderData(
            @Query("userid") String userid,
            @Query("pagenum") String pagenum,
            @Query("orderstate") String orderstate);

    /**
     * 订单详情
     */
    @POST("app/order/orderinfo/{orderid}")
    Observable<OrderDetailsBean> getOrderDetails(
            @Path("orderid") long orderid);


    /**
     * 验证码
     */
    @POST("app/sendMobileCode2")
    Observable<BaseEntity<String>> sendCode(
            @Query("mobile") String mobile,
            @Query("sendType") String sendType,
            @Query("graphicalCode") String graphicalCode);


    /**
     * 修改密码
     */
    @POST("app/user/update/pwd")
    Observable<BaseEntity<String>> alterPassword(
            @Query("userId") long userId,
            @Query("oldpwd") String oldpwd,
            @Query("newpwd") String newpwd);

    /**
     * 忘记密码
     */
    @POST("app/user/forgetPwd")
    Observable<BaseEntity<String>> forgetPwd(
            @Query("mobile") String mobile,
            @Query("code") String code,
            @Query("newpwd") String newpwd);

    /**
     * 获取消息列表
     */
    @POST("app/user/letter")
    Observable<LetterBean> getLetterData(
            @Query("userId") long userId,
            @Query("currentPage") int currentPage);

    /**
     * 删除消息
     */
    @POST("app/letter/delete")
    Observable<BaseEntity<String>> deleteLetterData(
            @Query("userId") long userId,
            @Query("msgId") long msgId);


    /**
     * 获取绑定关系
     */
    @POST("app/bindingRelationship/bindRecord")
    Observable<BaseEntity<BindRecordBean>> getBindRecord(
            @Query("cuId") long cuId);


    /**
     * 搜索用户
     */
    @POST("app/bindingRelationship/search_user")
    Observable<BindUserBean> searchUser(
            @Query("mobile") String mobile);

    /**
     * 发送绑定消息
     */
    @POST("app/bindingRelationship/send_bundlingMsg")
    Observable<BaseEntity> sendBinding(
            @Query("cid") long cid,
            @Query("id") long id,
            @Query("describe") String describe);

    /**
     * 二维码绑定
     */
    @POST("app/bindingRelationship/scanningBinding")
    Observable<BaseEntity> qrCodeBinding(
            @Query("cuId") long cuId,
            @Query("uId") long uId);

    /**
     * 解绑
     */
    @POST("app/bindingRelationship/unbundling")
    Observable<BaseEntity> unBinding(
            @Query("cid") long cid,
            @Query("bsid") long bsid);

    /**
     * 获取绑定状态
     */
    @POST("app/bindingRelationship/to_binding")
    Observable<BindingState> getBindingState(
            @Query("cid") long cid);

    /**
     * 同意拒绝绑定
     */
    @POST("app/bindingRelationship/binding")
    Observable<BaseEntity<String>> bindingUser(
            @Query("cid") long cid,
            @Query("mobile") String mobile,
            @Query("brid") long brid,
            @Query("msgid") long msgid,
            @Query("yn") int yn);

    /**
     * 修改头像
     */
    @POST("app/user/updateavatar")
    Observable<BaseEntity<AvatarBean>> updateAvatar(
            @Query("userId") String userId,
            @Query("avatar") String avatar);

    /**
     * 修改孩子头像
     */
    @POST("app/child/updateavatar")
    Observable<BaseEntity<AvatarBean>> updateChildAvatar(
            @Query("childrenId") String childrenId,
            @Query("avatar") String avatar);

    /**
     * 修改昵称
     */
    @POST("app/user/nickNameUp")
    Observable<BaseEntity> updateNickName(
            @Query("userId") long userId,
            @Query("nickname") String nickname);


    /**
     * 证书查询
     */
    @POST("cert/certificate/queryCertificateByNo")
    Observable<CertificateBean> getCertificateData(
            @Query("certificate_no") String certificate_no);

    /**
     * 微信支付获取订单信息预支付单id
     */
    @GET("/app/order/prepayment")
    Observable<WXOrderInfo> getWXOrderInfo(
            @Query("order_id") String order_id);


    /**
     * 取消订单
     */
    @POST("app/order/cancel/{id}")
    Observable<BaseEntity> cancelOrder(
            @Path("id") long id,
            @Query("title") String title);

    /**
     * 签收订单
     */
    @GET("/app/order/comfirmorder/{order_id}")
    Observable<BaseEntity> signedOrder(
            @Path("order_id") String order_id);

    /**
     * 下单
     */
    @POST("app/order/createorder")
    Observable<BaseEntity> createOrder(@QueryMap Map<String,String> map);

    /**
     * 用户注销登录
     */
    @GET("/app/logOff")
    Single<BaseEntity<String>> logOff(
            @Query("userId") long userId);

    /**
     * 首页轮播图
     */
    @GET("/app/carousel/get")
    Single<BaseEntity<BannerItem.Entity>> getBannerList(@Query("type") String type);

    /**
     * 首页 各小组
     */
    @GET("/app/councli")
    Single<CommitteeListResponse> getCouncilList(@Query("committeid") String committeid);

    /**
     * 首页 委员会首页成员列表
     */
    @GET("/app/member")
    Single<CommitteeListResponse> getMemberList(@Query("committeid") String committeid);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/dologin")
    Observable<User> login(@Field("email") String email,
                           @Field("Password") String password);


    /**
     * 设置个人信息
     */
    @POST("app/user/update/info")
    Observable<User> updateUser(
            @Query("id") long id,
            @Query("nickname") String nickname,
            @Query("is_children") int is_children,
            @Query("incubation_state") int incubation_state,
            @Query("average_menstrual_period") int average_menstrual_period,
            @Query("last_menstrual_period") String last_menstrual_period,
            @Query("expected_date_of_childbirth") String expected_date_of_childbirth,
            @Query("c_gender") List<Integer> c_gender,
            @Query("c_birthday") List<String> c_birthday,
            @Query("c_id") List<Long> c_id,
            @Query("c_name") List<String> c_name
    );

    /**
     * 用户注册
     */
    @POST("app/domobileregisterNew")
    Observable<User> registerUser(
            @Query("mobile") String mobile,
            @Query("nickname") String nickname,
            @Query("password") String password,
            @Query("is_gl") int is_gl,
            @Query("code") int code,
            @Query("gender") int gender,
            @Query("is_children") int is_children,
            @Query("incubation_state") int incubation_state,
            @Query("average_menstrual_period") int average_menstrual_period,
            @Query("last_menstrual_period") String last_menstrual_period,
            @Query("expected_date_of_childbirth") String expected_date_of_childbirth,
            @Query("c_gender") List<Integer> c_gender,
            @Query("c_birthday") List<String> c_birthday,
            @Query("c_name") List<String> c_name
    );

    /**
     * 添加孩子
     */
    @POST("/app/userChildren/add")
    Observable<BaseEntity> addUserChild(
            @Query("userId") long userId,
            @Query("name") String name,
            @Query("birthday") String birthday,
            @Query("gender") int gender
    );

    /**
     * 删除孩子
     */
    @POST("/app/userChildren/del")
    Observable<BaseEntity> delUserChild(
            @Query("userId") long userId,
            @Query("userChildrenId") List<Long> gjyyNoList
    );

    /**
     * 修改孩子信息
     */
    @POST("/app/userChildren/update")
    Observable<BaseEntity<UserChidrenList>> alterUserChild(
            @Query("userId") long userId,
            @Query("id") long gjyyNo,
            @Query("name") String name,
            @Query("birthday") String birthday,
            @Query("gender") int gender
    );

    /**
     * 获取孩子信息
     */
    @POST("app/userChildren/queryByUser")
    Observable<BaseEntity<ChildBeanList>> getUserChild(
            @Query("userId") long userId
    );

    /**
     * 首页 获取专家
     */
    @GET("/app/expert/list")
    Single<BaseEntity<List<ExpertBean>>> getExpertList();

    // GreenPath
    @GET("/app/greenProduct/query_page")
    Single<GreenCompanyResponse> getGreenFoodList(@Query("type") String keyWord);
    /**
     * Returns the same type as getGreenFoodList, so one GreenCompanyResponse class parses both
     * lists; only the path differs.
     */
    @GET("/app/greenCompany/query_page")
    Single<GreenCompanyResponse> getGreenCompanyList(@Query("type") String type);
    /**
     * Uses a root-relative path like getDsjList and reuses the BaseObject<ArticlesBean> reply, so
     * one page type serves several article lists.
     */
    @GET("/app/zcwj/query")
    Observable<BaseObject<ArticlesBean>> getZcwjList(
            @Query("currentPage") int currentPage
    );

    // 获取最新版本
    @POST("app/newVersion/get")
    Observable<UpdateAppBean> getAppUpdate(@Query("app_type") String app_type, @Query("app_name") String app_name);

}
