/*
 * Carries a single praise flag, set at construction and changeable through setPraise.
 */
package com.telnonia.baselib.entity.event;

/** 资讯信息刷新 */
public class BsInformationRefreshEvent {

    private boolean isPraise;

    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public BsInformationRefreshEvent(boolean praise) {
        isPraise = praise;
    }
}
