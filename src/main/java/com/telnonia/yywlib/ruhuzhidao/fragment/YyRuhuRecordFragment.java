/*
 * Shows one member's visit records in a RecyclerView and loads them over HTTP. newInstance stores
 * a type and a member id in the arguments. initView reads them and builds the row adapter and
 * click handler, then lazyInitData calls getDesc for the first load. With type 0 the response also
 * carries years, which fill a popup opened from the year row, and picking a year stores it in date
 * and fetches again. Any other type hides the year row and uses a request that takes only the
 * member id. Both paths replace the adapter's data and toggle the empty label.
 */
package com.telnonia.yywlib.ruhuzhidao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.yywlib.lib.base.BaseFragment;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.RuhuDirectList;
import com.telnonia.yywlib.lib.data.RuhuRecordEntity;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.ruhuzhidao.YyRecordYearsPopup;
import com.telnonia.yywlib.ruhuzhidao.YyRuhuDetailActivity;

import java.util.List;

public class YyRuhuRecordFragment extends BaseFragment<ApiServices> {
    @BindView(R2.id.list_record)
    RecyclerView list_record;
    @BindView(R2.id.tv_year)
    TextView tv_year;
    @BindView(R2.id.rl_year)
    RelativeLayout mRlYear;
    @BindView(R2.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R2.id.tv_noData)
    TextView tv_noData;
    private JJBaseAdapter mRecordAdapter;
    /**
     * Years from the latest type-0 response; null until one arrives, and onClick does nothing
     * while it is null or empty.
     */
    private List<String> years;
    /**
     * Rows shown by the adapter. Each successful load replaces it, and the item click handler
     * reads it by position, so it has to match the adapter's data.
     */
    private List<RuhuRecordEntity> ruhuRecordEntityList;
    /**
     * Year sent with the type-0 request; only a pick in the year popup changes it.
     */
    private String date = "";
    /**
     * 0 selects the year-filtered request and shows the status column. 1 hides the year row and
     * puts the title above the time in each row.
     */
    private int mType;
    private String memberId;

    @Override
    public void initView() {
        // initView reads the values that newInstance stored, so the arguments must be set before
        // it runs.
        mType = arguments.getInt("type");
        memberId = arguments.getString("memberId");
        if (mType == 1) {
            mRlYear.setVisibility(View.GONE);
        }
        // 90 degrees is the arrow's position while the popup is closed. onClick turns it to 270
        // while the popup is open, and the dismiss listener sets it back.
        iv_arrow.setRotation(90);
        // On first creation the list is still null here; rows arrive later through setNewData in
        // getDesc.
        mRecordAdapter = new JJBaseAdapter<RuhuRecordEntity>(R.layout.item_ruhu_record, ruhuRecordEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, RuhuRecordEntity item) {
                super.convert(helper, item);
                String time = "";
                // For type 1 the title and a blank line come before the time: title "A" and time
                // "B" give "A", an empty line, then "B".
                if (mType == 1) {
                    time = item.getTitleShow() + "\n\n";
                }
                time += item.getTimeShow();
                helper.setText(R.id.tv_time, time);
                // The status view's visibility is tied to mType == 0.
                helper.setGone(R.id.tv_status, mType == 0).setText(R.id.tv_status, item.getStateName());
                TextView tvStatus = helper.getView(R.id.tv_status);
                // State "1" gets the first colour and a visible arrow; any other state gets the
                // second colour and no arrow.
                tvStatus.setTextColor(item.getState().equals("1") ? mContext.getResources().getColor(R.color.base_color_3DABEE) : mContext.getResources().getColor(R.color.base_color_EC6A9C));
                helper.setVisible(R.id.iv_arrow, item.getState().equals("1"));
            }
        };
        list_record.setLayoutManager(new LinearLayoutManager(activity));
        list_record.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows in state "2" open nothing, and an empty list opens nothing either.
                if (ruhuRecordEntityList == null || ruhuRecordEntityList.size() == 0 || ruhuRecordEntityList.get(position).getState().equals("2")) {
                    return;
                }
                // The detail screen gets the row's date, member id and plan id (as visitId), with
                // isShowRight set to false.
                Bundle bundle = new Bundle();
                bundle.putString("date", ruhuRecordEntityList.get(position).getMdate());
                bundle.putString("memberId", ruhuRecordEntityList.get(position).getMemberId());
                bundle.putString("visitId", ruhuRecordEntityList.get(position).getPlanId());
                bundle.putBoolean("isShowRight", false);
                openActivity(YyRuhuDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Factory that puts type and memberId into the arguments that initView reads.
     */
    public static YyRuhuRecordFragment newInstance(int type, String memberId) {
        YyRuhuRecordFragment fragment = new YyRuhuRecordFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyInitData() {
        super.lazyInitData();
        // Passing true lets the type-0 success handler set the year label from the response.
        getDesc(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ruhu_record;
    }

    @OnClick(R2.id.ll_year)
    public void onClick(View view) {
        // There is no popup until a type-0 load has returned at least one year.
        if (years == null || years.size() == 0) {
            return;
        }
        iv_arrow.setRotation(270);
        YyRecordYearsPopup popup = new YyRecordYearsPopup(activity, years, new YyRecordYearsPopup.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The chosen year becomes both the label and the date filter. The reload passes
                // isInit false, so the label keeps the year set here.
                tv_year.setText(years.get(position));
                date = years.get(position);
                getDesc(false);
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_arrow.setRotation(90);
            }
        });
        popup.showAsDropDown(view);
    }

    /**
     * isInit matters only on the type-0 path. Both paths replace the list field and the adapter's
     * data with the response body, and show tv_noData when that body is null or empty.
     */
    private void getDesc(boolean isInit) {
        if (mType == 0) {
            httpService.fetchDirectDetails(date, memberId).subscribe(new HttpObserver<Result<RuhuDirectList>>(activity, true) {
                @Override
                protected void complete() {
                    super.complete();
                }

                @Override
                protected void start() {
                    super.start();
                }

                @Override
                protected void success(Result<RuhuDirectList> result) {
                    super.success(result);
                    // Every type-0 load replaces years, so the popup lists the years from the most
                    // recent response.
                    years = result.getData().getSearchYear();
                    ruhuRecordEntityList = result.getData().getFetchDirectDetails();
                    if (isInit && years != null && years.size() > 0) {
                        // On the first load the label takes the first year in the response.
                        tv_year.setText(years.get(0));
                    }
                    mRecordAdapter.setNewData(ruhuRecordEntityList);
                    if (ruhuRecordEntityList == null || ruhuRecordEntityList.size() == 0) {
                        tv_noData.setVisibility(View.VISIBLE);
                    } else {
                        tv_noData.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // This overload takes only the member id. Its response body is the record list itself,
            // with no years.
            httpService.fetchDirectDetails(memberId).subscribe(new HttpObserver<Result<List<RuhuRecordEntity>>>(activity, true) {
                @Override
                protected void complete() {
                    super.complete();
                }

                @Override
                protected void start() {
                    super.start();
                }

                @Override
                protected void success(Result<List<RuhuRecordEntity>> result) {
                    super.success(result);
                    ruhuRecordEntityList = result.getData();
                    mRecordAdapter.setNewData(ruhuRecordEntityList);
                    if (ruhuRecordEntityList == null || ruhuRecordEntityList.size() == 0) {
                        tv_noData.setVisibility(View.VISIBLE);
                    } else {
                        tv_noData.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
