/*
 * Asks WeightApiClient for the scale kinds that are not yet bound and shows them in a two-column
 * grid. The adapter is created in initViews and filled from the reply in initData. A tap opens
 * LsScanResultActivity with the tapped kind's imgUrl and closes this screen.
 */
package com.telnonia.lsweight.lsdevices;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.lsweight.api.WeightApiClient;
import com.telnonia.lsweight.lsdevices.adapter.LsDeviceTypeAdapter;
import com.telnonia.lsweight.lsdevices.data.LsDeviceTypeEntity;

/**
 * 乐心 - 添加设备: the kinds of scale that can be bound; a tap starts the search for that kind.
 */
public class LsDeviceTypeListActivity extends BaseActivity {

    /**
     * Read by both the reply callback and the click listener. The listener uses it to map a grid
     * position back to its data row.
     */
    private LsDeviceTypeAdapter adapter;

    @Override
    protected int getTitleResId() {
        return R.string.ls_find_title;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.ls_activity_device_type_list;
    }

    @Override
    protected void attachView() {
    }

    @Override
    protected BasePresenter initPresenter() {
        // There is no presenter; the screen calls WeightApiClient directly.
        return null;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LsDeviceTypeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                startActivity(new Intent(mActivity, LsScanResultActivity.class)
                        .putExtra("imgUrl", adapter.getData().get(position).getImgUrl()));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        WeightApiClient.getInstance().loadUnBindDevice(this, new BaseSubscriber<LsDeviceTypeEntity>(mActivity, true) {
            @Override
            protected void onSuccess(LsDeviceTypeEntity entity) {
                // A reply without data leaves the grid unchanged. A status error is ignored as
                // well, so in either case the grid stays as it was, empty on first load.
                if (entity.getData() != null) {
                    adapter.setNewData(entity.getData());
                }
            }

            @Override
            protected void onStatusError(HttpStatus httpStatus) {
            }
        });
    }
}
