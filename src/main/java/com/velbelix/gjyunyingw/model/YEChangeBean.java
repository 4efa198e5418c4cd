/*
 * Holds one list of after_childbirths strings, returned as the same reference set, null until set.
 */
package com.velbelix.gjyunyingw.model;

import java.util.List;

public class YEChangeBean {


    private List<String> after_childbirths;

    public List<String> getAfter_childbirths() {
        return after_childbirths;
    }

    public void setAfter_childbirths(List<String> after_childbirths) {
        this.after_childbirths = after_childbirths;
    }
}
