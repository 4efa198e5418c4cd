package com.velbelix.gjyunyingw.model;

/**
 * The user found by phone for binding.
 */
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
            private String avatar;
            private String nickname;

            public long getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
