/*
 * Holds one carousel entry's title, image URL and jump link. Entity wraps a list of them under the
 * field name carouselImageList.
 */
package com.mellaza.gjyyw.home;

import com.mellaza.gjyyw.base.Bean;

import java.util.List;

public class BannerItem implements Bean {
    private String title;//	标题
    private String image_url;//	图片链路
    private String jump_link;//	跳转链接

    public String getTitle() {
        return title;
    }

    /**
     * Returns the image_url field despite the shorter getter name.
     */
    public String getImage() {
        return image_url;
    }

    public String getJumpLink() {
        return jump_link;
    }

    public static final class Entity {
        public List<BannerItem> carouselImageList;
    }
}
