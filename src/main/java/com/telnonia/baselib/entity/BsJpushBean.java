/*
 * Holds one push message payload: id, title, content, type, tag, like state, a consult type,
 * creation and update times and an int pushed marker. Three string constants hold the type values
 * notice, diet and consult for comparison with the type field.
 */
package com.telnonia.baselib.entity;

/**
 * Describe 极光推送的信息结构
 */
public class BsJpushBean {
    /**
     * Constant names differ from their values, for example Push_H5 holds consult, so match on the
     * value rather than the name.
     */
    public static final String Push_notice= "notice";//公告
    public static final String Push_DIET = "diet";//营养处方
    public static final String Push_H5 = "consult";//远程问诊回复

    private String id;
    private String title;
    private String content;
    private String type;
    private String tag;
    private int thumbsUp;
    private boolean hasThumbs;//是否点赞
    private String consultType;
    /**
     * Dates stay as raw strings; no parsing or format check happens here.
     */
    private String dateCreate;
    private String dateUpdate;
    /**
     * Stored as an int rather than a boolean; this class assigns no meaning to particular values.
     */
    private int hasPushOver;//是否推送过


    public String getConsultType() {
        return consultType;
    }

    public String getContent() {
        return content;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getDateUpdate() {
        return dateUpdate;
    }

    public int getHasPushOver() {
        return hasPushOver;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public int getThumbsUp() {
        return thumbsUp;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isHasThumbs() {
        return hasThumbs;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setDateUpdate(String dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    public void setHasPushOver(int hasPushOver) {
        this.hasPushOver = hasPushOver;
    }

    public void setHasThumbs(boolean hasThumbs) {
        this.hasThumbs = hasThumbs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumbsUp(int thumbsUp) {
        this.thumbsUp = thumbsUp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }


}
