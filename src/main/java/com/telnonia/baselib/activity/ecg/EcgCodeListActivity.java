/*
 * Lists the user's ECG service codes, fetching them from the server on every resume, and lets the
 * user either pick a code or create a new one. Picking a row stores its code in SettingData and
 * then runs checkLocationService, which launches the Rencare screen once location is on. The
 * restart button works only when the last fetch reported isCanPlay. It creates a Rencare account
 * from the stored user profile, stores the returned code locally and on the server, and then runs
 * the same location check. dataBean keeps the last fetch result for that gate, and errorPageView
 * is the shared empty view whose refresh button reruns the fetch.
 */
package com.telnonia.baselib.activity.ecg;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsEcgCodeEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.StringConfig;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.ErrorPageView;
import com.telnonia.baselib.view.impl.DefaultErrorPageView;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.router.RouteNavigator;
import com.cynenix.mirhythm.RencareInstance;

import java.util.HashMap;
import java.util.Map;

public class EcgCodeListActivity extends BaseActivity {
	
	@BindView(R2.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R2.id.tv_restart)
	TextView mTvRestart;
	
	/**
	 * Created in initViews; loadEcgCodes later either replaces its data or clears it.
	 */
	protected EcgCodeAdapter adapter;

	/**
	 * Built lazily on the first need and then reused, and shown only when it is not already
	 * visible, so repeated checks share one dialog.
	 */
	protected AlertDialog locationDialog;
	private DefaultErrorPageView errorPageView;
	
	/**
	 * Stays null until the first successful fetch; onClick treats null the same as a response
	 * without play permission.
	 */
	private BsEcgCodeEntity.DataBean dataBean;
	@Override
	protected int getTitleResId() {
		return R.string.bs_title_ecg_list;
	}
	
	@Override
	protected int attachLayoutRes() {
		return R.layout.bs_activity_ecg_code_list;
	}
	
	@Override
	protected void attachView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
		// Built before anything else so that every fetch callback has an empty view ready to
		// attach.
		initErrorPage();
		
		adapter = new EcgCodeAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.setAdapter(adapter);
		
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the data through the activity's adapter field, because the listener
				// parameter named adapter shadows it here.
				BsEcgCodeEntity.DataBean.EcgCodeEntity ecgCodeEntity = EcgCodeListActivity.this.adapter.getData().get(position);
				// The code is stored before the location check, so it is kept even when location
				// is off and the dialog appears instead of the Rencare screen.
				SettingData.getInstance().setEcgCode(ecgCodeEntity.getEcgCode(), true);

				checkLocationService();
			}
		});
	}
	
	@Override
	protected BasePresenter initPresenter() {
		return null;
	}
	
	@OnClick({R2.id.tv_restart, R2.id.tv_rent})
	public void onClick(View view) {
		// Drops taps that AppUtils.isFastClick reports as too soon after the previous one, on top
		// of the binding's own debouncing listener.
		if (AppUtils.isFastClick()) return;

		int id = view.getId();
		if (id == R.id.tv_rent) {
			RouteNavigator.openPath(this, "/jjmap/ecgRentDetails");
		} else if (id == R.id.tv_restart) {
			// Account creation needs a successful fetch that reported isCanPlay; otherwise,
			// including before any fetch, only a toast is shown.
			if (dataBean != null && dataBean.isCanPlay()) {
				createEcgAccount();
			} else {
				ToastUtils.showCustomToast("请先获取心电服务");
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Refetching on each resume means the list and button label are refreshed after returning
		// from the rent page or the location settings screen.
		loadEcgCodes();
	}
	
	private void loadEcgCodes() {
		ApiClient.getInstance().fetchEcgInfo(this, new BaseSubscriber<BsEcgCodeEntity>(mActivity, true) {
			@Override
			protected void onSuccess(BsEcgCodeEntity t) {
				// Stored even when the list is empty, so the restart button's gate always follows
				// the latest successful response.
				dataBean = t.getData();
				// A null or empty list clears the rows, shows the error page with the no-code
				// message and sets the start label. A non-empty list replaces the rows and sets
				// the restart label.
				if (t.getData().getEcgCodes() != null && t.getData().getEcgCodes().size() > 0) {
					mTvRestart.setText("重新开始");
					adapter.setNewData(t.getData().getEcgCodes());
				} else {
					adapter.getData().clear();
					adapter.notifyDataSetChanged();
					errorPageView.networkErrorOrNot(1, "没有可用服务号");
					adapter.setEmptyView(errorPageView);

					mTvRestart.setText("开始使用");
				}
			}

			@Override
			protected void onStatusError(HttpStatus status) {
				adapter.getData().clear();
				adapter.notifyDataSetChanged();
				errorPageView.networkErrorOrNot(1, "没有可用服务号");
				adapter.setEmptyView(errorPageView);
			}

			@Override
			protected void onFailed(Throwable e1) {
				// The superclass handles the failure first; the error page is then given status -1
				// rather than a message.
				super.onFailed(e1);

				adapter.getData().clear();
				adapter.notifyDataSetChanged();
				errorPageView.setStatus(-1);
				adapter.setEmptyView(errorPageView);
			}
		});
	}
	
	// Registers the current user with the Rencare ECG service
	private void createEcgAccount() {
		String name = SettingData.getInstance().getCurrentAccount().getUser().getName();
		// Only an exact match with the male gender string gives "M"; any other value, including
		// null or empty, gives "F".
		String sex = TextUtils.equals("男", SettingData.getInstance().getCurrentAccount().getUserInfo().getGenderName())? "M" :"F";
		String customer = SettingData.getInstance().getCurrentAccount().getUserInfo().getPhone();
		String birthyday = SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday();
		int age;
		// The birthday format is chosen by the presence of a hyphen. "1990-05-01" is parsed with
		// yyyy-MM-dd, while anything else is read as a number through parseLongSafe and converted
		// by DateUtil.toDate.
		if (birthyday.contains("-")) {
			age = DateUtil.calculateAge(DateUtil.parseDateWithPattern(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday(), "yyyy-MM-dd"));

		} else {
			age = DateUtil.calculateAge(DateUtil.toDate(AppUtils.parseLongSafe(SettingData.getInstance().getCurrentAccount().getUserInfo().getBirthday())));
		}

		// Weight and height are parsed as doubles and then truncated, so "65.8" becomes 65.
		int weight = (int)AppUtils.parseDoubleSafe(SettingData.getInstance().getCurrentAccount().getUserInfo().getPerson_weight());
		int height = (int)AppUtils.parseDoubleSafe(SettingData.getInstance().getCurrentAccount().getUserInfo().getPerson_height());	
		// The Rencare SDK is pointed at the configured address before createAccount is called.
		RencareInstance.getInstance().setIPAddress(StringConfig.pasterEcgAddress);
		String ip = StringConfig.pasterEcgAddress;
		int docId = 3;
		String serviceUrl = StringConfig.pasterEcgUserId ;

		AppLogger.warn("name:" + name + "   sex:" + sex + "   phone:" + customer + "   age:" + age + "   weight:" + weight + "     height:" + height);
		// On success the returned code is stored locally first and then sent to the server. On
		// error only a toast and a log entry happen, and the settings stay unchanged.
		RencareInstance.createAccount(name, sex, StringConfig.pasterEcgUserId, customer, age, weight, height, docId, new RencareInstance.CreateAccountFinishListener() {
			@Override
			public void onCompleted(String ecgCode) {
				AppLogger.warn("createAccount:"+ ecgCode);
				SettingData.getInstance().setEcgCode(ecgCode, true);

				saveEcgCode(ecgCode);
			}
			@Override
			public void onError(Throwable e) {
				ToastUtils.showLongToast("创建账号失败");
				AppLogger.warn("createAccount:onError" + e.toString() + "---" + e.getMessage());
			}

		});
	}

	private void saveEcgCode(String ecgCode) {
		Map<String, String> map = new HashMap<>();
		map.put("ecgCode", ecgCode);
		// The flow continues to the location check only after the server accepts the code; a
		// status error does nothing, so the Rencare screen is not launched.
		ApiClient.getInstance().addEcgInfo(map, this, new BaseSubscriber<LibBaseEntity>(mActivity) {
			@Override
			protected void onSuccess(LibBaseEntity t) {
				AppLogger.warn("ecgCode保存成功");
				checkLocationService();
			}

			@Override
			protected void onStatusError(HttpStatus status) {

			}
		});
	}
	private void initErrorPage() {
		// The refresh button on the error page retries loadEcgCodes.
		errorPageView = new DefaultErrorPageView(this);
		errorPageView.setOnRefreshListener(new ErrorPageView.OnRefreshListener2() {
			@Override
			public void onRefreshBtnClick() {
				loadEcgCodes();
			}
		});
	}

	/**
	 * Shared endpoint of both the row tap and account creation. With location off, it shows a
	 * toast and the dialog, whose positive button opens the system location settings; with
	 * location on, it starts the Rencare activity.
	 */
	public void checkLocationService() {
		boolean enabled = AppUtils.isLocationEnabled(mActivity);
		if (!enabled) {
			ToastUtils.showCustomToast("请打开手机定位服务");

			if (locationDialog == null) {
				locationDialog = new AlertDialog(mActivity)
						  .setTitle("提示")
						  .setMessage("请打开手机定位服务,以便您使用蓝牙服务")
						  .setCancelable(false)
						  .setNegativeText("取消")
						  .setPositiveText("前往设置")
						  .setPositiveListener(new View.OnClickListener(){
							  @Override
							  public void onClick(View view) {
								  Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
								  startActivity(intent);

							  }
						  });
			}

			if (!locationDialog.isShowing()){
				locationDialog.show();
			}
		}else {
			AppUtils.startRenCareActivity((Context) mActivity);
		}
	}
}
