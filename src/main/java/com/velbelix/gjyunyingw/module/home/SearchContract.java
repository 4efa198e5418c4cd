/*
 * Defines the search roles: the presenter fetches one page of results for a query, and the view
 * either replaces its list (setSearchData) or appends to it (addSearchData).
 */
package com.velbelix.gjyunyingw.module.home;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.SearchBean;

public interface SearchContract {

    interface ISearchView extends BaseView {

        void setSearchData(SearchBean searchBean);

        void addSearchData(SearchBean searchBean);


    }

    interface ISearchPresenter extends BasePresenter<ISearchView> {
        /**
         * isRefresh selects which view callback receives the result: true for a new search, false
         * for load more.
         */
        void getData(boolean isRefresh, String content, int page);
    }
}
