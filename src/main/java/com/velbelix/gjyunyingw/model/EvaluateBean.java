/*
 * Holds one review read-only, with the reviewer's name and avatar, the text, the time and any
 * attached images; Serializable, so it can be written out whole.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/** A customer's review of a keeper. */
public class EvaluateBean implements Serializable {
    private String customer_name;
    private String user_avatar;
    private String evaluate_content;
    private String evaluate_time;
    /**
     * Image addresses of the review; may be null when none were set, so check before iterating.
     */
    private List<String> img_list;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getEvaluate_content() {
        return evaluate_content;
    }

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public List<String> getImg_list() {
        return img_list;
    }
}
