/*
 * Lists JjBleDevice entries in a RecyclerView through a JJBaseAdapter, each row showing a device's
 * name and MAC. The list starts empty, so initViews installs an empty view carrying a prompt.
 * Tapping that prompt's text hands three sample devices to the adapter. initData does nothing, so
 * the devices shown come only from that tap.
 */
package com.telnonia.usercenter.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.data.JjBleDevice;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UcMyDevicesActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Raw type. It is created in initViews and then used by showEmptyView and its click handler,
     * so it must exist before either runs.
     */
    private JJBaseAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.uc_activity_my_devices;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getTitleResId() {
        return R.string.uc_my_devices_title;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        List<JjBleDevice> list = new ArrayList<>();
        adapter = new JJBaseAdapter<JjBleDevice>(R.layout.uc_layout_my_devices_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, JjBleDevice data) {
                // The base convert runs first. The details text is then set to "名称：" plus the
                // name, a newline, and the MAC, so pc-100 shows its name on one line and
                // 20:54:2:336:21 on the next.
                super.convert(helper, data);
                helper.setText(R.id.tv_details, "名称：" + data.getName() + "\n" + data.getMac());
            }
        };
        mRecyclerView.setAdapter(adapter);

        // Must come after the adapter is assigned, because showEmptyView calls setEmptyView on it.
        showEmptyView();
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示空布局
     */
    private void showEmptyView() {
        // Reuses the address screen's empty layout and overwrites its tv_content text with a
        // devices message.
        View emptyView = View.inflate(mActivity, R.layout.uc_layout_address_empty_view, null);
        TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
        tvContent.setText("您还没有绑定的设备\n进入专项检测界面即可绑定相应设备");
        adapter.setEmptyView(emptyView);

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh list of the same three sample devices and passes it to
                // addData, so repeated taps hand over the same entries again.
                List<JjBleDevice> list = new ArrayList<>();
                JjBleDevice bleDevice = new JjBleDevice();
                bleDevice.setName("pc-100");
                bleDevice.setMac("20:54:2:336:21");
                JjBleDevice bleDevice1 = new JjBleDevice();
                bleDevice1.setName("pc-101");
                bleDevice1.setMac("21:54:2:336:21");
                JjBleDevice bleDevice2 = new JjBleDevice();
                bleDevice2.setName("pc-102");
                bleDevice2.setMac("22:54:2:336:21");

                list.add(bleDevice);
                list.add(bleDevice1);
                list.add(bleDevice2);
                adapter.addData(list);
            }
        });
    }
}
