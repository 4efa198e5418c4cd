/*
 * Wraps the login answer as success, message and an entity whose UserBean carries the profile and
 * children. Every class here is Serializable, so the whole answer can be stored as one object; a
 * class in the chain without it would make writing throw NotSerializableException.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/**
 * The login answer, kept as "save_user" while logged in.
 */
public class User implements Serializable {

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

    public static class EntityBean implements Serializable {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean implements Serializable {
            /**
             * Defaults to 0 when the answer lacks it.
             */
            private long id;
            private String nickname;
            private String mobile;
            private String avatar;
            /**
             * gender and incubation_state are ints, 0 when absent.
             */
            private int gender;
            private int incubation_state;
            /**
             * Dates here are kept as strings, not parsed.
             */
            private String last_menstrual_perio;
            private int average_menstrual_period;
            private String expected_date_of_childbirth;
            /**
             * Same ChildrenBean type as StateBean.childrenList, so one list can be handed between
             * them.
             */
            private List<ChildrenBean> children;

            public long getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * Only nickname, avatar and children have setters, so these three can be changed on a
             * saved copy while the rest stay as received.
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getGender() {
                return gender;
            }

            public int getIncubation_state() {
                return incubation_state;
            }

            public String getLast_menstrual_perio() {
                return last_menstrual_perio;
            }

            public int getAverage_menstrual_period() {
                return average_menstrual_period;
            }

            public String getExpected_date_of_childbirth() {
                return expected_date_of_childbirth;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }
        }
    }
}
