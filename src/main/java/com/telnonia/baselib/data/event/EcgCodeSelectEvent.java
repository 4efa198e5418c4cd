/*
 * Carries one selected EcgCodeEntity, which is null after the empty constructor until setEcgCode
 * stores it.
 */
package com.telnonia.baselib.data.event;

import com.telnonia.baselib.entity.BsEcgCodeEntity;

public class EcgCodeSelectEvent {
    private BsEcgCodeEntity.DataBean.EcgCodeEntity ecgCode;

    public EcgCodeSelectEvent() {

    }

    public BsEcgCodeEntity.DataBean.EcgCodeEntity getEcgCode() {
        return ecgCode;
    }

    public void setEcgCode(BsEcgCodeEntity.DataBean.EcgCodeEntity ecgCode) {
        this.ecgCode = ecgCode;
    }
}
