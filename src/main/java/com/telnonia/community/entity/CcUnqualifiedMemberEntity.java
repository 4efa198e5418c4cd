/*
 * Response listing group members who missed their targets. Each DataBean holds one member's photo,
 * gender, nickname, nameShow and name as read-only strings.
 */
package com.telnonia.community.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Group members who missed their targets; name is the member's account name.
 */
public class CcUnqualifiedMemberEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photo;
        /**
         * gender is a plain string, so callers compare it with the values exactly as the response
         * sends them.
         */
        private String gender;
        private String nickname;
        private String nameShow;
        private String name;

        public String getPhoto() {
            return photo;
        }

        public String getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNameShow() {
            return nameShow;
        }

        public String getName() {
            return name;
        }
    }
}
