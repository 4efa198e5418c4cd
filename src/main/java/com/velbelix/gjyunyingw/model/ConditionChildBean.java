package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * One value of a keeper filter ("0" = any).
 */
public class ConditionChildBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
