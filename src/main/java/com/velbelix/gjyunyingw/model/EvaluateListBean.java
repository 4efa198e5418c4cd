package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of a keeper's reviews.
 */
public class EvaluateListBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<EvaluateBean> keeperEvaluateList;

        public List<EvaluateBean> getKeeperEvaluateList() {
            return keeperEvaluateList;
        }
    }
}
