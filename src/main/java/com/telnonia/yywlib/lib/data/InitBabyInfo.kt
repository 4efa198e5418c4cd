package com.telnonia.yywlib.lib.data

/**
 *@类描述 初始化信息
 */
data class InitBabyInfo(
        //婴儿监护人 判断当前登陆人与监护人
        var chief: Chief,
        //宝宝详细信息
        var baby: BabyEntity,
        //用户信息
        var guardianLeader: GuardianLeader,
        //{0:没登录 1:登录}
        var hasLogin: Boolean,
        //绑定yywchief后存
        var groupId:String,
        //消息数量 问询服务数量、添加好友、未评论数目等
        var messageCount: String,
        //0未完善（提示：请完善采集信息，以提供更合理的辅助诊断） 1完善
        var hasComplete: Boolean,
        //数据更新时间
        var dataUpdateTime: String,
        //温度
        var temperature: String,
        //档案完整百分比
        var archiveCompletePercentage: String,
        //0未绑定  1绑定宝宝与主账号
        var hasBind:Boolean = false,
        //饮食推荐
        var dietRecs: List<DietEntity>)
