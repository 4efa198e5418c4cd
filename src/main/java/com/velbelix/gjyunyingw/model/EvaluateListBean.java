/*
 * Wraps one page of reviews: success and message, then an entity whose list holds EvaluateBean
 * items.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a keeper's reviews (app/evaluate/getUserList/{id}). */
public class EvaluateListBean {
    private boolean success;
    private String message;
    /**
     * Null when the answer has no entity; check it before reading the review list.
     */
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
        private List<EvaluateBean> keeperEvaluateList;

        public List<EvaluateBean> getKeeperEvaluateList() {
            return keeperEvaluateList;
        }
    }
}
