package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

import java.util.List;

/**
 * Health links: an image per entry; versionType "link_h5" makes entrance a web address, otherwise
 * entrance is a page name.
 */
public class UcHealthLinkEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;
        private String versionType;
        private String entrance;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getVersionType() {
            return versionType;
        }

        public String getEntrance() {
            return entrance;
        }
    }
}
