/*
 * Collects a drug allergy history and related counts through four three-column grids of selectable
 * labels plus a free-text field. initData builds the option lists and attaches one
 * UcFamilyHistorySelectAdapter per grid, with the last three grids set to single-select. On commit
 * the selections are gathered in grid order into one list, and the first grid must have a
 * selection. The list is then written to the log together with the text field's contents.
 */
package com.telnonia.usercenter.archives;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.usercenter.adapter.UcFamilyHistorySelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class UcHistoryAllergyActivity extends BaseActivity {

    @BindView(5565)
    RecyclerView mRecyclerView;
    @BindView(5566)
    RecyclerView mRecyclerView1;
    @BindView(5567)
    RecyclerView mRecyclerView2;
    @BindView(5568)
    RecyclerView mRecyclerView3;
    @BindView(4458)
    EditText mEtReason;


    /**
     * Labels for the first grid: 无 followed by three drug names.
     */
    private List<String> firstOptions;
    private UcFamilyHistorySelectAdapter firstSelectAdapter;
    private UcFamilyHistorySelectAdapter secondSelectAdapter;
    private List<String> secondOptions;
    /**
     * Feeds mRecyclerView2 from secondOptions, not from thirdOptions.
     */
    private UcFamilyHistorySelectAdapter thirdSelectAdapter;
    /**
     * Two weight bands, shown by fourthSelectAdapter in mRecyclerView3.
     */
    private List<String> thirdOptions;
    private UcFamilyHistorySelectAdapter fourthSelectAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_history_allergy;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_history_allergy_title;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {
        // Each grid lays out three labels per row, so the seven count labels fill rows of 3, 3 and
        // 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView1.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView2.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRecyclerView3.setLayoutManager(new GridLayoutManager(mActivity, 3));
        firstOptions = new ArrayList<>();
        firstOptions.add("无");
        firstOptions.add("青霉素");
        firstOptions.add("磺胺");
        firstOptions.add("链霉素");
        firstSelectAdapter = new UcFamilyHistorySelectAdapter(firstOptions);
        mRecyclerView.setAdapter(firstSelectAdapter);
        secondOptions = new ArrayList<>();
        secondOptions.add("0次");
        secondOptions.add("1次");
        secondOptions.add("2次");
        secondOptions.add("3次");
        secondOptions.add("4次");
        secondOptions.add("5次");
        secondOptions.add("6次");
        secondSelectAdapter = new UcFamilyHistorySelectAdapter(secondOptions);
        // The count groups allow one choice at a time; the first group keeps the adapter's
        // default mode.
        secondSelectAdapter.setSingleSelect(true);
        mRecyclerView1.setAdapter(secondSelectAdapter);

        // Built on the same secondOptions list, so the third grid offers the same seven choices,
        // 0次 to 6次.
        thirdSelectAdapter = new UcFamilyHistorySelectAdapter(secondOptions);
        thirdSelectAdapter.setSingleSelect(true);
        mRecyclerView2.setAdapter(thirdSelectAdapter);

        thirdOptions = new ArrayList<>();
        thirdOptions.add("<4Kg");
        thirdOptions.add("≥4Kg");
        fourthSelectAdapter = new UcFamilyHistorySelectAdapter(thirdOptions);
        fourthSelectAdapter.setSingleSelect(true);
        mRecyclerView3.setAdapter(fourthSelectAdapter);
    }

    @OnClick({6098})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            List<String> list = new ArrayList<>();
            // The first grid is read before the others, and an empty selection there stops the
            // commit with a toast. The other grids may be left empty.
            list.addAll(firstSelectAdapter.getSelectedItems());
            if(list.size() == 0){
                ToastUtils.showCustomToast("请选择药物过敏史");
                return;
            }
            // Selections are appended in grid order. For example, 青霉素 in the first grid, 2次 in the
            // second, nothing in the third and <4Kg in the fourth gives [青霉素, 2次, <4Kg]. Because
            // the second and third grids share labels, the same label can appear twice.
            list.addAll(secondSelectAdapter.getSelectedItems());
            list.addAll(thirdSelectAdapter.getSelectedItems());
            list.addAll(fourthSelectAdapter.getSelectedItems());
            // The list is serialised to JSON for the log line. The text field is never checked, so
            // it may be empty here.
            AppLogger.warn(   JsonUtils2.toJson(list) + "   遗传病名称：" + mEtReason.getText().toString());
        }
    }


}
