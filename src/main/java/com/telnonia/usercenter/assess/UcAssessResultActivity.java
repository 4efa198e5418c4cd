/*
 * Shows an assessment result. The intent's type picks the title, and type and batchNo are sent to
 * fetch a report. The report's risk items fill a list, with the report's summary text inserted as
 * the first row. Both initViews and initData use the fields that attachLayoutRes reads from the
 * intent.
 */
package com.telnonia.usercenter.assess;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.entity.UcHealthAssessResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UcAssessResultActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    private String batchNo;
    private int resultType;

    @Override
    protected int attachLayoutRes() {
        // A missing type falls back to 0, which keeps the generic title; a missing batchNo reads
        // as null.
        resultType = getIntent().getIntExtra("type", 0);
        batchNo = getIntent().getStringExtra("batchNo");
        return R.layout.uc_activity_assess_result;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_assess_result_title;
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // type is sent as its decimal string; for example, 2 becomes "2".
        map.put("type", resultType + "");
        map.put("batchno", batchNo);
        UserCenterRequests.getInstance().fetchSmallReport(map, this, new BaseSubscriber<UcHealthAssessResultEntity>(mActivity,true) {
            @Override
            protected void onStatusError(HttpStatus errorCode) {

            }

            @Override
            protected void onSuccess(UcHealthAssessResultEntity data) {
                adapter.setNewData(data.getData().getRisks());
                // All spaces are removed and each ';' becomes a line break; for example, "a; b"
                // becomes "a\nb".
                String result = data.getData().getResult().replaceAll(" ", "").replaceAll(";", "\n");
                // The summary is wrapped in a RisksBean that has only a name, so its row hides
                // both content lines; inserting it at 0 places it above the risks.
                UcHealthAssessResultEntity.DataBean.RisksBean risksBean = new UcHealthAssessResultEntity.DataBean.RisksBean();
                risksBean.setName(result);
                adapter.addData(0, risksBean);
            }
        });
    }

    @Override
    protected void initViews() {
        int res = R.string.uc_assess_result_title;
        // Types 1 to 3 each pick their own title; any other value keeps the generic title set
        // above.
        switch (resultType) {
            case 1:
                res = R.string.uc_assess_result_title1;
                break;
            case 2:
                res = R.string.uc_assess_result_title2;
                break;
            case 3:
                res = R.string.uc_assess_result_title3;
                break;
        }

        mTitleView.getTextView().setText(res);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new JJBaseAdapter<UcHealthAssessResultEntity.DataBean.RisksBean>(R.layout.uc_layout_assess_result_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, UcHealthAssessResultEntity.DataBean.RisksBean item) {
                super.convert(helper, item);
                // The divider above a row is hidden only for position 0, which after loading is
                // the summary row.
                helper.setGone(R.id.v_top_line, helper.getAdapterPosition() == 0);
                // Each content line is shown only when its text is non-empty, so a row shows only
                // the text its item provides.
                if (TextUtils.isEmpty(item.getWarning())) {
                    helper.getView(R.id.tv_content1).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_content1).setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(item.getGoodresult())) {
                    helper.getView(R.id.tv_content).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_content, item.getGoodresult())
                        .setText(R.id.tv_content1, item.getWarning());
            }
        };
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Raw-typed adapter, built in initViews and filled by the report callback in initData.
     */
    private JJBaseAdapter adapter;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
