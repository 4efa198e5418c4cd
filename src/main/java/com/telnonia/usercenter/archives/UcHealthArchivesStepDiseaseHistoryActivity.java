/*
 * Lists the user's disease history, lets rows be added through a routed add screen and removed
 * through a confirmation dialog, and sends the result to the server. The launch extra type, read
 * into mType, picks the mode. With 0 the next-step button and tip are hidden, the archive is
 * fetched at start and again on ArchivesUpdateEvent, and each delete is pushed at once through
 * updateArchives. With 1 the list goes out with profile fields from the launch intent when next
 * step is pressed, and the flow closes through ArchivesFinishEvent.
 */
package com.telnonia.usercenter.archives;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsArchivesResponse;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.UserDataEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WeakHandler;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.assess.UcHealthAssessActivity;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;
import com.telnonia.usercenter.entity.event.ArchivesUpdateEvent;
import com.telnonia.usercenter.order.UcPaymentAssessActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class UcHealthArchivesStepDiseaseHistoryActivity extends BaseActivity {
    /**
     * Read from the intent extra type in initViews, default 0; initData, DeleteConfirmListener and
     * submitArchives all branch on it.
     */
    int mType;
    @BindView(5565)
    RecyclerView mRecyclerView;
    @BindView(6277)
    TextView mTvNextStep;

    /**
     * Starts as the list handed to the adapter; later replaced wholesale by a parsed result or the
     * cached archive, each time also passed to setNewData.
     */
    List<BsHealthArchivesEntity.DieasesBean> diseases;
    private JJBaseAdapter diseaseAdapter;
    /**
     * Used for both launches of the add screen and checked in onActivityResult, so results for any
     * other request code are ignored.
     */
    private int requestCode = 0x101;
    /**
     * The what value ActivityHandler reacts to by scrolling to the bottom.
     */
    private static int SCROLL_MESSAGE = 100;

    @BindView(R.id.tv_tip)
    TextView  tv_tip;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_health_archives_perfect;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_archives_step_disease_history;
    }

    @Override
    protected void initData() {
        diseases = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        View addView = View.inflate(mActivity, R.layout.uc_layout_family_history_add, null);
        addView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.startPathForResultByName("/usercenter/diseaseHistoryAdd", UcHealthArchivesStepDiseaseHistoryActivity.this, requestCode);
            }
        });

        diseaseAdapter = new DiseaseAdapter(this, R.layout.uc_layout_family_history_item, diseases);
        mRecyclerView.setAdapter(diseaseAdapter);

        // mType is only read from the intent in initViews, so this check relies on initViews
        // having run first; with type 1 no fetch is made and the list starts empty.
        if (mType == 0) {
            fetchArchives();
        }
    }

    @Override
    protected void initViews() {
        // Both subscriptions go through bindToLifecycle, so they end with the activity's
        // lifecycle.
        observeArchivesFinish();
        observeArchivesUpdate();
        mType = this.getIntent().getIntExtra("type", 0);

        if (mType == 0) {
            mTvNextStep.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        }
        // Created here because onActivityResult posts the scroll message through it.
        mHandler = new ActivityHandler(this);
    }

    /**
     * Turns SCROLL_MESSAGE into a call to scrollToBottom on the held activity; any other message
     * is ignored.
     */
    public static class ActivityHandler extends WeakHandler<UcHealthArchivesStepDiseaseHistoryActivity> {
        public ActivityHandler(UcHealthArchivesStepDiseaseHistoryActivity activity) {
            super(activity);
        }
        @Override
        public void handle(UcHealthArchivesStepDiseaseHistoryActivity activity, Message msg) {
            if (msg.what == SCROLL_MESSAGE) {
                activity.scrollToBottom();
            }
        }
    }
    private ActivityHandler mHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && data != null) {
            String json = data.getStringExtra("data");
            // The parsed list replaces the current one rather than being appended to it, so the
            // returned extra must carry the complete list.
            diseases = new Gson().fromJson(json, new TypeToken<ArrayList<BsHealthArchivesEntity.DieasesBean>>() {}.getType());
            diseaseAdapter.setNewData(diseases);

            // The scroll runs 200 ms later through the handler, not inside this call after
            // setNewData.
            mHandler.sendEmptyMessageDelayed(SCROLL_MESSAGE, 200);
        }

    }

    @OnClick({6277, 4760})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next_step) {
            submitArchives();
        }
        if (id == R.id.iv_add) {
            Bundle bundle = new Bundle();
            // The current list goes to the add screen as JSON under the same key it is read back
            // from in onActivityResult, along with the mode.
            bundle.putString("data", new Gson().toJson(diseases));
            bundle.putInt("type", mType);
            RouteNavigator.startPathForResultWithBundleByName("/usercenter/diseaseHistoryAdd", bundle, this, requestCode);
        }
    }
    private void observeArchivesFinish() {
        RxBus.getInstance().observe(ArchivesFinishEvent.class).compose(bindToLifecycle()).subscribe(new Action1<ArchivesFinishEvent>() {
            @Override
            public void call(ArchivesFinishEvent archivesFinishEvent) {
                finish();
            }
        });
    }

    private void observeArchivesUpdate() {
        RxBus.getInstance().observe(ArchivesUpdateEvent.class).compose(bindToLifecycle()).subscribe(new Action1<ArchivesUpdateEvent>() {
            @Override
            public void call(ArchivesUpdateEvent archivesUpdateEvent) {
                fetchArchives();
            }
        });
    }

    private void submitArchives() {
        //设置健康档案信息
        Map<String, Object> bodyObject = new HashMap<>();
        // Only type 1 fills the body; for any other type the request is sent with an empty map.
        if (mType == 1) {
            bodyObject.put("sex", getIntent().getStringExtra("sex"));
            bodyObject.put("bornDate", getIntent().getStringExtra("bornDate"));
            bodyObject.put("height", getIntent().getStringExtra("height"));
            bodyObject.put("weight", getIntent().getStringExtra("weight"));
            // The family list comes from a parcelable list extra, while the disease list is read
            // from the adapter so deletions made on this screen are included.
            bodyObject.put("homedieases", getIntent().getParcelableArrayListExtra("homedieases"));
            bodyObject.put("dieases", diseaseAdapter.getData());
        }

        UserCenterRequests.getInstance().improveArchiveWithActivity(bodyObject, mActivity, new BaseSubscriber<LibBaseEntity>(UcHealthArchivesStepDiseaseHistoryActivity.this, true) {
            @Override
            protected void onSuccess(LibBaseEntity libBaseEntity) {
                ToastUtils.showCustomToast("提交成功");

                // Type 1 sets improveStatus to true on both the login info and the account, saves
                // the account, then opens the assessment screen if the stored account shows
                // payment, or the payment screen with the assessment path as targetNative.
                if (mType == 1) {
                    UserDataEntity userDataEntity = SettingData.getInstance().getCurrentAccount();
                    userDataEntity.getLoginInfo().setImproveStatus(true);
                    userDataEntity.setImproveStatus(true);
                    SettingData.getInstance().setCurrentAccount(userDataEntity);
                    if (SettingData.getInstance().getCurrentAccount().getUserInfo().isPayStatus()) {
                        Intent intent = new Intent(mActivity, UcHealthAssessActivity.class);
                        startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("targetNative", "/usercenter/assess/healthAssess");
                        Intent intent = new Intent(mActivity, UcPaymentAssessActivity.class).putExtras(bundle);
                        startActivity(intent);
                    }
                }
                // Posted in every mode; this activity's own observer also finishes on it.
                RxBus.getInstance().post(new ArchivesFinishEvent());
                finish();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Package-private so DeleteConfirmListener can call it after a row is removed. The body copies
     * sex, birth date, height, weight and the family list from the cached archive and adds the
     * adapter's current list, so the request carries the whole record with the deletion applied.
     */
    final void updateArchives() {
        Map<String, Object> bodyObject = new HashMap<>();
        bodyObject.put("sex", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getSextype());
        bodyObject.put("bornDate", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getBorndate());
        bodyObject.put("height", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHeight());
        bodyObject.put("weight", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight());
        bodyObject.put("homedieases", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHomedieases());
        bodyObject.put("dieases", diseaseAdapter.getData());

        UserCenterRequests.getInstance().improveArchiveWithActivity(bodyObject, mActivity, new BaseSubscriber<LibBaseEntity>(UcHealthArchivesStepDiseaseHistoryActivity.this, true) {
            @Override
            protected void onSuccess(LibBaseEntity libBaseEntity) {
                ToastUtils.showCustomToast("修改成功");
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }

    /**
     * Copies the cached archive's disease list into the adapter only when it is non-null and
     * non-empty; an empty or missing list leaves the adapter showing its previous rows.
     */
    private void loadDiseases() {
        BsHealthArchivesEntity archivesEntity = SettingData.getInstance().getCurrentAccount().getmArchivesEntity();
        if (archivesEntity.getDieases() != null && archivesEntity.getDieases().size() > 0) {
            diseases = archivesEntity.getDieases();
            diseaseAdapter.setNewData(diseases);
        }
    }

    /**
     * Stores the fetched account in SettingData first, because loadDiseases reads the list back
     * from there.
     */
    private void fetchArchives() {
        ApiClient.getInstance().fetchArchives(this, new BaseSubscriber<BsArchivesResponse>(this.mActivity, true) {
            @Override
            protected void onSuccess(BsArchivesResponse bsArchivesResponse) {
                SettingData.getInstance().setCurrentAccount(bsArchivesResponse.getData());
                loadDiseases();
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Does nothing while the list view is unbound; any exception from the scroll is caught and
     * dropped.
     */
    public void scrollToPosition(int position) {
        if (mRecyclerView != null) {
            try {
                mRecyclerView.smoothScrollToPosition(position);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    // 滑动到底部
    public void scrollToBottom() {
        // Uses the size of diseases as the target position; with three entries the target is 3.
        scrollToPosition(diseases.size());
    }
}
