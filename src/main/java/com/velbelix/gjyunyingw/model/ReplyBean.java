package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * An answer to a question.
 */
public class ReplyBean implements Serializable {
    private String content;
    private String addtime;
    private UserExpandDtoBean userExpandDto;

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public UserExpandDtoBean getUserExpandDto() {
        return userExpandDto;
    }

    public static class UserExpandDtoBean implements Serializable {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
