/*
 * Pairs the ask screen's view, which receives the submit result through `showMessage`, with a
 * presenter whose `submitData` sends the user id, title, content and two tag ids.
 */
package com.velbelix.gjyunyingw.module.discover;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;

public interface IAskContract {
    interface IIAskView extends BaseView {
        void showMessage(BaseEntity<String> entity);
    }

    interface IIAskPresenter extends BasePresenter<IIAskView> {
        void submitData(long user_id, String title, String content, int tagId, int sugTag);
    }
}
