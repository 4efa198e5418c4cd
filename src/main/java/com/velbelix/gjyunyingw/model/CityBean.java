package com.velbelix.gjyunyingw.model;

import java.io.Serializable;
import java.util.List;

/** One city of a province in the address picker, with its areas; the picker shows its name. */
public class CityBean implements Serializable {
    private String id;
    private String name;
    private List<AreaBean> area;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    public void setArea(List<AreaBean> area) {
        this.area = area;
    }

    @Override public String toString() { return name; }
}
