/*
 * Holds a company's id, name and portrait as read-only values; it is Serializable, so it can be
 * written with Java serialization.
 */
package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** The homemaking company a keeper belongs to. */
public class CompanyBean implements Serializable {
    /**
     * Reads 0 when never set, as a long field defaults to 0.
     */
    private long id;
    private String company_name;
    private String portrait;

    public long getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getPortrait() {
        return portrait;
    }
}
