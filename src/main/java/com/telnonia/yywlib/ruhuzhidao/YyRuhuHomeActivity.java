/*
 * Shows seven date tabs and, for the selected day, a list of visit entries that the user can add,
 * open, delete or manage in multi-choice mode. getDate loads the dates first, labels the weekday
 * views and tabs, selects tab 3 and then calls getData, which loads the entries for that tab's
 * date. Tab changes, a child screen returning RESULT_OK and deletions all feed back into getData
 * or the adapter. mDateList is shared by every request and click handler, so nothing that reads
 * the current tab's date may run before getDate succeeds. Every failed request shows the error
 * page, and retrying restarts from getDate.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.tablayout.listener.OnTabSelectListener;
import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.TabEntity;
import com.telnonia.yywlib.lib.data.YyRuhuDateEntity;
import com.telnonia.yywlib.lib.data.YyRuhuGuideEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.JsonUtils;
import com.telnonia.yywlib.ruhuzhidao.adapter.YyRuHuGuideAdapter;
import com.telnonia.yywlib.ruhuzhidao.weight.YyCommonTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YyRuhuHomeActivity extends BaseActivity<ApiServices> {

    @BindView(R2.id.commonTabLayout)
    YyCommonTabLayout mCommonTabLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_manage)
    TextView mTvManage;

    /**
     * Seven weekday label views in on-screen order; getDate fills them by position 0 to 6, so they
     * line up with the first seven entries of mDateList.
     */
    List<TextView> mDateView = new ArrayList<>();
    private YyRuHuGuideAdapter mAdapter;
    private View mEmptyView;

    /**
     * True while the adapter is in multi-choice mode; the manage button toggles it and every tab
     * selection resets it to false.
     */
    private boolean isMulChoice = false;

    /**
     * Weekday labels indexed by getWeek()-1, so week values 1 to 7 map to entries 0 to 6.
     */
    private String[] mDateWeeks = new String[]{"一","二","三","四","五","六","日",};

    /**
     * Dates behind the tabs, one per tab position; only a successful getDate sets it, and getData
     * and the item click handlers read it through the current tab index.
     */
    private List<YyRuhuDateEntity> mDateList;
    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_ruhu_home;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_title_ruhu_home;
    }

    @Override
    public void initView() {
        // The empty view is shown only for earlier days with no entries; today and later days get
        // an add row instead.
        mEmptyView = View.inflate(activity,R.layout.hs_layout_food_search_empty,null);
        TextView emptyTipsTv = mEmptyView.findViewById(R.id.tv_empty_tips);
        emptyTipsTv.setText("页面空空如也！");
        mTitleView.getUnderlineView().setVisibility(View.GONE);

        mDateView.add(findViewById(R.id.tv_date1));
        mDateView.add(findViewById(R.id.tv_date2));
        mDateView.add(findViewById(R.id.tv_date3));
        mDateView.add(findViewById(R.id.tv_date4));
        mDateView.add(findViewById(R.id.tv_date5));
        mDateView.add(findViewById(R.id.tv_date6));
        mDateView.add(findViewById(R.id.tv_date7));

        // The adapter starts with no data; getData fills it once the dates are known.
        mAdapter = new YyRuHuGuideAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mAdapter);

        // The date request is asynchronous and the listeners below are registered meanwhile; every
        // path that reads mDateList relies on this request having succeeded.
        getDate();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add row passes the whole current list, add row included, as JSON (or an
                // empty string when the list is empty) plus the selected date; request code 101
                // makes a successful return reload the list.
                if(view.getId() == R.id.tv_add){
                    startActivityForResult(new Intent(activity,
                            YyAddRuhuActivity.class).putExtra("data",mAdapter.getData().size()>0?JsonUtils.encode(mAdapter.getData()):"")
                            .putExtra("date",mDateList.get(mCommonTabLayout.getCurrentTab()).getDate()),101);
                }else if(view.getId() == R.id.tv_status){
                    // isCurrentDate is true only on tab 3, which getDate labels as today.
                    startActivityForResult(new Intent(activity, YyRuhuDetailActivity.class)
                            .putExtra("memberId",mAdapter.getData().get(position).getUserId()).putExtra("visitId",mAdapter.getData().get(position).getVisitId())
                            .putExtra("isCurrentDate",mCommonTabLayout.getCurrentTab() ==3 )
                            .putExtra("date",mDateList.get(mCommonTabLayout.getCurrentTab()).getDate()),101);
                }else if(view.getId() == R.id.iv_delete){
                    // The entry is deleted only after the user confirms in the dialog.
                    new AlertDialog(activity).setPositiveText("确认").setNegativeText("取消")
                            .setTitle("确认移除该入户指导计划？")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete(position);
                                }
                            }).show();
                }
            }
        });

        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The manage button shows only from tab 3 (today) onward, the same days that get
                // an add row; switching tabs always leaves multi-choice mode and reloads that day.
                mTvManage.setVisibility(position>=3?View.VISIBLE:View.GONE);
                mAdapter.setMulChoice(false,position);
                isMulChoice = false;
                mTvManage.setText("管理");
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens are started with 101, so either one returning RESULT_OK refreshes the
        // selected day's list.
        if(requestCode == 101 && resultCode == Activity.RESULT_OK){
            getData();
        }
    }

    @OnClick({R2.id.tv_manage})
    public void onClick(View v){
        if(v.getId() == R.id.tv_manage){
            // Toggles multi-choice and tells the adapter which tab it applies to; the button label
            // switches between the done and manage texts.
            isMulChoice = !isMulChoice;
            mAdapter.setMulChoice(isMulChoice,mCommonTabLayout.getCurrentTab());
            if(isMulChoice){
                mTvManage.setText("完成");
            }else{
                mTvManage.setText("管理");
            }
        }
    }

    /**
     * Sends the entry's visitId to the server and, on success, removes that row locally instead of
     * reloading the whole day.
     */
    private void delete(int position) {
        Map<String,String> map = new HashMap<>();
        map.put("visitId",mAdapter.getData().get(position).getVisitId());
        httpService.deleteRuhuUser(ApiClient.getInstance().stringMapToBody(map))
                .subscribe(new HttpObserver<Result<LibBaseEntity>>(activity) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void failed(Result<LibBaseEntity> data) {
                        super.failed(data);
                        showErrorPage(0);
                    }

                    @Override
                    protected void success(Result<LibBaseEntity> data) {
                        super.success(data);
                        ToastUtils.showCustomToast("移除成功");
                        // A full day holds six normal entries (type 0) and no add row; in that
                        // case an add row (type 1) is appended before removal, leaving five
                        // entries plus the add row. Appending at the end keeps position pointing
                        // at the same row for the remove below.
                        if(mAdapter.getData().size() == 6 && mAdapter.getData().get(5).getType()==0){
                            YyRuhuGuideEntity addData = new YyRuhuGuideEntity();
                            addData.setType(1);
                            mAdapter.addData(addData);
                        }
                        mAdapter.remove(position);
                    }

                    @Override
                    protected void error(String error) {
                        super.error(error);
                        showErrorPage(0);
                    }

                });
    }

    /**
     * Clears the list at once so rows from the previous tab don't show while the new day loads,
     * then requests entries for the current tab's date.
     */
    private void getData() {
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        Map<String,String> map = new HashMap<>();
        map.put("date", mDateList.get(mCommonTabLayout.getCurrentTab()).getDate());
        httpService.getRuhuUserList(ApiClient.getInstance().stringMapToBody(map))
                .subscribe(new HttpObserver<Result<List<YyRuhuGuideEntity>>>(activity,true) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void failed(Result<List<YyRuhuGuideEntity>> data) {
                        super.failed(data);
                        showErrorPage(0);
                    }

                    @Override
                    protected void success(Result<List<YyRuhuGuideEntity>> data) {
                        super.success(data);

                        // With no entries, today and later days get a single add row so the user
                        // can create one, while earlier days get the empty view.
                        if(data == null || data.getData() == null || data.getData().size()== 0){
                            if(mCommonTabLayout.getCurrentTab()>=3){
                                List<YyRuhuGuideEntity> addRowList =new ArrayList<>();
                                addRowList.add(new YyRuhuGuideEntity(1,"","","","",""
                                        ,"","","",false,false));
                                mAdapter.setNewData(addRowList);
                            }else{
                                mAdapter.setEmptyView(mEmptyView);
                            }
                            return;
                        }

                        showContent();
                        mAdapter.setNewData(data.getData());
                        // At most six entries fit in a day: four entries on tab 4 get an add row
                        // as the fifth row, while six entries get none.
                        if(mCommonTabLayout.getCurrentTab()>=3 && data.getData().size()<6){
                            mAdapter.addData(new YyRuhuGuideEntity(1,"","","","",""
                                    ,"","","",false,false));
                        }

                    }

                    @Override
                    protected void error(String error) {
                        super.error(error);
                        showErrorPage(0);
                    }
                });
    }

    /**
     * Loads the dates that drive the tabs and then chains into getData; it is also where a retry
     * from the error page starts.
     */
    private void getDate() {

        httpService.getRuhuDate()
                .subscribe(new HttpObserver<Result<List<YyRuhuDateEntity>>>(activity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void failed(Result<List<YyRuhuDateEntity>> data) {
                        super.failed(data);
                        showErrorPage(0);
                    }

                    @Override
                    protected void success(Result<List<YyRuhuDateEntity>> data) {
                        super.success(data);

                        // Without dates no tab can be built, so the error page shows the empty
                        // text instead.
                        if(data == null || data.getData() == null || data.getData().size()==0){
                            showErrorPage(1,"页面空空如也");
                            return;
                        }

                        showContent();
                        mDateList = data.getData();
                        ArrayList<CustomTabEntity> mTabEntities2Date = new ArrayList<>();
                        // At most seven dates are used, one per weekday view. Tab 3 is labelled
                        // today and the others take the third dash-separated part of the date, the
                        // day for a year-month-day value.
                        for (int i = 0; i < data.getData().size() && i<=6; i++) {
                            mDateView.get(i).setText(mDateWeeks[data.getData().get(i).getWeek()-1]);
                            if(i==3){
                                mTabEntities2Date.add(new TabEntity("今天",0,0));
                            }else{
                                mTabEntities2Date.add(new TabEntity(data.getData().get(i).getDate().split("-")[2],0,0));
                            }
                        }

                        mCommonTabLayout.setTabData(mTabEntities2Date);
                        // Selecting tab 3 before getData makes the first load fetch today's
                        // entries.
                        mCommonTabLayout.setCurrentTab(3);
                        getData();
                    }

                    @Override
                    protected void error(String error) {
                        super.error(error);
                        showErrorPage(0);
                    }
                });
    }

    /**
     * A retry restarts from the date list, since every later request depends on it.
     */
    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        getDate();
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

}
