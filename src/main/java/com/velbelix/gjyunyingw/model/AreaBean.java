package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** One area of a city in the address picker; the picker shows its name. */
public class AreaBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override public String toString() { return name; }
}
