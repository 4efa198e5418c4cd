/*
 * Holds a price and a ucId, both kept as unparsed Strings that are null until set.
 */
package com.telnonia.baselib.data;

public class JjWebPayEntity {

    public String getPrice() {
        return price;
    }

    public String getUcId() {
        return ucId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    private String price;
    private String ucId;
}
