package com.telnonia.sport.network;

import com.telnonia.sport.modle.GroupListEntity;
import com.telnonia.sport.modle.SportCalendarEntity;
import com.telnonia.sport.modle.SportDayListEntity;
import com.telnonia.sport.modle.SportGainHisEntity;
import com.telnonia.sport.modle.SportStepEntity;
import com.telnonia.sport.modle.SportStepHisEntity;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/*
 * 描述：运动
 */
public interface SportApi {
    //锻炼统计日历交互
    @POST("cloudservice/jjsport/sportsStatistics")
    Observable<SportDayListEntity> getSportsStatistics(@HeaderMap Map<String, String> params, @Query("mdate")String mdate);

    //锻炼统计页面的健康锻炼统计
    @POST("cloudservice/jjsport/queryHealthGainCount")
    Observable<SportGainHisEntity> getHealthGainCount(@HeaderMap Map<String, String> params);

    //锻炼统计页面个人数据拉取
    @POST("cloudservice/jjsport/queryPersonalTotalDetails")
    Observable<SportStepEntity> getPersonalTotalDetails(@HeaderMap Map<String, String> params,@Query("sameDay")String sameDay);

    //锻炼统计页面走步记录
    @POST("cloudservice/jjsport/queryStepCount")
    Observable<SportStepHisEntity> getStepCount(@HeaderMap Map<String, String> params);

    //小组锻炼数据拉取
    @POST("cloudservice/group/fetchgroupbyuser")
    Observable<GroupListEntity> getGroupList(@HeaderMap Map<String, String> params);

    //锻炼获奖状态数据拉取
    @POST("cloudservice/jjsport/queryMonthlyGainStatus")
    Observable<SportCalendarEntity> getMonthlyGainStatus(@HeaderMap Map<String, String> params,@Query("sameDay")String sameDay);

}
