/*
 * Pairs the presenter and view interfaces for the child list screen: the presenter loads or
 * deletes a user's children by id, and hands each server response back through the matching view
 * callback.
 */
package com.velbelix.gjyunyingw.module.guidance;

import com.velbelix.gjyunyingw.base.BaseMvpView;
import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.ChildBeanList;

import java.util.List;

public interface BabyListContract {

    interface IBabyListPresenter extends BasePresenter<IBabyListView>{
        void getUserChild(long id);

        void delUserChild(long userId,List<Long> idList);
    }

    interface IBabyListView extends BaseMvpView{
        void userChildResult(BaseEntity<ChildBeanList> entity);

        void delChildResult(BaseEntity entity);
    }
}
