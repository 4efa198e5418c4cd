/*
 * Lets the user type a 4G device code, bind it, and then see which device is bound. The isFromYyw
 * intent extra, read once in initViews, picks one of two parallel paths: bindDevice4G with
 * refreshYywTips, or addDevice4G with refresh4GTips. Each path pairs a WearableRepository bind
 * call with a matching fetch. A successful bind posts a Bind4GEvent on RxBus, clears the input and
 * fetches the status again, so tv_4gtips shows the result of the latest fetch. The views and the
 * add-button click are wired by the generated binding class.
 */
package com.telnonia.temp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.BaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.router.RouteNavigator;
import com.telnonia.temp.entity.TwWatchEntity;
import com.telnonia.temp.entity.event.Bind4GEvent;
import com.telnonia.wearable.api.WearableRepository;

/**
 * 4G设备码添加
 */
public class Temp4GAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by the binding class; its text is sent to both bind calls and cleared after a
     * successful bind.
     */
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.tv_4gtips)
    TextView tv_4gtips;
    /**
     * Set from the isFromYyw extra in initViews and read by onClick. It is false when the extra is
     * absent.
     */
    private boolean fromYyw;

    @OnClick({R.id.tv_add})
    @Override
    public void onClick(View v) {
        // Drops a click that comes too soon after the previous one, so one tap does not send two
        // bind requests.
        if(AppUtils.isFastClick()){
            return;
        }
        if (v.getId() == R.id.tv_add) {
            // Only a zero-length string is rejected; input made only of spaces is still sent as
            // entered.
            if(TextUtils.isEmpty(et_username.getText().toString())){
                ToastUtils.showShortToast("设备码不可为空");
            }else {
                // The entry flag picks the endpoint: bindBaby4g for the isFromYyw entry,
                // bindHaier4g otherwise.
                if(fromYyw){
                    bindDevice4G();
                }else {
                    addDevice4G();
                }
            }
        }
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.temp_title_add;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.temp_activity_add;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, so the network calls go straight through WearableRepository from this
        // activity.
        return null;
    }

    @Override
    protected void initViews() {
        fromYyw = getIntent().getBooleanExtra("isFromYyw", false);
        if(fromYyw){
            // Only this entry shows the right title-bar button, labelled as a history link that
            // opens a web page.
            mTitleView.getRightView().setVisibility(View.VISIBLE);
            mTitleView.getRightView().setText("历史记录");
            mTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteNavigator.openWebUrl(mActivity, WebUrls.buildUrl("animalheathistory"));
                }
            });
            // Fetches the current binding when the screen opens, so the tip shows before any bind.
            refreshYywTips();
        }else {
            refresh4GTips();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * isFromYyw 入口下绑定4G设备
     */
    private void bindDevice4G() {
        WearableRepository.getInstance().bindBaby4g(this, et_username.getText().toString(), new BaseSubscriber<BaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                // Posted before the views update, so other listeners for Bind4GEvent can refresh
                // their own data.
                RxBus.getInstance().post(new Bind4GEvent());
                et_username.setText("");
                // Fetches again rather than showing the typed code, so the tip shows the number
                // the server reports.
                refreshYywTips();
            }
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * 刷新 isFromYyw 入口下的4G绑定状态
     */
    private void refreshYywTips() {
        WearableRepository.getInstance().fetchBaby4g(this, new BaseSubscriber<TwWatchEntity>(mActivity, false) {
            @Override
            protected void onSuccess(TwWatchEntity twWatchEntity) {
                // A null entity or null data counts as nothing bound and hides the tip. Otherwise
                // the bracelet number goes into the brackets, so a braceletNo of 123 gives text
                // ending in (123).
                if(twWatchEntity != null && twWatchEntity.getData() != null){
                    tv_4gtips.setVisibility(View.VISIBLE);
                    tv_4gtips.setText("已绑定4G设备("+twWatchEntity.getData().getBraceletNo()+")");
                }else {
                    tv_4gtips.setVisibility(View.GONE);
                }
            }
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * 绑定4G设备
     */
    private void addDevice4G() {
        // Same flow as bindDevice4G, but it binds through bindHaier4g and refreshes with
        // refresh4GTips.
        WearableRepository.getInstance().bindHaier4g(this, et_username.getText().toString(), new BaseSubscriber<BaseEntity>(mActivity, true) {
            @Override
            protected void onSuccess(BaseEntity baseEntity) {
                RxBus.getInstance().post(new Bind4GEvent());
                et_username.setText("");
                refresh4GTips();
                if(fromYyw){
                    finish();
                }
            }
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });

    }

    /**
     * 刷新4G绑定状态
     */
    private void refresh4GTips() {
        // Mirrors refreshYywTips, but reads from fetchHaier4g.
        WearableRepository.getInstance().fetchHaier4g(this, new BaseSubscriber<TwWatchEntity>(mActivity, false) {
            @Override
            protected void onSuccess(TwWatchEntity twWatchEntity) {
                if(twWatchEntity != null && twWatchEntity.getData() != null){
                    tv_4gtips.setVisibility(View.VISIBLE);
                    tv_4gtips.setText("已绑定4G设备("+twWatchEntity.getData().getBraceletNo()+")");
                }else {
                    tv_4gtips.setVisibility(View.GONE);
                }
            }
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

}
