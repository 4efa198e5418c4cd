/*
 * Defines the recommendation contract: the presenter fetches related courses for an id, and the
 * view receives them in a single call.
 */
package com.velbelix.gjyunyingw.module.video;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.VODRecBean;

public interface VODInfoRecContract {

    interface IVODInfoRecView extends BaseView{
        void setData(VODRecBean bean);
    }

    interface IVODInfoRecPresenter extends BasePresenter<IVODInfoRecView>{
        void getRecData(long id);
    }
}
