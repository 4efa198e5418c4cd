/*
 * Lists insurance entries from one request in a two-column grid of YyBxListAdapter cells and opens
 * YywBaoXianDetailsActivity with the tapped entry's id. The title bar's customer-service button
 * uses the contacts of the first entry. Any YyBaoXianEvent finishes this screen. Like the detail
 * screen, it records an entry type on resume, here 3, and clears login data on a real exit with
 * that type.
 */
package com.telnonia.yywlib.bx;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.yywlib.lib.base.BaseListActivity;
import com.telnonia.yywlib.lib.data.BaoXianEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyBaoXianEvent;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.widget.dialog.YywCustomerServiceDialog;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class YywBxListActivity extends BaseListActivity<ApiServices, Result<List<BaoXianEntity>>> {

    private Subscription mBaoxianSubscription;

    @Override
    protected int getTitleResId() {
        return R.string.yy_bx_title;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new YyBxListAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns match the divider rules in YyBxListAdapter, which treat positions in pairs.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected Observable<Result<List<BaoXianEntity>>> getObservable() {
        return httpService.getBxList();
    }

    @Override
    protected void initData() {
        super.initData();
        registerBaoxianEvent();
        // Set after super.initData(), so it overrides any page size the base assigns there.
        pageSize = 9999;
    }

    @Override
    public void initView() {
        super.initView();
        // 11dp of horizontal padding on the refresh view insets the grid from the screen edges.
        getRefreshview().setPadding(ScreenUtils.dp2px(activity,11.0F), 0,ScreenUtils.dp2px(activity,11.0F), 0);
        mTitleView.getShareView().setVisibility(View.VISIBLE);
        mTitleView.getShareView().setImageResource(R.drawable.yy_ic_customer);
        mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entries loaded the button does nothing.
                if(adapter.getData().size() > 0) {
                    BaoXianEntity entity = (BaoXianEntity) adapter.getData().get(0);
                    new YywCustomerServiceDialog(YywBxListActivity.this).setCustomer(entity.getKefuName1(),entity.getKefuModile1(), entity.getKefuName2(),entity.getKefuModile2()).show();
                }
            }
        });
    }

    @Override
    protected Collection getData(Result<List<BaoXianEntity>> listResult) {
        // The list is taken from the result as it is.
        return listResult.getData();
    }

    private void registerBaoxianEvent() {
        mBaoxianSubscription = RxBus.getInstance().observe(YyBaoXianEvent.class).subscribe(new Action1<YyBaoXianEvent>() {
            @Override
            public void call(YyBaoXianEvent yyBaoXianEvent) {
                // Same rule as the detail screen: any event finishes this screen unless it is both
                // finishing and its activity field is null.
                if(YywBxListActivity.this.isFinishing() && YywBxListActivity.this.activity == null) {
                    return;
                } else {
                    YywBxListActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if(mBaoxianSubscription != null) {
            mBaoxianSubscription.unsubscribe();
            mBaoxianSubscription = null;
        }
        // Clears login data only on a real exit, not a configuration change, and only with entry
        // type 3.
        if(!isChangingConfigurations() && SettingData.getInstance().getmEntryType() == 3) { //退出活动  清除登录信息
            SettingData.getInstance().logOutClearData();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        BaoXianEntity entity = (BaoXianEntity) adapter.getData().get(position);
        // The id goes under "id", the key the detail screen reads in initView.
        startActivity(new Intent(this,YywBaoXianDetailsActivity.class).putExtra("id",entity.getId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Claims entry type 3 only while it is -1, so a flow opened here keeps 3 through the
        // detail screen.
        if(SettingData.getInstance().getmEntryType() == -1) {
            SettingData.getInstance().setmEntryType(3);
        }
    }
}
