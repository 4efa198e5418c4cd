/*
 * Holds the answer of a user search: a success flag, a message, and an entity with the found user
 * and an is_binding flag. Every field is read-only.
 */
package com.velbelix.gjyunyingw.model;

/** A user found by phone for binding (bindingRelationship/search_user). */
public class BindUserBean {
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
        /**
         * is_binding is kept as the raw int received; this class does not interpret it.
         */
        private int is_binding;
        private UserBean user;

        public int getIs_binding() {
            return is_binding;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private long id;
            private String nickname;
            private String avatar;

            public long getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
