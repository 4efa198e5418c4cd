package com.velbelix.gjyunyingw.model;

import java.io.Serializable;

/** A tab title with the id its page loads. */
public class MenuBean implements Serializable {
    private String title;
    private long id;

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public MenuBean(String title, long id) { this.title = title; this.id = id; }
}
