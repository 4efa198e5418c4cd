/*
 * Describes one home check item: title, tips, picture, unit and target path as text, a native
 * flag, and a value held as any CharSequence. The accessors only store and return fields.
 */
package com.telnonia.jjhostlibrary.entity;

public class HomeCheckItemEntity {
    /**
     * The accessors are isNative and setNative, so under the JavaBeans convention the property is
     * named native, not isNative.
     */
    private boolean isNative;
    private String picture;
    private String targetPath;
    private String tips;
    private String title;
    private String unit;
    /**
     * Typed as CharSequence, so a String or any other text type fits. The value is stored by
     * reference, so if its owner later changes a mutable sequence, the change shows through
     * getValue.
     */
    private CharSequence value;

    public String getPicture() {
        return picture;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public CharSequence getValue() {
        return value;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(CharSequence value) {
        this.value = value;
    }
}
