package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A keeper with her company and similar keepers.
 */
public class KeeperDetailsBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private KeeperListBean keeper;
        private String imgUrl;
        private List<KeeperListBean> recommendKeeperList;
        private CompanyBean company;

        public KeeperListBean getKeeper() {
            return keeper;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<KeeperListBean> getRecommendKeeperList() {
            return recommendKeeperList;
        }

        public CompanyBean getCompany() {
            return company;
        }
    }
}
