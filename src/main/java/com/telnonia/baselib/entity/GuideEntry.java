/*
 * Carries one image resource id for a guide page, held publicly.
 */
package com.telnonia.baselib.entity;

/**
 * 新手引导页实体对象
 */
public class GuideEntry{
    public int imageResId;

    public GuideEntry(int imageResId) {
        this.imageResId = imageResId;
    }
}
