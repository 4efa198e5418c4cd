/*
 * Defines the contract between the reservation screen and its presenter: the presenter takes the
 * order parameters through createOrder, and the view receives the server's BaseEntity through
 * createResult.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;

import java.util.Map;

public interface ReservationContract {

    interface IReservationView extends BaseView {

        /**
         * Receives the server's answer on the main thread; checking isSuccess is left to the view.
         */
        void createResult (BaseEntity baseEntity);

    }

    interface IReservationPresenter extends BasePresenter<IReservationView> {

        void createOrder(Map<String, String> map);
    }
}
