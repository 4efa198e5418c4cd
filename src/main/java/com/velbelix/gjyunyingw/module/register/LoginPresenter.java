/*
 * Sends the login request on the io scheduler and hands the User, or the error text, to the
 * attached view on the Android main thread. Results that arrive after detachView are dropped,
 * since both result callbacks check view for null first.
 */
package com.velbelix.gjyunyingw.module.register;

import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.net.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.ILoginPresenter{

	/**
	 * Set by attachView and cleared by detachView; the request callbacks read it only when they
	 * fire.
	 */
	private LoginContract.ILoginView view;

	@Override
	public void attachView(LoginContract.ILoginView view) {

		this.view = view;
	}

	@Override
	public void detachView() {
		view = null;
	}

	@Override
	public void loginUser(String userName, String userPassword) {
		RetrofitHelper.getServiceAPI()
				.login(userName, userPassword)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<User>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(User user) {
						if (view != null) {
							view.showMessage(user);
						}
					}

					@Override
					public void onError(Throwable e) {
						if (view != null) {
							view.showError(e.toString());
						}
					}

					@Override
					public void onComplete() {

					}
				});
	}
}
