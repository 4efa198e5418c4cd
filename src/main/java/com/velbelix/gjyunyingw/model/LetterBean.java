/*
 * Wraps one page of messages: the entity holds a list of LetterListBean rows, each with an id, a
 * type, a display name, content and an update time.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a user's messages (app/user/letter); type 9 is a binding request. */
public class LetterBean {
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
        private List<LetterListBean> letterList;

        public List<LetterListBean> getLetterList() {
            return letterList;
        }

        public static class LetterListBean {
            private long id;
            /**
             * Message kind as an int; compare it against 9 to find binding requests, and expect 0
             * if the field is absent.
             */
            private int type;
            /**
             * Read as its own long, separate from id; defaults to 0 when the answer lacks it.
             */
            private long brid;
            private String showname;
            private String content;
            /**
             * Kept as the string the answer gives, not parsed into a date.
             */
            private String updateTime;

            public long getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public long getBrid() {
                return brid;
            }

            public String getShowname() {
                return showname;
            }

            public String getContent() {
                return content;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
