/*
 * Flat Serializable record describing a group: ids, names, avatar and image links, counts, flags
 * and notice text, all reached through plain getters and setters with no checks. Several fields
 * look alike by name, groupId and id, groupName and name, joinNum and memberNum, yet each is
 * stored separately and nothing keeps them in step. toString prints all 24 fields.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field changes the computed id and breaks
 * reading objects serialized before the change.
 */
public class GroupBean implements Serializable {
    /**
     * Setting groupId does not touch id, nor does setting groupName touch name; a caller reading
     * one of each pair must know which one was filled.
     */
    private long groupId; //群id

    private String addTime; //加入时间
    /**
     * Numeric codes such as jobType, comeFrom and ifAudit are bare ints with no range check; when
     * unset, they read 0.
     */
    private int jobType;
    private String avatar;
    private String groupName;//群名称
    private int joinNum;//人数
    private long id;
    private String name;
    private String introduction;
    private String imageUrl;
    /**
     * Stored as an int rather than a boolean, so any value may appear; nothing here maps it to yes
     * or no.
     */
    private int queryLimit;//是否有查看权限
    private int comeFrom;

    /**
     * Another int flag with no defined range; 0 when unset.
     */
    private int whetherTheMembers;

    private String createTime;
    /**
     * Long id; when unset it reads 0, which cannot be told apart from a real 0.
     */
    private long cusId;
    private int memberNum;
    private int subjectId;
    private int activityCounts;
    private int topicCounts;
    private int sort;
    /**
     * Notice title and content are separate fields; setting one leaves the other as it was.
     */
    private String noticeTitle;
    private String noticeContent;
    private String showName;

    private int ifAudit;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCusId() {
        return cusId;
    }

    public void setCusId(long cusId) {
        this.cusId = cusId;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getActivityCounts() {
        return activityCounts;
    }

    public void setActivityCounts(int activityCounts) {
        this.activityCounts = activityCounts;
    }

    public int getTopicCounts() {
        return topicCounts;
    }

    public void setTopicCounts(int topicCounts) {
        this.topicCounts = topicCounts;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getQueryLimit() {
        return queryLimit;
    }

    public void setQueryLimit(int queryLimit) {
        this.queryLimit = queryLimit;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getIfAudit() {
        return ifAudit;
    }

    public void setIfAudit(int ifAudit) {
        this.ifAudit = ifAudit;
    }

    public int getWhetherTheMembers() {
        return whetherTheMembers;
    }

    public void setWhetherTheMembers(int whetherTheMembers) {
        this.whetherTheMembers = whetherTheMembers;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    /**
     * Builds the text by concatenation in declaration order, except that queryLimit, comeFrom and
     * whetherTheMembers are moved after showName, with ifAudit placed before whetherTheMembers.
     * String fields are wrapped in single quotes and a null prints as 'null', so a fresh bean
     * gives groupId=0, addTime='null' and so on. A new field needs a line here or it will not
     * appear.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "groupId=" + groupId +
                ", addTime='" + addTime + '\'' +
                ", jobType=" + jobType +
                ", avatar='" + avatar + '\'' +
                ", groupName='" + groupName + '\'' +
                ", joinNum=" + joinNum +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", introduction='" + introduction + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                ", cusId=" + cusId +
                ", memberNum=" + memberNum +
                ", subjectId=" + subjectId +
                ", activityCounts=" + activityCounts +
                ", topicCounts=" + topicCounts +
                ", sort=" + sort +
                ", noticeTitle='" + noticeTitle + '\'' +
                ", noticeContent='" + noticeContent + '\'' +
                ", showName='" + showName + '\'' +
                ", queryLimit=" + queryLimit +
                ", comeFrom=" + comeFrom +
                ", ifAudit=" + ifAudit +
                ", whetherTheMembers=" + whetherTheMembers +
                '}';
    }
}
