/*
 * Pairs the settings view, which shows update results, with a presenter that fetches update info
 * and starts the full update flow.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.app.Activity;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.module.update.UpdateAppBean;

public interface SettingContract {

    interface ISettingView extends BaseView {
        void showMessage(UpdateAppBean updateAppBean);
    }

    interface ISettingPresenter extends BasePresenter<ISettingView> {
        void getUpdateMsg(String type, String APP_name);

        void getUpdate(Activity activity);
    }

}
