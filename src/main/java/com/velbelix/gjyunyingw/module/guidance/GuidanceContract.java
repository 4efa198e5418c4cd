/*
 * Pairs the guidance view and presenter interfaces. The presenter sends either a full user update
 * or a single child edit, and reports back through updateFinish or alterChildResult on the view.
 * Errors go through BaseMvpView.
 */
package com.velbelix.gjyunyingw.module.guidance;

import com.velbelix.gjyunyingw.base.BaseMvpView;
import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.RegUserBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.model.UserChidrenList;

public interface GuidanceContract {
    interface IGuidanceView extends BaseMvpView {
        void updateFinish(User user);
        void alterChildResult(BaseEntity<UserChidrenList> baseEntity);
    }

    interface IGuidancePresenter extends BasePresenter<IGuidanceView> {
        void updateUser(RegUserBean bean);
        /**
         * The child to edit is identified by userId together with id, and its gender is passed as
         * an int.
         */
        void alterUserChild(long userId, long id,
                            String c_name, String c_birthday,
                            int c_gender);
    }
}
