/*
 * Wraps one page of bookings; the entity's list holds OrderBean items whose state field carries
 * OrderBean's codes.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

/** One page of a user's bookings in one state (app/order/queryorder). */
public class OrderListBean {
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
         * May be null; both an empty page and a missing list need handling.
         */
        private List<OrderBean> list;

        public List<OrderBean> getList() {
            return list;
        }
    }
}
