/*
 * Holds one group topic with its author, counts, dates and images, and implements MultiItemEntity
 * so a multi-type list adapter can ask getItemType which row layout to use. Only praiseCounts has
 * a setter, so the count can be changed in place.
 */
package com.velbelix.gjyunyingw.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** A topic posted in a group. */
public class TopicBean implements Serializable, MultiItemEntity {
    private long id;
    private long cusId;
    private String title;
    private String content;
    /**
     * Author data comes twice, in these top-level fields and in the nested user block; both are
     * kept.
     */
    private String avatar;
    private String nickName;
    private UserBean user;
    private int browseCounts;
    private int commentCounts;
    private int praiseCounts;
    private String mobileStringDate;
    private String createTime;
    private String htmlImages;
    private List<String> htmlImagesList;

    public long getId() {
        return id;
    }

    public long getCusId() {
        return cusId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public UserBean getUser() {
        return user;
    }

    public int getBrowseCounts() {
        return browseCounts;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public int getPraiseCounts() {
        return praiseCounts;
    }

    public void setPraiseCounts(int praiseCounts) {
        this.praiseCounts = praiseCounts;
    }

    public String getMobileStringDate() {
        return mobileStringDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHtmlImages() {
        return htmlImages;
    }

    public List<String> getHtmlImagesList() {
        return htmlImagesList;
    }

    /** The row layout of the topic, by TopicsRVAdapter's rule: 3 with three images or more, 2 with some, else 1. */
    @Override
    public int getItemType() {
        // Throws NullPointerException if htmlImagesList is null, so the list must be set before
        // the adapter asks for a type.
        int size = htmlImagesList.size();
        if (size >= 3) return 3;
        // Reached only with one or two images; htmlImages must be non-null here and non-empty,
        // else the topic drops to type 1. E.g. 2 images with a non-empty string give 2, 5 images
        // give 3 without checking the string, and 0 images give 1.
        if (size >= 1 && !htmlImages.equals("")) return 2;
        return 1;
    }

    public static class UserBean implements Serializable {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
