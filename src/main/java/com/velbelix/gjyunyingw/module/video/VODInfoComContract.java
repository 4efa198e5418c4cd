/*
 * Defines the comment list contract: the presenter fetches one page for an id, and the view takes
 * it either as a replacement list or as rows to append.
 */
package com.velbelix.gjyunyingw.module.video;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.AssessListBean;

public interface VODInfoComContract {

    interface IVODInfoComView extends BaseView{
        void setComData(AssessListBean bean);
        void addComData(AssessListBean bean);
    }

    interface IVODInfoComPresenter extends BasePresenter<IVODInfoComView>{
        void getComData(boolean isRefresh,long id,int page);
    }
}
