/*
 * Reply listing the scale kinds as name and imgUrl pairs. LsDeviceTypeListActivity puts the list
 * in its grid and passes the tapped row's imgUrl on to the scan screen.
 */
package com.telnonia.lsweight.lsdevices.data;

import com.telnonia.baselib.entity.BaseEntity;
import java.util.List;

/**
 * The kinds of scale that can be bound (loadUnBindDevice).
 */
public class LsDeviceTypeEntity extends BaseEntity {
    /**
     * Null when the reply has no list; the type list screen checks for that before filling its
     * grid.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String imgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
