/*
 * Holds one health information item: id, photoUrl, title, tag, type, a liked flag and a like
 * count. The photo accessors are named getPhoto and setPhoto while the field is photoUrl. Like
 * state lives in hasThumbs and thumbsUp, which the setters change independently, so keeping the
 * count in step with the flag is left to callers.
 */
package com.telnonia.baselib.entity;

/**
 * Describe 健康资讯
 */
public class BsHealthInformationBean {
    private String id;
    private String photoUrl;
    private String title;
    private String tag;
    private String type;
    private boolean hasThumbs;//是否点赞
    private int thumbsUp;//点赞数

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photoUrl;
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

    public void setHasThumbs(boolean hasThumbs) {
        this.hasThumbs = hasThumbs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photoUrl) {
        this.photoUrl = photoUrl;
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
