/*
 * One screen serves three kinds of history, chosen by the type extra: 1 is trauma, 2 is blood
 * transfusion, and anything else, including an absent extra, is surgery. getTitleResId reads the
 * type and picks the title, then initViews sets the prompt text and copies the title into
 * mTvTitle. The user types a description and picks a date on a pop-up wheel. Commit appends a
 * (description, date) record to the list, and each row can be deleted after a confirmation dialog.
 */
package com.telnonia.usercenter.archives;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.usercenter.entity.UcDiseaseHistoryEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 手术史、外伤史、输血史
 */
public class UcHistoryOperationActivity extends BaseActivity {


    @BindView(6091)
    TextView mTvChooseTime;
    @BindView(6437)
    TextView mTvTip;
    @BindView(6443)
    TextView mTvTitle;
    @BindView(4458)
    EditText mEtReason;
    @BindView(5565)
    RecyclerView mRecyclerView;

    /**
     * Backing list handed to the adapter; entries are added and removed through the adapter's
     * addData and remove.
     */
    private List<UcDiseaseHistoryEntity> records;
    private JJBaseAdapter historyAdapter;
    private int type;//0手术史,1外伤史,2,输血史

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_history_operation;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        // type is read here rather than in initViews, and initViews relies on it, so this must run
        // first. For example, type 2 picks the transfusion title, while type 7 falls through to
        // the surgery title.
        type = getIntent().getIntExtra("type", 0);
        int id = R.string.uc_history_operation_title;
        if (type == 1) {
            id = R.string.uc_history_trauma_title;
        } else if (type == 2) {
            id = R.string.uc_history_blood_transfusion_title;
        }
        return id;
    }

    @Override
    protected void initViews() {
        // For type 0 or any unmatched value, the tip keeps the text from the layout.
        if (type == 1) {
            mTvTip.setText("请填写外伤名称及受伤日期：");
        } else if (type == 2) {
            mTvTip.setText("请填写输血原因及输血日期：");
        }
        // Copies the text the title bar shows, so mTvTitle follows the same type choice.
        mTvTitle.setText(mTitleView.getTextView().getText().toString());

    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initData() {
        records = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        historyAdapter = new HistoryRecordAdapter(this, R.layout.uc_layout_family_history_item, records);
        mRecyclerView.setAdapter(historyAdapter);
    }

    @OnClick({6091, 6098})
    public void onClick(View view) {
        AppUtils.hideKeyboard(mActivity);
        int id = view.getId();
        if (id == R.id.tv_choose_time_value) {
            showTimePicker();
        } else if (id == R.id.tv_commit) {
            // Both inputs must be non-empty: the description in the EditText and the date text
            // that the picker fills. The first check that fails shows its toast and stops the
            // commit.
            if (TextUtils.isEmpty(mEtReason.getText().toString())) {
                ToastUtils.showCustomToast("请填写具体信息");
                return;
            }
            if (TextUtils.isEmpty(mTvChooseTime.getText().toString())) {
                ToastUtils.showCustomToast("请选择具体时间");
                return;
            }


            // addData appends the record and shows it as a new row; both inputs keep their text.
            historyAdapter.addData(new UcDiseaseHistoryEntity(mEtReason.getText().toString(), mTvChooseTime.getText().toString()));
        }
    }

    /**
     * Builds a fresh picker on every call and always preselects 1 January 1970 rather than the
     * last chosen date. The range runs from 1 January 1900 to the moment of the call.
     */
    private void showTimePicker() {
        //选中日期
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1970, 0, 1);
        //开始时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs only on confirm. For example, picking 3 June 1985 writes "1985-06-03",
                // which commit then stores as the record's date.
                mTvChooseTime.setText(DateUtil.formatDateWith(date, new SimpleDateFormat("yyyy-MM-dd")));
            }
        });
        // Only the year, month and day columns are turned on, so the 时, 分 and 秒 labels below are
        // never shown.
        builder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.uc_cancel))
                .setSubmitText(getString(R.string.uc_confirm))
                .setContentTextSize(20)
                .setTitleText(getString(R.string.uc_select_time))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.black_4A))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.black_4A))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.black_4A))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build().show();
    }

    /**
     * Renders each record as a row with its name, its date and a delete control that asks for
     * confirmation before removing the row. The activity reference is used to resolve the dialog's
     * string resources.
     */
    class HistoryRecordAdapter extends JJBaseAdapter<UcDiseaseHistoryEntity> {

        private final UcHistoryOperationActivity activity;

        public HistoryRecordAdapter(UcHistoryOperationActivity activity, int layoutId, List<UcDiseaseHistoryEntity> data) {
            super(layoutId, data);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, UcDiseaseHistoryEntity item) {
            super.convert(helper, item);
            // Row text comes from getData() at the holder's layout position, and the date string
            // goes into tv_relation.
            helper.setText(R.id.tv_name, getData().get(helper.getLayoutPosition()).getName()).
                    setText(R.id.tv_relation, getData().get(helper.getLayoutPosition()).getYear());
            helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //移除条目
                    new AlertDialog.Builder(mContext)
                            .setTitle(null)
                            .setMessage(activity.getString(R.string.uc_confirm_delete_record_title))
                            .setNegativeButton(activity.getString(R.string.uc_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .setPositiveButton(activity.getString(R.string.uc_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read when the user confirms, not when the
                                    // row was bound, so it matches the row's place at that moment
                                    // even if earlier rows were removed in between.
                                    remove(helper.getLayoutPosition());
                                    dialog.cancel();
                                }
                            })
                            .create().show();
                }
            });
        }
    }
}
