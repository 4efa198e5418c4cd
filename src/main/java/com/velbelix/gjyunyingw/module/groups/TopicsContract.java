/*
 * Declares a view with set and add callbacks for TopicsBean pages and a presenter whose getData
 * takes a refresh flag and a page number.
 */
package com.velbelix.gjyunyingw.module.groups;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.TopicsBean;

public interface TopicsContract {
  interface ITopicsView extends BaseView {

    void setGestationData(TopicsBean bean);

    void addGestationData(TopicsBean bean);
  }

  interface ITopicsPresenter extends BasePresenter<ITopicsView> {

    void getData(boolean isRefresh, int page);
  }
}
