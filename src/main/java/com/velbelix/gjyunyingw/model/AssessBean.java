/*
 * Holds one review: the author's id, nickname and avatar, the text and the creation time as a
 * string, all read-only.
 */
package com.velbelix.gjyunyingw.model;

/** A user's review of a course. */
public class AssessBean {
    private long userId;
    private String nickname;
    private String avatar;
    private String content;
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
