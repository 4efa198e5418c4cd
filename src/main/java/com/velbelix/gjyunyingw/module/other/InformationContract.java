/*
 * Defines the exchange for the article list. The view asks the presenter for one page of a
 * category, and the presenter answers through one of two view callbacks chosen by whether the
 * request was a refresh. startRefresh and stopRefresh let the presenter side start and end the
 * refresh indicator.
 */
package com.velbelix.gjyunyingw.module.other;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.BaseObject;

public interface InformationContract {
    interface IInformationPresenter extends BasePresenter<IInformationView> {
        /**
         * isRefresh true replaces the list through setGestationData, false appends through
         * addGestationData; page is 1-based.
         */
        void getData(boolean isRefresh, long id, int page);
    }
    interface IInformationView extends BaseView {
        /**
         * In InformationActivity this resets paging to page 1 and triggers the refresh that loads
         * the first page.
         */
        void startRefresh();
        void stopRefresh();
        void setGestationData(BaseObject<ArticlesBean> articlesBeen);
        void addGestationData(BaseObject<ArticlesBean> articlesBeen);
    }
}
