/*
 * Defines the registration presenter, which submits a RegUserBean or asks for a code to be sent to
 * a phone. It also defines the view callbacks for register start, register result, send result and
 * send failure.
 */
package com.velbelix.gjyunyingw.module.register;

import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.base.BaseView;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.RegUserBean;
import com.velbelix.gjyunyingw.model.User;

public interface RegisterContract {
	interface IRegisterPresenter extends BasePresenter<IRegisterView> {

		void registerUser(RegUserBean regUserBean);

		void sendCode(String phone,String type,String graphCode);
	}

	interface IRegisterView extends BaseView {

		void registerStart();

		void registerFinish(User user);

		void finishSend(BaseEntity<String>entity);

		void showSendError(String msg);
	}
}
