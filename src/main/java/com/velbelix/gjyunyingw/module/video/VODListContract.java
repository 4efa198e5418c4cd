/*
 * Defines both sides of the course list screen: the presenter's getListData fetches a page, and
 * its isInit flag chooses whether the view replaces its rows or appends to them.
 */
package com.velbelix.gjyunyingw.module.video;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.VODListBean;

public interface VODListContract {
    interface IVODListView extends BaseView {

        //刷新直接替换数据
        void setListData(VODListBean vodList);
        //加载更多添加数据
        void addListData(VODListBean vodList);
    }

    interface IVODListPresenter extends BasePresenter<IVODListView> {
        //获取数据
        void getListData(boolean isInit, int page);
    }
}
