/*
 * Shows a three-column grid of groups in a dialog, lets the user toggle each one, and on submit
 * passes the IDs of the selected groups to an OnSelectListener. Selection lives in the isSelect
 * flag of each GroupLayer in the list given to the constructor. A tap flips that flag and redraws,
 * and both the tap handler and the submit handler rebuild selectedIds from those flags. The grid
 * and its adapter are built in onCreate, so the views exist only once the dialog has been created.
 */
package com.telnonia.sport.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.telnonia.R;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.sport.chart.ToastUtil2;
import com.telnonia.sport.modle.GroupLayer;

import java.util.ArrayList;
import java.util.List;

public class GroupDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView submitButton;

    private List<GroupLayer> groups = new ArrayList<>();
    private OnSelectListener listener;
    /**
     * Derived from the isSelect flags: cleared and refilled on each tap and on submit, and this
     * same list instance is what the listener receives.
     */
    private List<String> selectedIds = new ArrayList<>();
    private JJBaseAdapter<GroupLayer> adapter;

    public GroupDialog(Context context, List<GroupLayer> list, OnSelectListener listener){
        super(context, R.style.MyDialog);
        // Unused no-op listener.
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        this.context = context;
        // The caller's list is kept as is, not copied, so toggling a row writes into the caller's
        // GroupLayer objects.
        groups = list;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group);

        recyclerView = (RecyclerView) findViewById(R.id.gridView);
        submitButton = findViewById(R.id.submitBtn);

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new JJBaseAdapter<GroupLayer>(R.layout.grid_listitem) {
            @Override
            protected void convert(BaseViewHolder helper, GroupLayer item) {
                ImageView imgGroup = helper.getView(R.id.imgGroup);
                CheckBox checkBox = helper.getView(R.id.groupCheck);

                helper.setText(R.id.groupName, item.getGroupName().trim());
                String url = item.getGroupUrl();
                // Both branches set the checkbox because a recycled row still holds the checked
                // state of the item it showed before.
                if (item.isSelect()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                if(url != null){
                    Picasso.with(mContext).load(url).into(imgGroup);
                }

            }
        };
        recyclerView.setAdapter(adapter);
        // Data is set only for a non-empty list; for an empty one the adapter is left without
        // items.
        if (groups.size() > 0) {
            adapter.setNewData(groups);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes groups directly, which holds because groups is the very
                // list given to the adapter.
                GroupLayer item = groups.get(position);
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                }
                // The whole list is rebound so the tapped row's checkbox picks up the new flag.
                GroupDialog.this.adapter.setNewData(groups);
                selectedIds.clear();
                for (GroupLayer layer : groups) {
                    if (layer.isSelect()) {
                        selectedIds.add(layer.getGroupId());
                    }
                }
            }
        });

        submitButton.setOnClickListener(submitClickListener);

    }


    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rebuilt here as well, so items already flagged before any tap are counted too.
            selectedIds.clear();
            for (GroupLayer layer : groups) {
                if (layer.isSelect()) {
                    selectedIds.add(layer.getGroupId());
                }
            }
            // With nothing selected, the dialog shows a toast and stays open; otherwise the
            // listener gets the IDs and the dialog closes.
            if (selectedIds.size() == 0) {
                ToastUtil2.showToast(context, "请选择群组后确定哦");
            }else {
                listener.onSelected(selectedIds);
                dismiss();
            }
        }
    };

    public interface OnSelectListener{
        /**
         * 回调函数，返回选中的群组 ID
         *
         */
        void onSelected(List<String> groupIds);
    }
}
