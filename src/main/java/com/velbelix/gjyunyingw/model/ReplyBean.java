/*
 * Holds one answer read-only: its text, its time as a string and a nested user block with nickname
 * and avatar.
 */
package com.velbelix.gjyunyingw.model;

/** An answer to a question. */
public class ReplyBean {
    private String content;
    private String addtime;
    /**
     * Null when the answer has no user data, so check it before reading nickname or avatar.
     */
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

    public static class UserExpandDtoBean {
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
