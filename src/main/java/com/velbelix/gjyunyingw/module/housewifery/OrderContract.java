package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.OrderListBean;
import com.velbelix.gjyunyingw.model.WXOrderInfo;

// 订单的契约类。
public interface OrderContract {

    // 定义IOrderView接口，继承BaseView接口：对应View层，主要实现页面UI交互的代码。
    interface IOrderView extends BaseView {

        // 初始化订单数据。
        void setData(OrderListBean listBean);

        // 添加订单数据。
        void addData(OrderListBean listBean);

        // 获取微信预支付订单信息。
        void onWXOrderResult(WXOrderInfo wxOrderInfo);

        // 订单取消结果。
        void cancelResult(BaseEntity entity);

        // 签到订单结果
        void signedResult(BaseEntity entity);
    }

    // 定义IOrderPresenter接口，继承BasePresenter接口并指定泛型为IOrderView接口：对应Presenter层，主要实现数据加载基本操作。
    interface IOrderPresenter extends BasePresenter<IOrderView> {

        // 获取订单数据。
        void getData(boolean isRefresh, String userId, String page, String orderState);

        // 获取微信预支付订单信息。
        void getWXOrderInfo(String order);

        // 订单/预约单取消。
        void cancelOrder(long id, String note);

        // 签到订单。
        void signedOrder(String id);
    }
}
