/*
 * Shows the health archive's family disease history as a list, opens a separate add screen to edit
 * it, and lets the user delete rows after a confirm dialog. The intent extra "type" picks the
 * mode. With 0, the default, the next-step button and tip are hidden, the list is loaded from the
 * server, and every confirmed deletion is saved back at once. With 1, the list and the values
 * passed in from earlier steps are forwarded to the disease history step. The add screen returns
 * the full edited list as JSON through onActivityResult. ScrollHandler then scrolls to the end
 * after a short delay, and RxBus events either close this screen or reload the archive.
 */
package com.telnonia.usercenter.archives;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.entity.BsArchivesResponse;
import com.telnonia.baselib.entity.BsHealthArchivesEntity;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WeakHandler;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.net.api.UserCenterRequests;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.event.ArchivesFinishEvent;
import com.telnonia.usercenter.entity.event.ArchivesUpdateEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class UcHealthArchivesStepFamilyHistoryActivity extends BaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_next_step)
    TextView mTvNextStep;
    @BindView(R2.id.tv_tip)
    TextView tv_tip;
    /**
     * Rows shown by the adapter. It is replaced whole by refreshDiseases and onActivityResult,
     * serialised as JSON for the add screen, and its size is the scroll target in scrollToBottom.
     */
    List<BsHealthArchivesEntity.HomedieasesBean> diseases;
    JJBaseAdapter adapter;
    /**
     * Request code for the add screen; onActivityResult ignores results that carry any other code.
     */
    private int addRequestCode = 0x101;

    private ScrollHandler scrollHandler;
    /**
     * Message `what` value that ScrollHandler acts on. It is static so the static handler class
     * can compare against it.
     */
    private static int scrollMessageId = 100;

    /**
     * Mode read from the intent in initViews. 0 loads and saves the archive directly; 1 hands the
     * list on to the next step.
     */
    int type ;
    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_health_archives_step_family_history;
    }

    /**
     * Takes the family history from the archive entity cached on the current account in
     * SettingData. If that list is null or empty, the adapter keeps the rows it already shows.
     */
    private void refreshDiseases() {
        BsHealthArchivesEntity entity = SettingData.getInstance().getCurrentAccount().getmArchivesEntity();
        if (entity.getHomedieases() != null && entity.getHomedieases().size() > 0) {
            diseases = entity.getHomedieases();
            adapter.setNewData(diseases);
        }
    }

    /**
     * Fetches the archive, stores the response data as the current account in SettingData, then
     * refreshes the list from that cache. Status errors are ignored, so the list keeps whatever it
     * showed before.
     */
    private void reloadArchives() {
        ApiClient.getInstance().fetchArchives(this, new BaseSubscriber<BsArchivesResponse>(mActivity, true) {
            @Override
            protected void onSuccess(BsArchivesResponse response) {
                SettingData.getInstance().setCurrentAccount(response.getData());
                refreshDiseases();
            }

            @Override
            protected void onStatusError(HttpStatus status) {
            }
        });
    }

    /**
     * Any posted ArchivesFinishEvent closes this screen. The subscription is tied to the activity
     * through bindToLifecycle.
     */
    private void listenArchivesFinish() {
        RxBus.getInstance().observe(ArchivesFinishEvent.class)
                .compose(this.<ArchivesFinishEvent>bindToLifecycle())
                .subscribe(new Action1<ArchivesFinishEvent>() {
                    @Override
                    public void call(ArchivesFinishEvent event) {
                        finish();
                    }
                });
    }
    /**
     * Any posted ArchivesUpdateEvent triggers a fresh server load of the archive and the list.
     */
    private void listenArchivesUpdate(){
        RxBus.getInstance().observe(ArchivesUpdateEvent.class)
                .compose(this.<ArchivesUpdateEvent>bindToLifecycle())
                .subscribe(new Action1<ArchivesUpdateEvent>() {
                    @Override
                    public void call(ArchivesUpdateEvent event) {
                        reloadArchives();
                    }
                });
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter below is built on it.
        diseases = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //底部加号
        View view = View.inflate(mActivity, R.layout.uc_layout_family_history_add, null);
        View add = view.findViewById(R.id.tv_add);
        // Unlike the iv_add button, this click opens the add screen without passing the current
        // list or the type.
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.startPathForResultByName("/usercenter/familyHistoryAdd", UcHealthArchivesStepFamilyHistoryActivity.this, addRequestCode);
            }
        });
        adapter = new FamilyHistoryAdapter(this,
                R.layout.uc_layout_family_history_item, diseases);
        mRecyclerView.setAdapter(adapter);
        // Only mode 0 loads from the server; otherwise the list starts empty until the add screen
        // returns rows.
        if (type==0) {
            reloadArchives();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        listenArchivesFinish();
        listenArchivesUpdate();
        type = getIntent().getIntExtra("type", 0);
        // The next-step action only does something when type is 1, so mode 0 hides it along with
        // the tip.
        if (type==0) {
            mTvNextStep.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        }
        // Created here because onActivityResult posts the delayed scroll through it.
        scrollHandler=new ScrollHandler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results from the add screen are handled, and a null Intent is skipped.
        if (resultCode == Activity.RESULT_OK && requestCode == addRequestCode) {
            if (data == null) {
                return;
            }

            // The add screen sends back the whole list as a JSON array under "data". It replaces
            // the rows instead of being appended. A scroll message is then posted 200 ms later.
            String arrayString = data.getStringExtra("data");
            diseases = new Gson().fromJson(arrayString, new TypeToken<ArrayList<BsHealthArchivesEntity.HomedieasesBean>>() {
            }.getType());

            adapter.setNewData(diseases);
            scrollHandler.sendEmptyMessageDelayed(scrollMessageId,200);
        }
    }

    /**
     * iv_add sends the current rows as JSON, plus the type, to the add screen, whose result comes
     * back through onActivityResult.
     */
    @OnClick({R2.id.tv_next_step, R2.id.iv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next_step) {
            gotoDiseaseHistory();
        } else if (view.getId() == R.id.iv_add) {
            Bundle bundle = new Bundle();
            bundle.putString("data", new Gson().toJson(diseases));
            bundle.putInt("type", type);
            RouteNavigator.startPathForResultWithBundleByName("/usercenter/familyHistoryAdd",bundle,this, addRequestCode);
        }
    }

    /**
     * Acts only in mode 1. It copies path, targetPager, sex, bornDate, height and weight from this
     * activity's own intent, adds the adapter's current rows under "homedieases" as a parcelable
     * list, and opens the disease history step. The cast expects the adapter data to be an
     * ArrayList of Parcelable items.
     */
    private void gotoDiseaseHistory() {
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("path",getIntent().getStringExtra("path") );
            bundle.putString("targetPager",getIntent().getStringExtra("targetPager") );
            bundle.putInt("type", type);
            bundle.putString("sex", getIntent().getStringExtra("sex"));
            bundle.putString("bornDate", getIntent().getStringExtra("bornDate"));
            bundle.putString("height", getIntent().getStringExtra("height"));
            bundle.putString("weight", getIntent().getStringExtra("weight"));
            bundle.putParcelableArrayList("homedieases", (ArrayList<? extends Parcelable>) adapter.getData());
            RouteNavigator.openPathWithBundle(mActivity, "/usercenter/healthArchives/diseaseHistory", bundle);
        }
    }

    //提交建档信息
    final void submitArchives() {
        // Sex, birth date, height, weight and disease history come from the cached archive entity.
        // Only the family history is taken from the adapter's current rows, so a deletion is saved
        // together with the rest unchanged. Success shows a toast; status errors are ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("sex", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getSextype());
        params.put("bornDate", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getBorndate());
        params.put("height", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getHeight());
        params.put("weight", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getWeight());
        params.put("homedieases", adapter.getData());
        params.put("dieases", SettingData.getInstance().getCurrentAccount().getmArchivesEntity().getDieases());

        UserCenterRequests.getInstance().improveArchiveWithActivity(params,
                mActivity,
                new BaseSubscriber<LibBaseEntity>(UcHealthArchivesStepFamilyHistoryActivity.this, true) {
                    @Override
                    protected void onSuccess(LibBaseEntity entity) {
                        ToastUtils.showCustomToast("修改成功");
                    }

                    @Override
                    protected void onStatusError(HttpStatus status) {
                    }
                });
    }

    /**
     * Binds each row's name and relation and attaches a delete handler. It keeps the activity so
     * the delete confirmation can read its type and call submitArchives.
     */
    class FamilyHistoryAdapter extends JJBaseAdapter<BsHealthArchivesEntity.HomedieasesBean> {
        UcHealthArchivesStepFamilyHistoryActivity activity;

        FamilyHistoryAdapter(UcHealthArchivesStepFamilyHistoryActivity activity, int layoutResId, List<BsHealthArchivesEntity.HomedieasesBean> data) {
            super(layoutResId, data);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder holder, BsHealthArchivesEntity.HomedieasesBean item) {
            super.convert(holder, item);
            // Both values are read by the holder's layout position in the adapter data, not from
            // the item parameter.
            holder.setText(R.id.tv_name, getData().get(holder.getLayoutPosition()).getName())
                  .setText(R.id.tv_relation, getData().get(holder.getLayoutPosition()).getRelation());

            // A new listener is made on every bind. It keeps the holder rather than a fixed index,
            // so the row position is looked up only when deletion is confirmed.
            holder.getView(R.id.ll_delete).setOnClickListener(new DeleteClickListener(this, holder));
        }

        /**
         * Shows a confirm dialog with no title. Cancel only closes it; confirm goes to
         * ConfirmDeleteListener.
         */
        class DeleteClickListener implements View.OnClickListener {
            final FamilyHistoryAdapter adapter;
            final BaseViewHolder holder;

            DeleteClickListener(FamilyHistoryAdapter adapter, BaseViewHolder holder) {
                this.adapter = adapter;
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(adapter.mContext).setTitle(null)
                        .setMessage(adapter.activity.getString(R.string.uc_confirm_delete_record_title))
                        .setNegativeButton(adapter.activity.getString(R.string.uc_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(adapter.activity.getString(R.string.uc_confirm), new ConfirmDeleteListener(this))
                        .create();
                alertDialog.show();
            }
        }

        // Removes the row and, when editing an existing archive, saves the change
        class ConfirmDeleteListener implements  DialogInterface.OnClickListener{
            final DeleteClickListener deleteClickListener;
            ConfirmDeleteListener(DeleteClickListener listener){
               this.deleteClickListener = listener;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position is read from the holder at confirm time. If earlier removals
                // shifted the rows, the current row is still the one removed.
                deleteClickListener.adapter.remove(deleteClickListener.holder.getLayoutPosition());
                if (deleteClickListener.adapter.activity.type == 0) {
                    deleteClickListener.adapter.activity.submitArchives();
                }
                dialog.cancel();
            }
        }
    }

    /**
     * When the message `what` equals scrollMessageId, handle scrolls the list to its end. Null
     * messages, a null activity and any other `what` value are ignored.
     */
    static public class ScrollHandler extends WeakHandler<UcHealthArchivesStepFamilyHistoryActivity> {
        public ScrollHandler(UcHealthArchivesStepFamilyHistoryActivity context) {
            super(context);
        }
        @Override
        public void handle(UcHealthArchivesStepFamilyHistoryActivity context, Message msg) {
            if (msg != null && context != null) {
                if (msg.what==UcHealthArchivesStepFamilyHistoryActivity.scrollMessageId){
                    context.scrollToBottom();
                }
            }
        }
    }

    /**
     * Targets position diseases.size(), e.g. 3 when three rows are shown. Any exception from the
     * scroll, including one from a null list, is caught and dropped.
     */
    public void scrollToBottom()
    {
        if ( mRecyclerView != null  ) {
            try {
                mRecyclerView.smoothScrollToPosition( diseases.size() );
            } catch ( Exception e ) {
                e.getMessage();
            }
        }
    }
}
