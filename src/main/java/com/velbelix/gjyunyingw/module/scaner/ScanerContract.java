/*
 * Declares the scan screen's two callbacks, for a login result and a binding result, and the
 * presenter's two requests: login by name and password, and binding a numeric code to a user id.
 */
package com.velbelix.gjyunyingw.module.scaner;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.User;

public interface ScanerContract {
    interface IScanerView extends BaseView {
        void showMessage(User user);

        void showBindingMsg(BaseEntity baseEntity);
    }

    interface IScanerPresenter extends BasePresenter<IScanerView> {
        void loginUser(String name, String password);

        void qrCodeBinding(long userid, long qrcode);
    }
}
