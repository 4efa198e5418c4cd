/*
 * Holds one group notice record as fourteen string fields: the notice text with its own id plus
 * group and user ids, the group name and type, creation and update times, a nickName, imgurl and
 * gender, and the leader's photo and two name fields. Every field is a String, including ids,
 * timestamps and gender, so any numeric or date handling has to parse them. Each getter returns
 * the stored value unchanged and each setter overwrites it; nothing is validated, and all fields
 * are null until set.
 */
package com.telnonia.baselib.entity;

public class BsGroupNoticeEntity {

    /**
     * Times are kept as the raw strings supplied; no format is enforced here.
     */
    private String dateCreateTime;
    private String nickName;
    private String imgurl;
    private String gender;
    private String type;
    private String groupname;
    private String userid;
    private String notice;
    private String groupid;
    private String id;
    private String dateUpdateTime;
    private String leaderPhoto;
    /**
     * leaderNameShow and leaderName are stored separately, and neither is derived from the other
     * in this class.
     */
    private String leaderNameShow;
    private String leaderName;

    public String getDateCreateTime() {
        return dateCreateTime;
    }

    public void setDateCreateTime(String dateCreateTime) {
        this.dateCreateTime = dateCreateTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateUpdateTime() {
        return dateUpdateTime;
    }

    public void setDateUpdateTime(String dateUpdateTime) {
        this.dateUpdateTime = dateUpdateTime;
    }

    public String getLeaderPhoto() {
        return leaderPhoto;
    }

    public void setLeaderPhoto(String leaderPhoto) {
        this.leaderPhoto = leaderPhoto;
    }

    public String getLeaderNameShow() {
        return leaderNameShow;
    }

    public void setLeaderNameShow(String leaderNameShow) {
        this.leaderNameShow = leaderNameShow;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }
}
