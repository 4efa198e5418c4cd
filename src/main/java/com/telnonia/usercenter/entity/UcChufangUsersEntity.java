/*
 * data is a list of read-only rows: a picture URL, a nick name, a name and what the user gained,
 * all kept as strings. data stays null if the response carries no list.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Users who joined a service package, with what each gained.
 */
public class UcChufangUsersEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String nickName;
        private String name;
        private String gain;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getName() {
            return name;
        }

        public String getGain() {
            return gain;
        }
    }
}
