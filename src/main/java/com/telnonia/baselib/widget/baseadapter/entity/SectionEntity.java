package com.telnonia.baselib.widget.baseadapter.entity;

/**
 * A row of a sectioned list: a header row holding its title in header, or a content row holding
 * its item in t.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public String header;
    public T t;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
