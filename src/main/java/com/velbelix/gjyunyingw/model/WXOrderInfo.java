/*
 * Holds one parsed prepay reply: a success flag, a message and an entity with the app id, merchant
 * id, prepay id and nonce string of the order.
 */
package com.velbelix.gjyunyingw.model;

/** The WeChat prepay order of a booking (app/order/prepayment). */
public class WXOrderInfo {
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
         * The field names keep the snake_case of the reply's keys, so a parser that matches keys
         * to field names can fill them.
         */
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }
    }
}
