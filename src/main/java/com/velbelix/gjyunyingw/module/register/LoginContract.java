/*
 * Pairs a login presenter, which takes a user name and password, with a view that is handed the
 * resulting User to show or save.
 */
package com.velbelix.gjyunyingw.module.register;

import com.velbelix.gjyunyingw.base.BaseMvpView;
import com.velbelix.gjyunyingw.base.BasePresenter;
import com.velbelix.gjyunyingw.model.User;

public interface LoginContract {
	interface ILoginPresenter extends BasePresenter<ILoginView> {
		public void loginUser(String userName, String userPassword);
	}

	interface ILoginView extends BaseMvpView {
		void updateView();

		void saveData(User user);

		void showMessage(User user);
	}

}
