/*
 * Lets the user record family history by choosing diseases from a server-supplied list and one
 * relative from a fixed list. The resulting name/relation pairs are merged into the list passed in
 * the launching intent, and the merged list is then either returned to the caller or saved to the
 * account's health archive. initViews creates the VirtualLayoutManager and DelegateAdapter, which
 * initData later fills with three sections: a three-column disease grid, a prompt line and a
 * three-column single-choice source grid. onClick appends the new pairs and records in pendingFrom
 * where they start, so that submitFamilyHistory can drop them again when the save fails.
 */
package com.telnonia.usercenter.archives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.vlayout.DelegateAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutAdapter;
import com.telnonia.baselib.widget.vlayout.LayoutViewHolder;
import com.telnonia.baselib.widget.vlayout.VirtualLayoutManager;
import com.telnonia.baselib.widget.vlayout.helper.GridHelper;
import com.telnonia.baselib.widget.vlayout.helper.MarginPaddingLayoutHelper;
import com.telnonia.baselib.widget.vlayout.helper.OffsetLayoutHelper;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.usercenter.adapter.FamilyHistoryVLayoutAdapter;
import com.telnonia.usercenter.entity.UcFamilyHistoryRespond;
import com.telnonia.usercenter.entity.event.ArchivesUpdateEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家族史
 */
public class UcFamilyHistoryAddActivity extends BaseActivity<BasePresenter> {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Rebuilt on each successful load: the disease names come from the server and the source names
     * from a string resource.
     */
    List<String> diseaseNames;
    List<String> sourceNames;
    /**
     * 类型 1：把结果返回上一页，其他：直接提交保存
     */
    private int type;

    /**
     * Replaced in initData by the list parsed from the intent; a save appends to it in place.
     */
    private ArrayList<BsHealthArchivesEntity.HomedieasesBean> homeDiseases = new ArrayList<>();

    /**
     * Size of homeDiseases before the pairs of the pending save were appended.
     */
    private int pendingFrom;

    /**
     * Created once in initViews and reused across reloads. initData adds section adapters to it
     * and removes them, so it must exist before initData runs.
     */
    DelegateAdapter delegateAdapter;

    /**
     * This and the two grid adapters stay null until the first successful load, and are nulled
     * again at the start of each reload.
     */
    private LayoutAdapter headerAdapter;
    FamilyHistoryVLayoutAdapter diseaseAdapter;
    FamilyHistoryVLayoutAdapter sourceAdapter;



    @Override
    protected void initViews() {
        // Sections appear in the order adapters are added to delegateAdapter: disease grid, header
        // line, then source grid.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);


    }

    @Override
    protected void attachView() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_family_history_add;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_archives_family_history;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // "data" is parsed as a JSON array of HomedieasesBean, and "type" defaults to 0, the
        // direct-save path.
        final String dataStr = getIntent().getStringExtra("data");
        type = getIntent().getIntExtra("type", 0);
        homeDiseases = new Gson().fromJson(dataStr, new TypeToken<ArrayList<BsHealthArchivesEntity.HomedieasesBean>>() {}.getType());

        // 移除上次加载的列表
        if (diseaseAdapter != null) {
            // Without this step, a retry through onErrorRefresh would append a second copy of
            // every section after the first.
            delegateAdapter.removeAdapter(diseaseAdapter);
            diseaseAdapter = null;
        }
        if (headerAdapter != null) {
            delegateAdapter.removeAdapter(headerAdapter);
            headerAdapter = null;
        }
        if (sourceAdapter != null) {
            delegateAdapter.removeAdapter(sourceAdapter);
            sourceAdapter = null;
        }

        showErrorPage(2);
        UserCenterRequests.getInstance().fetchFamilyDisease(this, new BaseSubscriber<UcFamilyHistoryRespond>(mActivity, true) {
            @Override
            protected void onSuccess(UcFamilyHistoryRespond familyHistoryRespond) {
                if (familyHistoryRespond == null || familyHistoryRespond.getData() == null) {
                    showErrorPage(-1);
                } else {
                    showContent();
                    diseaseNames = new ArrayList<>();
                    for (int i = 0; i < familyHistoryRespond.getData().size(); i++) {
                        diseaseNames.add(familyHistoryRespond.getData().get(i).getName());
                    }
                    // 10 dp converted to pixels, used for the row gap, the column gap and the left
                    // and right margins of both grids.
                    int margin = ScreenUtils.dipToPx(mActivity, 10f);
                    GridHelper gridLayoutHelper1 = new GridHelper(3);
                    gridLayoutHelper1.setVGap(margin);
                    gridLayoutHelper1.setHGap(margin);
                    gridLayoutHelper1.setAutoExpand(false);
                    gridLayoutHelper1.setMargins(margin,0,margin,0);
                    diseaseAdapter = new FamilyHistoryVLayoutAdapter(mActivity, gridLayoutHelper1, 0, diseaseNames);
                    delegateAdapter.addAdapter(diseaseAdapter);
                    // 向下便宜一点
                    MarginPaddingLayoutHelper headerLayoutHelper = new OffsetLayoutHelper();
                    // 30 dp of padding above and 20 dp below the prompt line separate it from the
                    // grids on either side.
                    headerLayoutHelper.setPaddings(0, ScreenUtils.dipToPx(mActivity, 30f), 0, ScreenUtils.dipToPx(mActivity, 20f));
                    headerAdapter = new LayoutAdapter(mActivity, headerLayoutHelper, R.layout.uc_layout_item_textview, 1, 1) {
                        @Override
                        public void onBindViewHolder(LayoutViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // The prompt is the only text the single header row shows.
                            holder.setText(R.id.tv_content, getString(R.string.uc_family_history_select_disease_from));
                        }
                    };
                    delegateAdapter.addAdapter(headerAdapter);

                    // 来源
                    sourceNames = new ArrayList<>();
                    // Source choices come from a local string array, not from the response.
                    sourceNames.addAll(Arrays.asList(getResources().getStringArray(R.array.uc_family_history_from)));
                    GridHelper gridLayoutHelper2 = new GridHelper(3);
                    gridLayoutHelper2.setVGap(margin);
                    gridLayoutHelper2.setHGap(margin);
                    gridLayoutHelper2.setMargins(margin,0,margin,0);
                    // Sources allow one selection. The disease grid keeps its default
                    // selection mode.
                    sourceAdapter = new FamilyHistoryVLayoutAdapter(mActivity, gridLayoutHelper2, 2, sourceNames).setSingleSelect(true);
                    delegateAdapter.addAdapter(sourceAdapter);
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
        initData();
    }

    /**
     * Resends the account's stored sex, birth date, height, weight and disease list unchanged,
     * with homeDiseases, newly appended pairs included, as the family list.
     */
    private void submitFamilyHistory() {
        Map<String, Object> params = new HashMap<>();
        params.put("sex", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getSextype());
        params.put("bornDate", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getBorndate());
        params.put("height", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHeight());
        params.put("weight", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight());
        // The live list is sent rather than a copy, so the appended pairs stay in it until the
        // request ends.
        params.put("homedieases", homeDiseases);
        params.put("dieases", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getDieases());

        UserCenterRequests.getInstance().improveArchiveWithActivity(params, mActivity, new BaseSubscriber<LibBaseEntity>(UcFamilyHistoryAddActivity.this, true) {
            @Override
            protected void onSuccess(LibBaseEntity entity) {
                RxBus.getInstance().post(new ArchivesUpdateEvent());
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
                // Drops the pairs appended by the failed save. For example, with pendingFrom 3 and
                // size 5 it clears indices 3 and 4, so a later save starts again from the intent's
                // list.
                homeDiseases.subList(pendingFrom, homeDiseases.size()).clear();
            }

            @Override
            protected void onFailed(Throwable e) {
                super.onFailed(e);
                // A transport failure gets the same trim, after the base failure handling.
                homeDiseases.subList(pendingFrom, homeDiseases.size()).clear();
            }
        });
    }

    @OnClick({R2.id.tv_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            // Both grids must have a selection, and only the first selected source is used, since
            // the source grid allows one choice.
            final List<String> strList = diseaseAdapter.getSelectedItems();
            final List<String> str2List = sourceAdapter.getSelectedItems();
            if (strList.size() < 1) {
                ToastUtils.showCustomToast(getString(R.string.uc_family_history_error1));
            } else if (str2List.size() < 1) {
                ToastUtils.showCustomToast(getString(R.string.uc_family_history_error2));
            } else {
                final int beforeSize = homeDiseases.size();
                // Each selected disease is paired with that source and appended unless the same
                // name and relation are already present; an empty list skips the scan. For
                // example, with (X, S) present and X and Y chosen for source S, only (Y, S) is
                // added, so the size goes from 1 to 2.
                for (int i = 0; i < strList.size(); i++) {
                    if (homeDiseases.size() > 0) {
                        boolean isSame = false;
                        for (int j = 0; j < homeDiseases.size(); j++) {
                            if (homeDiseases.get(j).getName().equals(strList.get(i)) && homeDiseases.get(j).getRelation().equals(str2List.get(0))) {
                                isSame = true;
                                break;
                            }
                        }
                        if (!isSame) {
                            homeDiseases.add(new BsHealthArchivesEntity.HomedieasesBean(strList.get(i), str2List.get(0)));
                        }
                    } else {
                        homeDiseases.add(new BsHealthArchivesEntity.HomedieasesBean(strList.get(i), str2List.get(0)));
                    }
                }
                final int afterSize = homeDiseases.size();

                // Type 1 hands back the whole merged list as JSON in the "data" result extra
                // without calling the server.
                if (type == 1) {
                    final Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", new Gson().toJson(homeDiseases));
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // When nothing new was added, no request is made.
                    if (beforeSize == afterSize) {
                        ToastUtils.showShortToast("数据已存在");
                        return;
                    }
                    // Must be set before submitting, because the failure callbacks trim the list
                    // from this index.
                    pendingFrom = beforeSize;
                    submitFamilyHistory();
                }
            }
        }
    }
}
