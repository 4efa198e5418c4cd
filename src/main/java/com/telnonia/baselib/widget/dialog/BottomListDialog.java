/*
 * Shows a list of strings as a full-width sheet at the bottom of the screen, with a cancel row.
 * The list is bound in bindView while the dialog is being created. Tapping a row closes the sheet
 * and passes the row's position to the select listener, while cancel only closes it.
 */
package com.telnonia.baselib.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.List;

/**
 * 底部选择列表: the choices in a full-width sheet at the bottom, with a cancel row; a tap closes
 * the sheet and reports the chosen index.
 */
public class BottomListDialog extends BaseDialog {

    private final List<String> items;
    private ListSelectListener listener;

    public interface ListSelectListener {
        void onListSelect(int index);
    }

    public BottomListDialog(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    /**
     * The listener is read when a row is tapped, so it can be set before or after show.
     */
    public BottomListDialog setOnListSelectListener(ListSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bs_dialog_center_select;
    }

    @Override
    public void bindView(View view) {
        // Reuses the shared select layout with its title area hidden.
        view.findViewById(R.id.ll_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        JJBaseAdapter<String> adapter = new JJBaseAdapter<String>(R.layout.bs_item_select_bottom) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_content, item);
            }
        };
        adapter.setNewData(items);
        adapter.setOnItemClickListener((a, v, position) -> {
            // Closes before reporting the index, so a single tap both dismisses and selects.
            dismiss();
            if (listener != null) listener.onListSelect(position);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getGravity() {
        // Bottom gravity with MATCH_PARENT width makes the sheet span the bottom edge of the
        // screen.
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
