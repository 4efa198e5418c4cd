package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.InterestBean;

/**
 * setData takes a position and addData takes a downCount, matching the downCount parameter of
 * getData.
 */
public interface InterestContract {

    interface IInterestView extends BaseView{

        void setData(InterestBean interestBean , int position);
        void addData(InterestBean interestBean, int downCount);
    }

    interface IInterestPresenter extends BasePresenter<IInterestView>{

        void getData(boolean isRefresh, int userId, int downCount);

    }

}
