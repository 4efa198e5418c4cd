/*
 * Lists fetal heart records fetched through FetalHeartRepository, opens one for playback, and
 * deletes selected records in an edit mode. Tapping a record looks for its audio file in
 * FhStorage's data directory. If the file is absent, a background thread downloads it from OSS and
 * posts progress, completion or failure to the handler, which opens FhRecordTocoActivityLocal on
 * the main thread. Selection lives in each DataBean's check flag, with a running total in
 * selectedCount that item taps, long press, select-all, setEditMode and deletion keep in step.
 * Records are removed on the server first, and local files and list rows go only after that
 * succeeds.
 */
package com.telnonia.fetalheart.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.HandlerUtils;
import com.telnonia.baselib.utils.OssFileHelper;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.RedTitleBar;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.api.RefreshLayout;
import com.telnonia.baselib.widget.smartrefresh.layout.constant.SpinnerStyle;
import com.telnonia.baselib.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.telnonia.baselib.widget.smartrefresh.layout.header.ClassicsHeader;
import com.telnonia.fh.api.FetalHeartRepository;
import com.telnonia.fh.util.ActivityTransitions;
import com.telnonia.fh.util.FhStorage;
import com.telnonia.fetalheart.adapter.FhRecordListAdapterV1;
import com.telnonia.fetalheart.bean.FhRecordEntity;
import com.telnonia.fetalheart.view.RecordItemDecoration;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地胎心规的历史记录
 */
public class FhRecordLocalListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rcy)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.txtcount)
    TextView txtcount;
    @BindView(R.id.select_all)
    TextView selectall;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.delete)
    ImageButton delete;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;

    private RoundTextView editButton;
    private FhRecordListAdapterV1 adapter;
    private ClassicsHeader refreshHeader;
    /**
     * Position of the last record tapped outside edit mode; message 103 reads the record to open
     * from it, so it must be set before 102 or 103 is posted.
     */
    private int clickedPosition;
    /**
     * Static, so the count is shared by every instance of this screen. Non-edit taps and
     * setEditMode(false) reset it to zero.
     */
    public static int selectedCount;
    /**
     * Message codes: 101 is download progress with the percent in arg1, 102 means the download
     * ended, 103 opens the record at clickedPosition, and 104 means the download failed. The download
     * thread posts here so that dialog and navigation work runs on the main thread; a message that
     * arrives after the screen is destroyed is dropped.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isDestroyed()) return;

            if (msg.what == 101) {
                showLoadingDialog("下载进度: " + String.valueOf(msg.arg1) + "%", false);
                // The percentage is integer, so the success text replaces the progress text only
                // when the computed value is exactly 100.
                if (msg.arg1 == 100) {
                    showLoadingDialog("下载成功", 1000);
                }
            } else if (msg.what == 102) {
                // 102 is posted only once the whole file is written. It always chains into 103.
                showLoadingDialog("下载成功", 1000);
                //下载完成，加载
                HandlerUtils.sendMessage(handler, 103);
            } else if (msg.what == 103) {
                FhRecordEntity.DataBean model = adapter.getData().get(clickedPosition);
                Intent intent = new Intent(FhRecordLocalListActivity.this, FhRecordTocoActivityLocal.class);
                intent.putExtra("f_name", model.getfName());
                // The trace is read from fName plus ".fhr", which is separate from the audio file
                // that was downloaded. If that file cannot be opened, readTrace passes an empty
                // array instead.
                intent.putExtra("datas", readTrace(new File(FhStorage.getDataDir(), model.getfName() + ".fhr")));
                // The score extra is added only when scoring succeeded, so the opened screen finds
                // no "score" key otherwise.
                if (model.isScoreSuccess()) {
                    intent.putExtra("score", model.getScore());
                }
                startActivity(intent);
                ActivityTransitions.applyForwardTransition(FhRecordLocalListActivity.this);
            } else if (msg.what == 104) {
                showLoadingDialog("文件下载失败", 1000);
            }
        }
    };

    private void showDeleteConfirmDialog() {
        new AlertDialog(mActivity).title("确认删除记录？")
                .message("删除后将无法恢复数据，请确认是否删除？")
                .cancelable(false)
                .positiveText(getResources().getString(R.string.positive))
                .negativeText(getResources().getString(R.string.negative))
                .onPositiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count is checked again because the dialog cannot be cancelled and
                        // the positive button is its only way to delete.
                        if (selectedCount > 0) {
                            deleteSelectedRecords();
                        }
                    }
                }).show();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_record_list_local;
    }

    @Override
    protected int getTitleResId() {
        return R.string.fh_history_record;
    }

    @Override
    protected TitleBar getTitleView() {
        return new RedTitleBar(mActivity);
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    protected void initViews() {
        // Runs first so refreshHeader exists before any load can complete and stamp its time.
        initRefreshLayout();
        editButton = mTitleView.getRightView();
        editButton.setVisibility(View.VISIBLE);
        editButton.setText("编辑");
        // The title's right button shares this screen's onClick and reaches it under its own id.
        editButton.setOnClickListener(this);
        adapter = new FhRecordListAdapterV1();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //添加分割线
        mRecyclerView.addItemDecoration(new RecordItemDecoration(mActivity));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips the row's check and moves selectedCount by one in the
                // matching direction. For example, with 2 selected, tapping an unchecked row makes
                // 3 and tapping it again makes 2.
                if (FhRecordLocalListActivity.this.adapter.isEditMode()) {//在编辑状态
                    boolean ischeck = FhRecordLocalListActivity.this.adapter.getData().get(position).isCheck();
                    if (ischeck) {
                        selectedCount--;
                    } else {
                        selectedCount++;
                    }
                    txtcount.setText(selectedCount + "");
                    FhRecordLocalListActivity.this.adapter.getData().get(position).setCheck(!ischeck);
                    FhRecordLocalListActivity.this.adapter.notifyItemChanged(position);
                } else {
                    // Any tap outside edit mode clears the selection total, before the fast-click
                    // guard can return.
                    selectedCount = 0;
                    if (AppUtils.isFastClick()) return;
                    clickedPosition = position;
                    FhRecordEntity.DataBean model = FhRecordLocalListActivity.this.adapter.getItem(position);
                    String audioPath = model.getAudioPath();
                    if (TextUtils.isEmpty(audioPath)) return;
                    // The local name is the text after the last slash. For example, "x/y/rec1.mp3"
                    // gives "rec1.mp3", and a path with no slash gives lastIndexOf -1, so the
                    // whole string is used.
                    String fileName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
                    final File localFile = new File(FhStorage.getDataDir(), fileName);
                    if (!localFile.exists()) {
                        //文件不存在，下载
                        showLoadingDialog("准备下载...", false);
                        // The download and file write run off the main thread; every result goes
                        // back through the handler, because dialogs and navigation must run on the
                        // main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                OssFileHelper helper = new OssFileHelper(mActivity);

                                // The bucket's URL prefix is stripped from audioPath to leave the
                                // object key inside the "fh-records" bucket.
                                helper.downloadFile("fh-records", audioPath.replace("https://fh-records.oss.example/", ""), new OSSProgressCallback() {
                                    @Override
                                    public void onProgress(Object request, long currentSize, long totalSize) {
                                        // The product is computed in long before the cast, so
                                        // large sizes don't overflow int. For example, 512 of 2048
                                        // bytes gives 51200 / 2048 = 25.
                                        int progress = (int) (currentSize * 100 / totalSize);
                                        HandlerUtils.sendMessageWithArg(handler, 101, progress);
                                    }
                                }, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                    @Override
                                    public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
                                        InputStream inputStream = getObjectResult.getObjectContent();
                                        FileOutputStream fileOutputStream = null;
                                        try {
                                            localFile.createNewFile();
                                            fileOutputStream = new FileOutputStream(localFile);
                                            // The response is copied in 1024-byte chunks. read
                                            // returns -1 at end of stream, which ends the loop.
                                            byte[] fileReader = new byte[1024];
                                            int bytesRead = 0;
                                            while ((bytesRead = inputStream.read(fileReader)) > 0) {
                                                fileOutputStream.write(fileReader, 0, bytesRead);
                                            }
                                            fileOutputStream.flush();
                                            // Posted only after every byte is flushed, so 103
                                            // never opens a half-written file.
                                            HandlerUtils.sendMessage(handler, 102);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A partial file would be taken as downloaded by the
                                            // next tap, so it goes.
                                            localFile.delete();
                                            HandlerUtils.sendMessage(handler, 104);
                                        } finally {
                                            try {
                                                inputStream.close();
                                                fileOutputStream.close();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(GetObjectRequest getObjectRequest, ClientException clientException, ServiceException serviceException) {
                                        // Client and service failures lead to the same message and
                                        // show the same failure text.
                                        HandlerUtils.sendMessage(handler, 104);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        //文件已存在，直接加载音频文件
                        HandlerUtils.sendMessage(handler, 103);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The count rises only for a row not already checked, so long-pressing a selected
                // row doesn't count it twice.
                if (!FhRecordLocalListActivity.this.adapter.getData().get(position).isCheck()) {
                    selectedCount++;
                }
                FhRecordLocalListActivity.this.adapter.getData().get(position).setCheck(true);
                // Opening edit mode keeps existing checks, so the long-pressed row stays selected.
                setEditMode(true);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        loadRecords();
    }

    @Override
    protected void onBack() {
        // While editing, back leaves edit mode and clears the selection instead of closing the
        // screen.
        if (null != adapter && adapter.isEditMode()) {
            setEditMode(false);
        } else {
            super.onBack();
            ActivityTransitions.applyBackTransition(this);
        }
    }

    @OnClick({R.id.select_all, R.id.cancle, R.id.delete})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_all) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setCheck(true);
            }
            adapter.notifyDataSetChanged();

            // Select-all sets the total to the list size outright instead of adding to it, so rows
            // that were already checked aren't counted twice.
            selectedCount = adapter.getData().size();
            txtcount.setText(selectedCount + "");
        } else if (v.getId() == R.id.cancle) {
            setEditMode(false);
        } else if (v.getId() == R.id.delete) {
            if (selectedCount <= 0) {
                ToastUtils.showCustomToast(getString(R.string.choose_to_delete_the_file));
            } else {
                showDeleteConfirmDialog();
            }
        } else if (v.getId() == R.id.lib_tv_right) {
            setEditMode(!adapter.isEditMode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops queued progress and open messages so they aren't handled after the screen is
            // gone; handleMessage drops those the download posts later.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // The fast-click guard stops repeated taps on the error page from starting several loads.
        if (AppUtils.isFastClick()) return;
        initData();
    }

    private void loadRecords() {
        // Reached from initData, from pull-to-refresh and from the error page. Each result
        // replaces the adapter's data instead of adding to it.
        FetalHeartRepository.getInstance().fetchRecords(this, new BaseSubscriber<FhRecordEntity>(mActivity, true) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Completion stops the pull-to-refresh spinner and stamps the header with the
                // current time.
                mSmartRefreshLayout.finishRefresh();
                refreshHeader.setLastUpdateTime(new Date());
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }

            @Override
            protected void onSuccess(FhRecordEntity entity) {
                // A null response, null list or empty list all show error page 1 and leave the
                // adapter's previous data in place.
                if (null != entity && null != entity.getData() && entity.getData().size() > 0) {
                    showContent();
                    adapter.setNewData(entity.getData());
                } else {
                    showErrorPage(1);
                }
            }
        });
    }

    private void initRefreshLayout() {
        refreshHeader = new ClassicsHeader(mActivity);
        refreshHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefreshLayout.setRefreshHeader(refreshHeader);
        mSmartRefreshLayout.setHeaderHeight(60f);
        // With a 60 header height and a 1.5 drag rate, the header can be pulled down to 90.
        mSmartRefreshLayout.setHeaderMaxDragRate(1.5f); //最大下拉高度为 1.5 倍的 HeaderHeight
        //禁止上拉加载
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadRecords();

            }
        });
    }

    /**
     * 删除选中的记录
     */

    public void deleteSelectedRecords() {
        List<Long> ids = new ArrayList<>();

        // Every checked id goes into one "reportIds" list, so a single request removes all
        // selected records.
        for (int i = adapter.getData().size() - 1; i >= 0; i--) {
            FhRecordEntity.DataBean dto = adapter.getData().get(i);
            if (dto.isCheck()) {
                ids.add(dto.getId());
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("reportIds", ids);

        FetalHeartRepository.getInstance().removeRecord(map, this, new BaseSubscriber<LibBaseEntity>(mActivity, true) {
            @Override
            protected void onStatusError(HttpStatus httpStatus) {

            }

            @Override
            protected void onSuccess(LibBaseEntity r) {
                ToastUtils.showCustomToast("删除成功");
                File dataDir = FhStorage.getDataDir();
                //遍历删除选中的本地记录
                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                    FhRecordEntity.DataBean dto = adapter.getData().get(i);
                    if (dto.isCheck()) {
                        File fhFile = new File(dataDir, dto.getfName() + ".fhr");
                        File wavFile = new File(dataDir, dto.getfName() + ".wav");
                        File mp3File = new File(dataDir, dto.getfName() + ".mp3");
                        // The three possible local files of the record are removed by fName; any
                        // that doesn't exist is skipped without error.
                        fhFile.delete();
                        wavFile.delete();
                        mp3File.delete();
                        adapter.remove(i);
                        selectedCount--;
                        txtcount.setText(selectedCount + "");
                    }
                }

                // An emptied list closes edit mode and shows error page 1, the same page
                // loadRecords shows when it gets no records.
                if (adapter.getData().size() == 0) {
                    setEditMode(false);
                    showErrorPage(1);
                } else {
                    showContent();
                }
            }
        });
    }

    private void setEditMode(boolean open) {
        // Closing edit mode clears every check and the total. Opening keeps the current checks,
        // which long press relies on.
        if (!open) {//关闭，取消掉所有的选择
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setCheck(false);
            }
            selectedCount = 0;
        }
        editButton.setText(open ? "完成" : "编辑");
        layout_2.setVisibility(open ? View.VISIBLE : View.GONE);
        txtcount.setText(selectedCount + "");
        // Edit mode is set on the adapter before a full redraw, so every row is redrawn in the new
        // mode.
        adapter.setEditMode(open);
        adapter.notifyDataSetChanged();
    }

    /** The monitor's saved trace of a record (10-byte records), which the playback draws. */
    private static byte[] readTrace(File file) {
        // The buffer is sized from file.length() before opening, and readFully fills exactly that
        // many bytes.
        byte[] data = new byte[(int) file.length()];
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(file))) {
            in.readFully(data);
        } catch (IOException e) {
            // A missing or unreadable file yields an empty array rather than an exception, so the
            // playback screen still opens.
            return new byte[0];
        }
        return data;
    }
}
