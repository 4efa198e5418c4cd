package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of keepers.
 */
public class KeepersBean {
    private String message;
    private EntityBean entity;

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<KeeperListBean> keeperList;
        private String imgUrl;

        public List<KeeperListBean> getKeeperList() {
            return keeperList;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
