/*
 * Process-wide singleton that turns each GroupApi endpoint into a fire-and-forget call. Every
 * method creates the Retrofit service through ApiClient, adds ApiClient.buildHeaders as request
 * headers, and binds the stream to the given activity or fragment lifecycle. It then applies the
 * shared scheduler transformer and subscribes the caller's Subscriber, which receives the result
 * or error, and nothing is returned. Parameters travel either as query values or as a JSON-style
 * request body built by ApiClient, depending on how the GroupApi method declares them.
 */
package com.telnonia.group.net;

import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BaseLazyLoadFragment2;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.community.entity.CcCreateCommentEntity;
import com.telnonia.community.entity.CcCreateGroupEntity;
import com.telnonia.community.entity.CcCreateGroupNoticeEntity;
import com.telnonia.community.entity.CcFriendCircleEntity;
import com.telnonia.community.entity.CcGroupDetailsEntity;
import com.telnonia.community.entity.CcGroupListEntity;
import com.telnonia.community.entity.CcGroupTableEntity;
import com.telnonia.community.entity.CcPrivateMessageEntity;
import com.telnonia.community.entity.CcPublishEntity;
import com.telnonia.community.entity.CcSuborganiztionsEntity;
import com.telnonia.community.entity.CcUnqualifiedMemberEntity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 健康群 HTTP 请求 Repository
 */
public class GroupRepository {
    /**
     * Created lazily by getInstance on the first call.
     */
    private static GroupRepository instance;
    /**
     * One raw transformer is shared by every call: subscribeOn(Schedulers.newThread()) starts a
     * new thread for each request, and observeOn(mainThread) delivers onNext, onError and
     * onCompleted on the UI thread so subscribers may touch views.
     */
    final Observable.Transformer schedulerTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * The unchecked cast is harmless because the transformer only changes threads and never looks
     * at element types.
     */
    private <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) schedulerTransformer;
    }

    /**
     * The outer null check skips locking after the instance exists; the inner check under the lock
     * stops two threads that both saw null from each constructing one.
     */
    public static GroupRepository getInstance() {
        if (instance == null) {
            //单例模式，使用同步锁对这个类进行加锁，防止多并发同时访问
            synchronized (GroupRepository.class) {
                if (instance == null) {
                    instance = new GroupRepository();
                }
            }
        }
        return instance;
    }
    /**
     * 获取私信列表
     */
    public void fetchPrivateLetters(Map<String, String> params, BaseActivity activity, Subscriber<CcPrivateMessageEntity> subscriber) {
        // Lifecycle binding is composed before the schedulers, so the request stream is tied to
        // the activity and the subscriber stops getting results once that binding ends it.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchPrivateLetters(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 长期不达标接口
     */
    public void fetchOffgradeByWeek(Map<String, String> params, BaseActivity activity, Subscriber<CcUnqualifiedMemberEntity> subscriber) {
        // params become query values of the POST; Retrofit rejects a null key or value in a
        // @QueryMap, so such an entry makes the request fail instead of being skipped.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchOffgradeByWeek(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 获取不达标成员
     */
    public void fetchOffgrade(Map<String, String> params, BaseActivity activity, Subscriber<CcUnqualifiedMemberEntity> subscriber) {
        // Same query-map shape as fetchOffgradeByWeek, against the fetchoffgrade endpoint,
        // delivering the same entity type.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchOffgrade(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 修改群聊名称
     */
    public void updateGroupName(Map<String, String> params, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // Name change values travel as query parameters, not a body.
        ApiClient.getInstance().createService(GroupApi.class)
                .updateGroupName(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 修改群公告
     */
    public void updateGroupNotice(Map<String, String> params, BaseActivity activity, Subscriber<CcCreateGroupNoticeEntity> subscriber) {
        // Unlike most update calls here, the subscriber receives a CcCreateGroupNoticeEntity
        // rather than the plain LibBaseEntity.
        ApiClient.getInstance().createService(GroupApi.class)
                .updateGroupNotice(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 强提醒
     */
    public void fetchUrges(Map<String, Object> params, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // Takes Object values, so objectMapToBody is used to build the request body; the
        // String-map calls use stringMapToBody instead.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchUrges(ApiClient.buildHeaders(), ApiClient.getInstance().objectMapToBody(params))
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
    /**
     * 群聊添加健康圈成员
     */
    public void addHealthMember(Map<String, String> params, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // The String map is sent as a request body through stringMapToBody rather than as query
        // values.
        ApiClient.getInstance().createService(GroupApi.class)
                .addHealthMember(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(params))
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
    /**
     * 获取健康群列表
     */
    public void loadHealthGroups(BaseActivity activity, Subscriber<CcGroupListEntity> subscriber) {
        // Takes no parameters beyond the shared headers.
        ApiClient.getInstance().createService(GroupApi.class)
                .loadHealthGroups(ApiClient.buildHeaders())
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
    /**
     * 删除健康圈消息
     */
    public void removeTrends(String trendsId, BaseLazyLoadFragment2 fragment, Subscriber<LibBaseEntity> subscriber) {
        // Fragment-bound variant: the stream follows the BaseLazyLoadFragment2 lifecycle instead
        // of an activity's.
        ApiClient.getInstance().createService(GroupApi.class)
                .removeTrends(ApiClient.buildHeaders(), trendsId)
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
    /**
     * 查询下级组织
     * parentId:父标签主键
     */
    public void fetchSuborganizations(String parentId, BaseLazyLoadFragment2 fragment, Subscriber<CcSuborganiztionsEntity> subscriber) {
        // Retrofit omits a @Query parameter whose value is null, so a null parentId sends the
        // request without parentId.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchSuborganizations(ApiClient.buildHeaders(), parentId)
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 点赞
     */
    public void giveThumbsUp(String trendId, BaseLazyLoadFragment2 fragment, Subscriber<LibBaseEntity> subscriber) {
        // trendId goes out as a single query parameter; removeThumbs sends the same parameter to
        // the removethumps endpoint.
        ApiClient.getInstance().createService(GroupApi.class)
                .giveThumbsUp(ApiClient.buildHeaders(), trendId)
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 创建健康群
     */
    public void createGroup(String groupName, String orgId, BaseActivity activity, Subscriber<CcCreateGroupEntity> subscriber) {
        // groupName and orgId become two query parameters; either one left null is dropped from
        // the URL by Retrofit.
        ApiClient.getInstance().createService(GroupApi.class)
                .createGroup(ApiClient.buildHeaders(), groupName, orgId)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 取消点赞
     */
    public void removeThumbs(String trendsId, BaseLazyLoadFragment2 fragment, Subscriber<LibBaseEntity> subscriber) {
        // Passes trendsId as the trendId query parameter, mirroring giveThumbsUp.
        ApiClient.getInstance().createService(GroupApi.class)
                .removeThumbs(ApiClient.buildHeaders(), trendsId)
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
    /**
     * 删除群
     */
    public void deleteHealthGroup(String grounpId, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // The argument is sent under the query name groupID, the same name loadGroupMessage uses.
        ApiClient.getInstance().createService(GroupApi.class)
                .deleteHealthGroup(ApiClient.buildHeaders(), grounpId)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 查询群消息
     *
     */
    public void loadGroupMessage(String groupID, BaseActivity activity, Subscriber<CcGroupDetailsEntity> subscriber) {
        // The subscriber receives a CcGroupDetailsEntity for the given groupID.
        ApiClient.getInstance().createService(GroupApi.class)
                .loadGroupMessage(ApiClient.buildHeaders(), groupID)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 健康群报表查询
     */
    public void fetchGroupReport(Map<String, String> params, BaseActivity activity, Subscriber<CcGroupTableEntity> subscriber) {
        // Report filters travel as a query map and arrive as a CcGroupTableEntity.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchGroupReport(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 群修改昵称
     */
    public void updateNickname(Map<String, String> params, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // Query-map call whose subscriber receives only the base LibBaseEntity.
        ApiClient.getInstance().createService(GroupApi.class)
                .updateNickname(ApiClient.buildHeaders(), params)
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }


    /**
     * 获取健康圈消息
     */
    public void fetchGroupTrends(Map<String, String> params, BaseLazyLoadFragment2 fragment, Subscriber<CcFriendCircleEntity> subscriber) {
        // The only query-map call bound to a fragment; its result is a CcFriendCircleEntity.
        ApiClient.getInstance().createService(GroupApi.class)
                .fetchGroupTrends(ApiClient.buildHeaders(), params)
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 健康动态：发表健康动态
     */
    public void publishTrends(CcPublishEntity voPublishEntity, BaseActivity activity, Subscriber<LibBaseEntity> subscriber) {
        // The whole CcPublishEntity is converted by objectToBody into the request body, not split
        // into fields.
        ApiClient.getInstance().createService(GroupApi.class)
                .publishTrends(ApiClient.buildHeaders(), ApiClient.getInstance().objectToBody(voPublishEntity))
                .compose(activity.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * 添加评论
     */
    public void createComment(Map<String, String> map, BaseLazyLoadFragment2 fragment, Subscriber<CcCreateCommentEntity> subscriber) {
        // Comment fields go in the body via stringMapToBody, and the reply is a
        // CcCreateCommentEntity.
        ApiClient.getInstance().createService(GroupApi.class)
                .createComment(ApiClient.buildHeaders(), ApiClient.getInstance().stringMapToBody(map))
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
    /**
     * 删除评论
     */
    public void removeComment(String discussId, BaseLazyLoadFragment2 fragment, Subscriber<LibBaseEntity> subscriber) {
        // discussId is sent as a single query parameter, and the stream ends with the fragment's
        // lifecycle.
        ApiClient.getInstance().createService(GroupApi.class)
                .removeComment(ApiClient.buildHeaders(), discussId)
                .compose(fragment.bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
