/*
 * Pairs the detail screen's presenter, which fetches details by keeper id, with its view, which
 * receives the loaded KeeperDetailsBean.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.KeeperDetailsBean;

/**
 * describe: 家政详情
 *
 */
public interface HomemakingDetailsContract {
    interface IHomemakingDetailsPresenter extends BasePresenter<IHomemakingDetailsView> {
        void getDetailsData(long id);
    }

    interface IHomemakingDetailsView extends BaseView {
        void setDetailsData(KeeperDetailsBean bean);
    }
}
