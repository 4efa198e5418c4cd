/*
 * Base fragment that inflates and binds its layout, then in onViewCreated resolves an HTTP service
 * from its generic type and calls initData before initView. Loading helpers forward to the host,
 * which must be a BaseActivity.
 */
package com.telnonia.yywlib.lib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonia.yywlib.lib.http.HttpClient;
import com.telnonia.yywlib.lib.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T> extends Fragment {

	protected Activity activity;
	protected String TAG = getClass().getSimpleName();
	/**
	 * Stays true until lazyInitData runs; overrides must call super, or lazyInitData repeats on
	 * every onResume.
	 */
	private boolean mIsFirst = true;

	protected View mRootLayout;
	private Unbinder unbinder;
	protected Bundle arguments;

	public abstract int getLayoutId();

	protected abstract void initView();

	protected void initData(){
		activity = getActivity();
		arguments = getArguments();

		try {
			Object object = HttpClient.getSingleton();
			Type genericclass = getClass().getGenericSuperclass();
			// Same reflection as in BaseActivity, taking the direct superclass's first type
			// argument; a failure is logged and leaves httpService null.
			Type type = ((ParameterizedType) genericclass).getActualTypeArguments()[0];
			Class<T> cls = (Class<T>) type;
			httpService = ((HttpClient) object).getService(cls);
		}catch (Exception e){
			LogUtils.e(e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so layout_ attributes on the layout's root are not applied.
		mRootLayout = inflater.inflate(getLayoutId(), null);
		unbinder = ButterKnife.bind(this, mRootLayout);
		return mRootLayout;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Views bound in onCreateView are released here, after which the bound fields are null.
		unbinder.unbind();
	}

	protected T httpService;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		try {
			// Runs after onCreateView has bound the views; an exception in either step is only
			// logged.
			initData();
			initView();
		}catch (Exception e){
			LogUtils.e(e);
		}
	}

	/**
	 * 懒加载,首次onResume时调用
	 */
	protected void lazyInitData() {
		mIsFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		//判断是否是第一次加载,是则进入懒加载
		if (mIsFirst) {
			lazyInitData();
		}
	}

	/**
	 * @param clazz 跳转Activity类
	 */
	public void openActivity(Class<?> clazz) {
		getClass().getSimpleName();
		clazz.getSimpleName();
		openActivity(clazz, null);
	}

	public void openActivity(Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(activity, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 隐藏加载显示框
	 */
	protected void dismissLoading() {
		((BaseActivity) getActivity()).dismissLoading();
	}

	/**
	 * Casts the host, so in any other activity class this throws ClassCastException.
	 */
	protected void showLoading(String msg) {
		((BaseActivity) getActivity()).showLoading(msg);
	}

	/**
	 * 显示加载框
	 */
	protected void showLoading() {
		((BaseActivity) getActivity()).showLoading();
	}

}
