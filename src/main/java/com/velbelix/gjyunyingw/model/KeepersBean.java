/*
 * Wraps one page of keeper search results as success, message and an entity holding imgUrl plus
 * the keeper list.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of keepers for a filter (app/keeper/query_page); avatars are relative to imgUrl. */
public class KeepersBean {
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
         * One value for the whole page; prepend it to each keeper's avatar path before loading the
         * image.
         */
        private String imgUrl;
        private List<KeeperListBean> keeperList;

        public String getImgUrl() {
            return imgUrl;
        }

        public List<KeeperListBean> getKeeperList() {
            return keeperList;
        }
    }
}
