/*
 * Shows the baby's basic archive as four rows, each labelled with whether that part is filled in,
 * and opens the matching edit screen when a row is tapped. initView wires pull-to-refresh to
 * getData and starts a refresh at once. Each successful fetch stores the response in
 * babyArchivesData, which the row clicks read. Returning to the screen goes through onRestart and
 * refreshes again, so the statuses reflect edits made on the child screens.
 */
package com.telnonia.yywlib.growthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.yywlib.guide.BabyChiefEditActivity;
import com.telnonia.yywlib.guide.BabyDirectorActivity;
import com.telnonia.yywlib.guide.BabyEditInfoActivity;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BabyArchivesData;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;

/**
 * 基本档案信息
 */
public class BasicArchivesActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R2.id.tv_status)
    TextView mTvStatus;
    @BindView(R2.id.ll_parent1)
    LinearLayout mLlParent1;
    @BindView(R2.id.tv_status1)
    TextView mTvStatus1;
    @BindView(R2.id.ll_parent2)
    LinearLayout mLlParent2;
    @BindView(R2.id.tv_status2)
    TextView mTvStatus2;
    @BindView(R2.id.ll_parent3)
    LinearLayout mLlParent3;
    @BindView(R2.id.tv_status3)
    TextView mTvStatus3;

    private ClassicsHeader mClassicsHeader;

    /**
     * Last archive loaded; it stays null until the first fetch succeeds, and the first three row
     * taps are ignored while it is null.
     */
    private BabyArchivesData babyArchivesData;

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_basic_archives;
    }

    @Override
    protected int getTitleResId() {
        return R.string.basic_archives;
    }

    @Override
    public void initView() {
        mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setHeaderHeight(60f);//Header标准高度
        refreshLayout.setHeaderMaxDragRate(1.5f);//最大显示下拉高度
        // Only pull-down refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> getData());

        // Starts the first load through the refresh listener set above, so the header animation
        // runs and is later stopped by finishRefresh.
        refreshLayout.autoRefresh();
    }

    private void getData() {
        httpService.initBabyData()
                .subscribe(new HttpObserver<Result<BabyArchivesData>>(this, false) {
                    @Override
                    protected void complete() {
                        super.complete();
                        // Stops the header animation started by autoRefresh or by a pull.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<BabyArchivesData> result) {
                        super.success(result);
                        babyArchivesData = result.getData();
                        // The chief counts as bound (已绑定) only when a chief record exists and its
                        // mobile number is non-empty; a chief with an empty mobile still shows 未绑定
                        // (not bound).
                        if (result.getData().getChief() == null || TextUtils.isEmpty(result.getData().getChief().getMobile())){
                            mTvStatus.setText("未绑定");
                        }else {
                            mTvStatus.setText("已绑定");
                        }
                        // The guardian leader, by contrast, only needs to be non-null to count as
                        // bound.
                        if (result.getData().getGuardianLeader() == null){
                            mTvStatus1.setText("未绑定");
                        }else {
                            mTvStatus1.setText("已绑定");
                        }
                        if (result.getData().getBaby() == null){
                            mTvStatus2.setText("未完成");
                        }else {
                            mTvStatus2.setText("已填写");
                        }
                        // A null list and an empty guardian list both show 未添加 (not added); one or
                        // more guardians show 已添加 (added).
                        if (result.getData().getGuardians() == null || result.getData().getGuardians().size() == 0){
                            mTvStatus3.setText("未添加");
                        }else {
                            mTvStatus3.setText("已添加");
                        }

                    }

                });

    }

    @OnClick({R2.id.ll_parent, R2.id.ll_parent1, R2.id.ll_parent2, R2.id.ll_parent3})
    public void onClick(View v) {
        int id = v.getId();
        // Opens the chief editor with the loaded chief record under key Chief; that record may be
        // null when the row shows 未绑定.
        if (id == R.id.ll_parent) {
            if (babyArchivesData == null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("Chief",babyArchivesData.getChief());
            openActivity(BabyChiefEditActivity.class,bundle);


        } else if (id == R.id.ll_parent1) {
            if (babyArchivesData == null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("Chief",babyArchivesData.getChief());
            // The director screen also receives the chief record under key Chief.
            openActivity(BabyDirectorActivity.class,bundle);

        } else if (id == R.id.ll_parent2) {
            if (babyArchivesData == null){
                return;
            }
            Bundle bundle = new Bundle();
            // Hands over the baby record under key Baby, which is null whenever 未完成 is shown.
            bundle.putSerializable("Baby",babyArchivesData.getBaby());
            openActivity(BabyEditInfoActivity.class,bundle);
        } else if (id == R.id.ll_parent3) {
            // The carer list loads its own data, so this row works even before the archive fetch
            // finishes.
            startActivity(new Intent(this,CarerListActivity.class));
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when returning from a child screen but not on first launch, which
        // initView already covers; refreshing here updates the four statuses.
        refreshLayout.autoRefresh();
    }
}
