/*
 * Holds a binding answer: a success flag, a message, and an entity with the relationship's id and
 * two users, muser and fuser, each with an id, a nickname and an avatar. Every field is read-only.
 */
package com.velbelix.gjyunyingw.model;

/** The spouse binding of a user (bindingRelationship/to_binding); message "1" means bound. */
public class BindingState {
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
        private BindingRelationshipBean binding_relationship;
        /**
         * muser and fuser share the nested UserBean type, so the same code can show either user.
         */
        private UserBean muser;
        private UserBean fuser;

        public BindingRelationshipBean getBinding_relationship() {
            return binding_relationship;
        }

        public UserBean getMuser() {
            return muser;
        }

        public UserBean getFuser() {
            return fuser;
        }

        /**
         * Only the relationship's id is carried.
         */
        public static class BindingRelationshipBean {
            private long id;

            public long getId() {
                return id;
            }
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
