package com.velbelix.gjyunyingw.model;

import java.util.List;

/**
 * A page of bookings.
 */
public class OrderListBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<OrderBean> list;

        public List<OrderBean> getList() {
            return list;
        }
    }
}
