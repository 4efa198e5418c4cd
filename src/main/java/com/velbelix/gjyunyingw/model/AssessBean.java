package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * A review of a course.
 */
public class AssessBean implements Serializable {
    private String nickname;
    private String avatar;
    private String content;
    private String createTime;
    private long userId;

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

    public long getUserId() {
        return userId;
    }
}
