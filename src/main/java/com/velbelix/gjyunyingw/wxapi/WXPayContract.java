/*
 * Pairs the payment result screen with its presenter: getPayState fetches an order by id and
 * delivers it to the view's payResult.
 */
package com.velbelix.gjyunyingw.wxapi;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.OrderDetailsBean;

public interface WXPayContract {
    /**
     * 接口类要实现的功能
     */
    interface IWXPayView extends BaseView {
        void payResult(OrderDetailsBean result);
    }

    /**
     * Presenter要实现的功能
     */
    interface IWXPayPresenter extends BasePresenter<IWXPayView> {
        void getPayState(long orderID);
    }
}
