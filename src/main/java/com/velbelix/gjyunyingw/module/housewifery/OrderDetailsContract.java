/*
 * Pairs the order-details screen's callbacks with its presenter requests, one view method per
 * request: getData answers through setData, cancelOrder through cancelResult, getWXOrderInfo
 * through onWXOrderResult and signedOrder through signedResult. Failures of any request come back
 * through showError from BaseView.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.OrderDetailsBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;

public interface OrderDetailsContract {
    interface IOrderDetailsView extends BaseView {

        void setData(OrderDetailsBean bean);

        void cancelResult(BaseEntity baseEntity);

        void onWXOrderResult(WXOrderInfo info);

        void signedResult(BaseEntity baseEntity);
    }

    interface IOrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {
        void getData(long orderId);

        void cancelOrder(long orderId, String reason);

        void getWXOrderInfo(String orderId);

        void signedOrder(String orderId);
    }
}
