/*
 * Holds one page of a topic's comments: a success flag, a message, and an entity with the
 * comments. Each comment carries the author's nickname and avatar, the text, the add time, a
 * praise count and a nested userExpand that holds the author's user id.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a topic's comments (app/topic/commentPaging/{id}). */
public class CommentBean {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<CommentDtoListBean> commentDtoList;

        public List<CommentDtoListBean> getCommentDtoList() {
            return commentDtoList;
        }

        public static class CommentDtoListBean {
            private long id;
            private String nickname;
            private String avatar;
            private String commentContent;
            private String addTime;
            /**
             * The praise count is the only field with a setter.
             */
            private int praiseNumber;
            private UserExpandBean userExpand;

            public long getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getPraiseNumber() {
                return praiseNumber;
            }

            /**
             * Lets the shown count change locally, for example from 4 to 5 after a praise, without
             * reloading the page.
             */
            public void setPraiseNumber(int praiseNumber) {
                this.praiseNumber = praiseNumber;
            }

            public UserExpandBean getUserExpand() {
                return userExpand;
            }

            /**
             * Carries only the author's user id, kept apart from the comment's own id.
             */
            public static class UserExpandBean {
                private long id;

                public long getId() {
                    return id;
                }
            }
        }
    }
}
