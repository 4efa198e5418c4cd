/*
 * Base activity that builds a common page frame, wires an HTTP service from its generic type, and
 * offers loading-dialog, error-page, navigation and intent-extra helpers. onCreate picks either
 * the subclass layout alone or a wrapper with title and error-page slots and fills those slots. It
 * then sets up the status bar, binds views, and calls initData and initView in that order. The
 * error-page and title fields are set only when the matching hooks ask for them, and showErrorPage
 * and showContent do nothing without them. onDestroy unbinds views, releases the status bar helper
 * and closes any loading dialog.
 */
package com.telnonia.yywlib.lib.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnonia.R;
import com.telnonia.yywlib.lib.http.HttpClient;
import com.telnonia.yywlib.lib.utils.LogUtils;
import com.telnonia.yywlib.lib.utils.StringUtils;
import com.telnonia.yywlib.lib.widget.DefaultErrorPageView;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.IErrorPageView;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.telnonia.yywlib.lib.widget.dialog.LoadingDialog;
import com.telnonia.yywlib.lib.widget.immersion.ImmersionBar;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * T is resolved by reflection in initData, so a subclass must extend this class directly with a
 * concrete type argument.
 */
public abstract class BaseActivity<T> extends AppCompatActivity {

	protected final String TAG = getClass().getSimpleName();
	/** 根布局引用 */
	protected View mRootLayout;
	/** activity自身引用 */
	protected BaseActivity activity;
	protected T httpService;
	private ImmersionBar mImmersionBar;
	protected LoadingDialog loadingDialog;
	protected Context mContext;
	protected HttpClient mHttpClient;
	protected Unbinder mUnbinder;

	/** 添加Title的布局 */
	protected FrameLayout mTitleFl;
	/** 装有title的View */
	protected ITitleView mTitleView;
	/** 添加ErrorPage的布局 */
	protected FrameLayout mErrorPageFl;
	/** 装有ErrorPage的View */
	protected IErrorPageView mErrorPageView;
	/** 添加activity布局 */
	protected FrameLayout mNestedContainer;



	/**
	 * 应用是否在前台运行
	 */
	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		// True only if a process named exactly like the package reports foreground importance; a
		// null process list counts as background.
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if(appProcesses == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
	/**
	 * 请在该方法里面实例化控件和初始化数据
	 */
	public abstract void initView();

	/** activity布局 */
	public abstract int getLayoutId();


	protected boolean needPage() {
		return true;
	}

	protected Activity getActivity() {
	    return activity;
    }

	/**
	 * 返回该页面的标题view
	 */
	protected ITitleView getTitleView() {
		return null;
	}
	/** 返回Title文字资源id,可返回-1代表没有标题 */
	protected int getTitleResId() {
		return -1;
	}
	/**
	 * 是否在Title返回时拦截事件,默认不拦截即走{@link BaseActivity#onBack()}
	 */
	protected boolean onTitleBack() {
		return false;
	}

	/**
	 * 是否标题View
	 * @return true 有标题;@see{@link BaseActivity#getTitleResId()}{@link BaseActivity#getTitleView()}
	 */
	protected boolean hasTitle() {
		// A title exists when a text resource id other than -1 or a custom title view is given.
		return -1 != getTitleResId() || null != getTitleView();
	}

	/** 返回ErrorPage的View */
	protected IErrorPageView getErrorPageView() {
		return new DefaultErrorPageView(activity);
	}

	/**
	 * 是否错误页面，即是否装在错误页面即ErrorPage<br/>
	 * 配合{@link BaseActivity#showErrorPage(int)}使用
	 */
	protected boolean hasErrorPage() {
		return false;
	}

	/** ErrorPage点击重试时的回调,需重写后返回true生效{@link BaseActivity#hasErrorPage} */
	protected void onErrorRefresh() {
	}


	/** 是否有需要嵌套的Content(含有Title or ErrorPage) */
	private boolean hasNestedContent() {
		return hasErrorPage() || hasTitle();
	}
	/** 初始化Content */
	protected void initContentView() {
		// Without a title or error page, onCreate set the subclass layout as the whole content, so
		// there is no wrapper to fill.
		if (!hasNestedContent()) {
			return;
		}
		mNestedContainer = findViewById(R.id.nested_content);
		// Inflated with the container as parent but not attached, so its layout params apply, then
		// added by hand.
		View view = LayoutInflater.from(this).inflate(getLayoutId(), mNestedContainer, false);
		mNestedContainer.addView(view);
		if (!hasErrorPage()) {
			return;
		}
		mErrorPageView = getErrorPageView();
		mErrorPageFl = findViewById(R.id.layout_network_error);
		mErrorPageFl.removeAllViews();
		mErrorPageFl.addView(mErrorPageView.getView());
		mErrorPageView.setOnRefreshListener(new IErrorPageView.OnRefreshListener() {
			@Override
			public void onRefreshBtnClick() {
				// hasErrorPage is asked again on each click, so a subclass can switch retries off
				// later.
				if (hasErrorPage()) {
					onErrorRefresh();
				}
			}
		});
	}
	/**
	 * 装在Title
	 * @see {@link BaseActivity#getTitleView()} {@link BaseActivity#getTitleResId()}
	 */
	protected void initHeaderView() {
		if (!hasTitle()) {
			return;
		}
		// getTitleView is called twice; when it creates a new view per call, the second one is the
		// one used.
		mTitleView = getTitleView() == null ? new DefaultTitleView(this) : getTitleView();
		mTitleFl = findViewById(R.id.layout_header);
		mTitleFl.setVisibility(View.VISIBLE);
		mTitleFl.removeAllViews();
		mTitleView.attachTo(mTitleFl);
		View backView = mTitleView.getBackView();
		TextView textView = mTitleView.getTextView();
		if (null != backView) {
			backView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!onTitleBack()) {
						onBack();
					}
				}
			});
		}
		if (-1 != getTitleResId() && null != textView) {
			textView.setText(getTitleResId());
		}
	}


	/**
	 * 在Activity创建后初始化数据
	 */
	protected void initData(){
		try {
			mHttpClient = HttpClient.getSingleton();
			// Reads the first type argument of the direct superclass, e.g. ApiServices for a class
			// declared as extending BaseActivity<ApiServices>; an indirect subclass or a raw type
			// makes the cast fail, which is logged and leaves httpService null.
			Type genericSuperclass = getClass().getGenericSuperclass();
			Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
			Class<T> cls = (Class<T>) type;
			httpService = mHttpClient.getService(cls);
		}catch (Exception e){
			LogUtils.e(e);
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// The wrapper layout is used only when a title or error page is wanted; the subclass
			// layout is then nested inside it by initContentView.
			int layoutId = hasNestedContent() ? R.layout.bs_activity_base : getLayoutId();
			mRootLayout = LayoutInflater.from(this).inflate(layoutId, null);
			setContentView(mRootLayout);
			mContext = this;
			activity = this;
			// Header and content go in before binding so ButterKnife sees the nested views;
			// initActionBar needs mTitleView from initHeaderView; initData runs before initView so
			// httpService exists. Any exception stops the remaining steps and is only logged.
			initHeaderView();
			initContentView();
			initActionBar();
			mUnbinder = ButterKnife.bind(this);
			initData();
			initView();
		}catch (Exception e){
			LogUtils.e(e);
		}
	}

	public static int getStatusBarHeight(Activity activity){
		Resources resources = activity.getResources();
		// getIdentifier returns 0 when the resource is absent, and looking up id 0 then throws.
		int resourceId = resources.getIdentifier("status_bar_height","dimen","android");
		return resources.getDimensionPixelOffset(resourceId);
	}

	@Override
	protected void onDestroy() {
		// Unbinding comes first, then the status bar helper and any dialog are released before the
		// framework teardown; activity and mContext are cleared last.
		if (mUnbinder != null) {
			mUnbinder.unbind();
		}

		if (mImmersionBar != null) {
			mImmersionBar.destroy();
			mImmersionBar = null;
		}
		//如果已开启过dialog,最后检查关闭
		dismissLoading();
		super.onDestroy();

		activity = null;
		mContext = null;
	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	/** 设置状态栏字体颜色,为true时使用深色字体 */
	public void setStatusColor(boolean isBright) {
		// Does nothing before initActionBar has created the helper; isBright selects dark status
		// bar text.
		if (mImmersionBar == null) {
			return;
		}
		if (isBright) {
			mImmersionBar.statusBarDarkFont(true, 1.0f).init();
		} else {
			mImmersionBar.statusBarDarkFont(false).init();
		}
	}

	/**
	 * 返回事件
	 */
	protected void onBack() {
		finish();
	}


	/**
	 * @param msg 加载中显示的描述,可空
	 */
	public void showLoading(String msg) {
		if (null == loadingDialog) {
			loadingDialog = new LoadingDialog(this);
		}
		// A null msg becomes a non-null string through StringUtils, and the dialog is reused
		// between calls until dismissed.
		loadingDialog.setContent(StringUtils.getStrNoNull(msg));
		loadingDialog.show();
	}

	/**
	 * 使用默认描述
	 */
	public void showLoading() {
		if (null == loadingDialog) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show();
	}


	/** 关闭显示中的加载框 */
	public void dismissLoading() {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
			// Dropping the dialog means the next showLoading builds a fresh one, and calling this
			// twice is harmless.
			loadingDialog = null;
		}
	}

	/**
	 * 显示ErrorPage,配合{@link BaseActivity#hasErrorPage()}<br/>
	 * 改方法建议在切换线程后调用{@code Schedulers.io(no)/main(yes)}
	 * @param code {@link IErrorPageView}
	 */
	public void showErrorPage(int code){
		showErrorPage(code, "");
	}
	/**
	 * @param code {@link IErrorPageView}
	 */
	public void showErrorPage(int code, String message) {
		// These fields are set only in initContentView when hasErrorPage returns true, so
		// otherwise the call has no effect.
		if (null == mErrorPageFl || null == mNestedContainer || null == mErrorPageView) {
			return;
		}
		mErrorPageFl.setVisibility(View.VISIBLE);
		mNestedContainer.setVisibility(View.GONE);
		mErrorPageView.networkErrorOrNot(code, message);
	}

	/**
	 * 显示ContentView
	 */
	public void showContent(){
		if (null == mErrorPageFl || null == mNestedContainer || null == mErrorPageView) {
			return;
		}
		mErrorPageFl.setVisibility(View.GONE);
		mNestedContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * @param clazz 跳转Activity类
	 */
	public void openActivity(Class<?> clazz) {
		getClass().getSimpleName();
		clazz.getSimpleName();
		openActivity(clazz, null);
	}

	/**
	 * @param clazz 跳转Activity类
	 * @param bundle 跳转携带的数据参数
	 */
	public void openActivity(Class<?> clazz, Bundle bundle) {
		openActivity(clazz, bundle, -1);
	}

	/**
	 * @param clazz 跳转Activity类
	 * @param requestCode > 0 启动回调
	 */
	public void openActivity(Class<?> clazz, int requestCode) {
		openActivity(clazz, null, requestCode);
	}

	/**
	 * @param clazz 跳转Activity类
	 * @param bundle 跳转携带的数据参数
	 * @param requestCode > 0 启动回调
	 */
	public void openActivity(Class<?> clazz, Bundle bundle, int requestCode) {
		Intent intent = new Intent(this, clazz);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The default requestCode -1 is negative, so no result is delivered to onActivityResult
		// and this acts like a plain start.
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 获取字符参数数据
	 * @param key 获取数据key值
	 */
	public String getString(String key) {
		// A missing intent, missing extras or a missing key all give an empty string.
		Intent intent = getIntent();
		if (null == intent) {
			return "";
		}
		Bundle extras = intent.getExtras();
		if (null == extras) {
			return "";
		}
		return extras.getString(key, "");
	}

	/**
	 * 获取字符参数数据
	 * @param key 获取数据key值
	 * @param defValue 获取失败默认值
	 */
	public String getString(String key, String defValue) {
		Intent intent = getIntent();
		if (null == intent) {
			return defValue;
		}
		Bundle extras = intent.getExtras();
		if (null == extras) {
			return defValue;
		}
		return extras.getString(key, defValue);
	}

	/**
	 * 获取数据
	 * @param key 获取数据key值
	 * @param defValue 获取失败默认值
	 */
	public int getInt(String key, int defValue) {
		Intent intent = getIntent();
		if (null == intent) {
			return defValue;
		}
		Bundle extras = intent.getExtras();
		if (null == extras) {
			return defValue;
		}
		// The default is returned when there is no intent, no extras, or no int under the key.
		return extras.getInt(key, defValue);
	}

	public com.telnonia.yywlib.lib.widget.immersion.ImmersionBar getmImmersionBar() {
		return mImmersionBar;
	}

	private void initActionBar(){
		// Runs after initHeaderView so the title view can be handed to the status bar helper; dark
		// status bar text is the default.
		mImmersionBar = ImmersionBar.with(this);
		if(mTitleView != null) {
			mImmersionBar.titleBar(mTitleView.getView());
		}
		mImmersionBar.statusBarDarkFont(true, 1.0f).init();
	}
}
