/*
 * Wraps one booking's detail: the entity pairs an OrderBean with the KeeperListBean and
 * CompanyBean serving it, the same types used by the list and keeper answers.
 */
package com.velbelix.gjyunyingw.model;

/** A booking with its keeper and company (app/order/orderinfo/{id}). */
public class OrderDetailsBean {
    private boolean success;
    private String message;
    /**
     * Null when the answer has no entity; check it, and success, before reading the order.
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
        private OrderBean order;
        private KeeperListBean keeper;
        private CompanyBean company;

        public OrderBean getOrder() {
            return order;
        }

        public KeeperListBean getKeeper() {
            return keeper;
        }

        public CompanyBean getCompany() {
            return company;
        }
    }
}
