/*
 * Pairs the ratings view with its presenter. The presenter loads one page for a keeper id, a level
 * string and a page string, and the view either replaces its list or appends to it.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.EvaluateListBean;

public interface EvaluationContract {

    interface IEvaluationView extends BaseView {

        void setEvaluationData(EvaluateListBean evaluateListBean);

        void addEvaluationData(EvaluateListBean evaluateListBean);

    }

    interface IEvaluationPresenter extends BasePresenter<IEvaluationView> {
        /**
         * The page is a string; the activity passes String.valueOf(page) or the literal "1".
         */
        void getEvaluationData(boolean isRefresh, long keeperId, String pariseLevel, String page);
    }
}
