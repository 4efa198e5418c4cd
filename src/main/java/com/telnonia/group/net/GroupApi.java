package com.telnonia.group.net;

import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.community.entity.CcCreateCommentEntity;
import com.telnonia.community.entity.CcCreateGroupEntity;
import com.telnonia.community.entity.CcCreateGroupNoticeEntity;
import com.telnonia.community.entity.CcFriendCircleEntity;
import com.telnonia.community.entity.CcGroupDetailsEntity;
import com.telnonia.community.entity.CcGroupListEntity;
import com.telnonia.community.entity.CcGroupTableEntity;
import com.telnonia.community.entity.CcPrivateMessageEntity;
import com.telnonia.community.entity.CcSuborganiztionsEntity;
import com.telnonia.community.entity.CcUnqualifiedMemberEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 健康群
 */
public interface GroupApi {
    /**
     * 健康群列表查询接口
     */
    @POST("cloudbaby/group/loaderHealthGroup")
    Observable<CcGroupListEntity> loadHealthGroups(@HeaderMap Map<String, String> header);

    /**
     * 查询群里的信息
     * groupID 群ID
     * @return CcGroupDetailsEntity
     */
    @POST("cloudbaby/group/loaderGroupMessage")
    Observable<CcGroupDetailsEntity> loadGroupMessage(@HeaderMap Map<String, String> header, @Query("groupID") String groupID);

    /**
     * 创建健康群
     * groupName 群名称
     * orgId 业务组织ID
     */
    @POST("cloudbaby/group/createGroup")
    Observable<CcCreateGroupEntity> createGroup(@HeaderMap Map<String, String> header, @Query("groupName") String groupName, @Query("orgId") String orgId);

    /**
     * 修改群公告
     */
    @POST("cloudbaby/group/updateNewHealthGroupNotice")
    Observable<CcCreateGroupNoticeEntity> updateGroupNotice(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 强提醒接口
     */
    @POST("cloudbaby/group/fetchurges")
    Observable<LibBaseEntity> fetchUrges(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * 查询下级组织
     * parentId:父标签主键
     */
    @POST("cloudbaby/group/fetchsuborganiztions")
    Observable<CcSuborganiztionsEntity> fetchSuborganizations(@HeaderMap Map<String, String> header, @Query("parentId") String parentId);

    /**
     * 长期不达标接口
     */
    @POST("cloudbaby/group/fetchoffgradebyweek")
    Observable<CcUnqualifiedMemberEntity> fetchOffgradeByWeek(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 健康动态：发表健康动态
     */
    @POST("cloudbaby/group/publishtrends")
    Observable<LibBaseEntity> publishTrends(@HeaderMap Map<String, String> header, @Body RequestBody voPublishEntity);

    /**
     * 取消健康圈点赞
     * trendId    说说ID
     */
    @POST("cloudbaby/group/removethumps")
    Observable<LibBaseEntity> removeThumbs(@HeaderMap Map<String, String> header, @Query("trendId") String trendId);

    /**
     * 查询健康群报表
     */
    @POST("cloudbaby/group/fetchgroupreport")
    Observable<CcGroupTableEntity> fetchGroupReport(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 添加群评论
     */
    @POST("cloudbaby/group/createcomment")
    Observable<CcCreateCommentEntity> createComment(@HeaderMap Map<String, String> header, @Body RequestBody body);
    /**
     * 健康圈点赞
     */
    @POST("cloudbaby/group/gothumpsup")
    Observable<LibBaseEntity> giveThumbsUp(@HeaderMap Map<String, String> header, @Query("trendId") String trendId);
    /**
     *用户私信查询
     */
    @POST("cloudbaby/group/getUserPrivateLetter")
    Observable<CcPrivateMessageEntity> fetchPrivateLetters(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 群聊添加健康圈成员
     */
    @POST("cloudbaby/group/addHealthMember")
    Observable<LibBaseEntity> addHealthMember(@HeaderMap Map<String, String> header, @Body RequestBody body);

    /**
     * 删除健康群
     */
    @POST("cloudbaby/group/deleteHealthGroup")
    Observable<LibBaseEntity> deleteHealthGroup(@HeaderMap Map<String, String> header, @Query("groupID") String grounpId);

    /**
     * 健康动态：拉取个人或群健康动态
     */
    @POST("cloudbaby/group/fetchgrouptrends")
    Observable<CcFriendCircleEntity> fetchGroupTrends(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 删除健康动态
     */
    @POST("cloudbaby/group/removetrends")
    Observable<LibBaseEntity> removeTrends(@HeaderMap Map<String, String> header, @Query("trendId") String trendId);

    /**
     * 修改群聊名称
     */
    @POST("cloudbaby/group/updateNewHealthGroupName")
    Observable<LibBaseEntity> updateGroupName(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 删除群聊评论
     */
    @POST("cloudbaby/group/removecomment")
    Observable<LibBaseEntity> removeComment(@HeaderMap Map<String, String> header, @Query("discussId") String discussId);

    /**
     * 获取不达标成员
     */
    @POST("cloudbaby/group/fetchoffgrade")
    Observable<CcUnqualifiedMemberEntity> fetchOffgrade(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);

    /**
     * 健康群修改呢称
     */
    @POST("cloudbaby/group/updateNewNickname")
    Observable<LibBaseEntity> updateNickname(@HeaderMap Map<String, String> header, @QueryMap Map<String, String> map);
}
