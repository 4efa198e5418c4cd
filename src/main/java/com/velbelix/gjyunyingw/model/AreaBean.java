package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/**
 * An area of a city.
 */
public class AreaBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
