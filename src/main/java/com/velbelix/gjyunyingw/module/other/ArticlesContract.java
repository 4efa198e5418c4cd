/*
 * Defines the presenter and view contract for article lists, along with the type codes 0 to 3.
 * ArticlesPresenter maps these codes to requests: 0 and 3 share the label-based list, while 1 and
 * 2 each use their own request.
 */
package com.velbelix.gjyunyingw.module.other;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.ArticlesBean;
import com.velbelix.gjyunyingw.model.BaseObject;

public interface ArticlesContract {

    int isArticles = 0;
    int isDsj = 1;
    int isZcwj = 2;
    int isFangyi = 3;

    interface IArticlesPresenter extends BasePresenter<IArticlesView> {

        void getData(boolean isRefresh, int type, long id, int page);
    }

    interface IArticlesView extends BaseView {

        void setArticlesData(BaseObject<ArticlesBean> articles);

        void addArticlesData(BaseObject<ArticlesBean> articles);
    }
}
