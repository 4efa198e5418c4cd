/*
 * Lets the user pick one or more diseases from a server-supplied catalogue, plus a year, and
 * merges them into the disease list passed in the launching intent. It then either hands the
 * merged list back to the caller or saves it to the account's health archive. initData parses the
 * intent's list and fetches the catalogue, which it flattens into header rows and child rows for a
 * two-column grid. onClick checks the selection, appends new name/year pairs and branches on type.
 * The year view opens a year-only picker, and its choice is the year stored with every disease
 * added on that save.
 */
package com.telnonia.usercenter.archives;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.DateUtil;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.pickerview.builder.TimePickerBuilder;
import com.telnonia.baselib.widget.pickerview.listener.OnTimeSelectListener;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.adapter.LsDiseaseHisAdapter;
import com.telnonia.usercenter.entity.UcDiseaseHistoryRespond;
import com.telnonia.usercenter.entity.event.ArchivesUpdateEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *疾病史
 */
public class UcDiseaseHistoryAddActivity extends BaseActivity<BasePresenter> {
    /**
     * 类型 1：把结果返回上一页，其他：直接提交保存
     */
    private int type;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Shows the chosen year as four digits; empty text means no year has been picked yet, which
     * blocks saving.
     */
    @BindView(R2.id.tv_choose_time_value)
    RoundTextView mTvTime;

    /**
     * Starts empty but is replaced in initData by the list parsed from the intent; during a direct
     * save it briefly also holds the newly appended pairs.
     */
    private ArrayList<BsHealthArchivesEntity.DieasesBean> diseases = new ArrayList<>();

    /**
     * Created only when the catalogue loads successfully; both getSpanSize and the save handler
     * read it.
     */
    LsDiseaseHisAdapter diseaseAdapter;


    /**
     * Resends the account's stored sex, birth date, height, weight and family list unchanged, so
     * only the disease list differs from the saved archive.
     */
    private void submitDiseases() {
        Map<String, Object> params = new HashMap<>();
        params.put("sex", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getSextype());
        params.put("bornDate", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getBorndate());
        params.put("height", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHeight());
        params.put("weight", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight());
        params.put("homedieases", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHomedieases());
        // A copy is sent because onClick trims the appended tail of diseases as soon as this
        // method returns, while the request may still be pending.
        params.put("dieases", new ArrayList<>(diseases));

        UserCenterRequests.getInstance().improveArchiveWithActivity(params, mActivity, new BaseSubscriber<LibBaseEntity>(UcDiseaseHistoryAddActivity.this, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                // Posting ArchivesUpdateEvent lets subscribers on RxBus reload the archive before
                // this screen closes.
                RxBus.getInstance().post(new ArchivesUpdateEvent());
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {

            }
        });
    }

    /**
     * Only the year column is enabled. The range runs from 1 January 1900 to the current moment
     * and the wheel starts at today, so a future year cannot be picked.
     */
    private void showTimePicker(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year survives formatting: a date picked in 2015 becomes "2015", the
                // text that is compared against and stored in each DieasesBean.
                mTvTime.setText(DateUtil.formatDateWith(date, new SimpleDateFormat("yyyy")));
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText(getString(R.string.uc_cancel))
                .setSubmitText(getString(R.string.uc_confirm))
                .setContentTextSize(20)
                .setTitleText(getString(R.string.uc_select_time))
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.black_4A))
                .setCancelColor(ContextCompat.getColor(mActivity,R.color.black_4A))
                .setTitleColor(ContextCompat.getColor(mActivity,R.color.black_4A))
                .setBgColor(Color.WHITE)
                .setTextColorCenter(ContextCompat.getColor(mActivity, R.color.black_4A))
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .build()
                .show();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_disease_history_add;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_archives_disease_history;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(this);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The "data" extra is parsed as a JSON array of DieasesBean, and "type" defaults to 0,
        // which takes the direct-save path.
        final String dataStr = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 0);
        diseases = new Gson().fromJson(dataStr, new TypeToken<ArrayList<BsHealthArchivesEntity.DieasesBean>>() {}.getType());

        showErrorPage(2);
        UserCenterRequests.getInstance().fetchDisease(UcDiseaseHistoryAddActivity.this, new BaseSubscriber<UcDiseaseHistoryRespond>(mActivity, true) {
            @Override
            protected void onSuccess(UcDiseaseHistoryRespond diseaseHistoryRespond) {
                // A missing body or data list is handled the same way as a request error.
                if (diseaseHistoryRespond == null || diseaseHistoryRespond.getData() == null) {
                    showErrorPage(-1);
                } else {
                    showContent();
                    // Flattens the two-level catalogue: each group adds a header row built from
                    // its name, followed by one row per child, and a group without children yields
                    // only its header.
                    List<UcDiseaseHistoryRespond.DataBean> list = new ArrayList<>();
                    for (int i = 0; i < diseaseHistoryRespond.getData().size(); i++) {
                        list.add(new UcDiseaseHistoryRespond.DataBean(true, diseaseHistoryRespond.getData().get(i).getName()));
                        if (diseaseHistoryRespond.getData().get(i).getDiseaseChild() != null) {
                            for (int j = 0; j < diseaseHistoryRespond.getData().get(i).getDiseaseChild().size(); j++) {
                                list.add(new UcDiseaseHistoryRespond.DataBean(diseaseHistoryRespond.getData().get(i).getDiseaseChild().get(j)));
                            }
                        }
                    }

                    diseaseAdapter = new LsDiseaseHisAdapter(list);
                    mRecyclerView.setAdapter(diseaseAdapter);
                    // Two spans per row, so a span size of 2 fills a whole row and 1 fills half of
                    // it.
                    final GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
                    // 标题和名称较长的项占满一行
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Headers always take both spans; other rows take both only when their
                            // name is longer than 10 characters. For example, a 12-character name
                            // gets a row of its own, while two 6-character names share one.
                            return diseaseAdapter.getData().get(position).isHeader ? 2 : (diseaseAdapter.getData().size() > position && diseaseAdapter.getData().get(position).t != null && !TextUtils.isEmpty(diseaseAdapter.getData().get(position).t.getName())
                                    && diseaseAdapter.getData().get(position).t.getName().length() > 10) ? 2 : 1;
                        }
                    });
                    mRecyclerView.setLayoutManager(manager);
                }
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                showErrorPage(-1);
            }

            @Override
            protected void onFailed(Throwable e) {
                super.onFailed(e);
                showErrorPage(-1);
            }
        });
    }
    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // Retrying re-reads the intent and fetches again, which builds a fresh adapter and layout
        // manager.
        initData();
    }

    @OnClick({R2.id.tv_save,R2.id.tv_choose_time_value})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            final List<String> strList = diseaseAdapter.getSelectedNames();
            // A year is required before the selection itself is checked.
            if (TextUtils.isEmpty(mTvTime.getText().toString())) {
                ToastUtils.showCustomToast(getString(R.string.uc_disease_error1));
                return;
            }
            if (strList.size() >= 1) {
                final int beforeSize = diseases.size();
                // Each selected name is paired with the chosen year and appended unless the list
                // already holds that exact name and year; an empty list skips the scan. For
                // example, with (A, 2010) present and A and B selected for 2010, only (B, 2010) is
                // appended, so beforeSize 1 becomes afterSize 2.
                for (int i = 0; i < strList.size(); i++) {
                    if (diseases.size() > 0) {
                        boolean isSame = false;
                        for (int j = 0; j < diseases.size(); j++) {
                            if (diseases.get(j).getName().equals(strList.get(i)) && diseases.get(j).getYear().equals(mTvTime.getText().toString())) {
                                isSame = true;
                                break;
                            }
                        }
                        if (!isSame) {
                            diseases.add(new BsHealthArchivesEntity.DieasesBean(strList.get(i), mTvTime.getText().toString()));
                        }
                    } else {
                        diseases.add(new BsHealthArchivesEntity.DieasesBean(strList.get(i), mTvTime.getText().toString()));
                    }
                }
                final int afterSize = diseases.size();

                // Type 1 returns the whole merged list, old entries included, as JSON in the
                // "data" result extra, and closes without contacting the server.
                if (type == 1) {
                    final Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", new Gson().toJson(diseases));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // When every selected pair already existed, nothing is sent.
                    if (beforeSize == afterSize) {
                        ToastUtils.showShortToast("数据已存在");
                        return;
                    }
                    submitDiseases();
                    // Removing the appended tail restores diseases to the list received from the
                    // intent, while the pending request keeps its own copy.
                    diseases.subList(beforeSize, afterSize).clear();
                }

            } else {
                ToastUtils.showCustomToast(getString(R.string.uc_disease_error2));
            }
        }else if (id == R.id.tv_choose_time_value) {
            showTimePicker();
        }
    }
}
