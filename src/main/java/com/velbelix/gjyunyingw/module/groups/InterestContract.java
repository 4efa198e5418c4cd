/*
 * Declares an interest-list presenter whose getData takes a refresh flag, a type id and a page
 * number, and the view it reports to through setData and addData.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.InterestBean;

/**
 * setData and addData take the typeId that was passed to getData.
 */
public interface InterestContract {

    interface IInterestView extends BaseView{

        void setData(InterestBean interestBean , int typeId);
        void addData(InterestBean interestBean, int typeId);
    }

    interface IInterestPresenter extends BasePresenter<IInterestView>{

        void getData(boolean isRefresh, int typeId, int page);

    }

}
