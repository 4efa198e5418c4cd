package com.telnonia.baselib.widget.linkageRecyclerview.b;

import com.telnonia.baselib.widget.linkageRecyclerview.bean.BaseGroupedItem;

/**
 * The grouped row under its other name.
 */
public class a_2<T extends a_2.a_3> extends BaseGroupedItem<T> {

    public a_2(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public a_2(T info) {
        super(info);
    }

    /** The item of a grouped row under its other name. */
    public static class a_3 extends BaseGroupedItem.ItemInfo {
        public a_3(String title, String group) {
            super(title, group);
        }
    }
}
