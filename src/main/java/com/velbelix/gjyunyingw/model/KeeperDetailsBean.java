/*
 * Wraps a keeper's detail answer: the entity pairs one KeeperListBean with its CompanyBean, an
 * imgUrl string and a list of recommended keepers of the same KeeperListBean type.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** A keeper's detail with company and recommended keepers (app/keeper/detail). */
public class KeeperDetailsBean {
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
         * Same type as the items of recommendKeeperList and of KeepersBean's keeperList, so code
         * reading keeper fields works on any of them.
         */
        private KeeperListBean keeper;
        private CompanyBean company;
        private String imgUrl;
        private List<KeeperListBean> recommendKeeperList;

        public KeeperListBean getKeeper() {
            return keeper;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<KeeperListBean> getRecommendKeeperList() {
            return recommendKeeperList;
        }
    }
}
