/*
 * Carries the pricing of an assessment purchase as top-level strings beside BaseEntity's fields:
 * the continuation, order, equipment, discount, unit and total prices, plus an id and a name.
 * Nothing here adds up, compares or parses these amounts, so totals and discounts come already
 * computed and callers do any arithmetic themselves after converting the text.
 */
package com.telnonia.usercenter.entity;

import com.telnonia.baselib.entity.BaseEntity;

public class UcPaymentAssessEntity extends BaseEntity {

    /**
     * Prices are strings, so any number format or currency text arrives unchanged, and a price
     * that was never set stays null.
     */
    private String continuePrice;
    private String orderPrice;
    private String eqPrice;
    private String discountPrice;
    private String price;
    private String id;
    private String toltalPrice;
    private String name;

    public String getContinuePrice() {
        return continuePrice;
    }

    public void setContinuePrice(String continuePrice) {
        this.continuePrice = continuePrice;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getEqPrice() {
        return eqPrice;
    }

    public void setEqPrice(String eqPrice) {
        this.eqPrice = eqPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToltalPrice() {
        return toltalPrice;
    }

    public void setToltalPrice(String toltalPrice) {
        this.toltalPrice = toltalPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
