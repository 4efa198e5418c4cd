/*
 * Declares the homemaking view, which receives condition data, and a presenter that loads that
 * data without arguments and reports back to its attached view.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.ConditionBean;

public interface HomemakingContract {

    interface IHomemakingView extends BaseView {

        void setConditionData(ConditionBean conditionBean);

    }

    interface IHomemakingPresenter extends BasePresenter<IHomemakingView> {
        void getConditionData();
    }
}
