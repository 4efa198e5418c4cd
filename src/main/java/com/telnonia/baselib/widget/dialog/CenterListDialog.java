/*
 * Shows a centered dialog that lists strings under an optional title and reports the tapped row's
 * index to a listener. The title and the items can be set before or after the view is built. The
 * setters store the value and push it into the views only once bindView has created them, and
 * bindView applies whatever was stored. A tap dismisses the dialog and then calls the listener
 * with the adapter position. The width is three quarters of the screen width.
 */
package com.telnonia.baselib.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CenterListDialog extends BaseDialog {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    private String title;
    private JJBaseAdapter adapter;
    /**
     * Used for the layout manager and for the screen width; getWidth casts it to Activity, so it
     * must be an Activity context or that cast throws.
     */
    private Context context;
    /**
     * Starts as an empty list, not null; setItems can replace it with null, and bindView checks
     * for that before using it.
     */
    private List<String> items = new ArrayList<>();
    private OnListSelectListener listener;

    public CenterListDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bs_dialog_center_select;
    }

    @Override
    public void bindView(View inflate) {
        ButterKnife.bind(this, inflate);
        // A null or empty title hides the whole title row, not just the text.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mLlTitle.setVisibility(View.VISIBLE);
        } else {
            mLlTitle.setVisibility(View.GONE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new JJBaseAdapter<String>(R.layout.bs_item_select_bottom) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
                helper.setText(R.id.tv_content, item);
                helper.getView(R.id.tv_content).requestFocus();
                // Hides the divider only under the last row; with three items, position 2 equals
                // size 3 minus 1, so that row has no divider.
                if (helper.getAdapterPosition() == mData.size() - 1) {
                    helper.getView(R.id.v_divider).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
                }
            }
        };
        // An empty or null list is never handed to setNewData, so the adapter keeps its own
        // starting data.
        if (items != null && items.size() > 0) {
            adapter.setNewData(items);
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before notifying, so the dialog is already dismissed when the listener
                // runs.
                CenterListDialog.this.dismiss();
                if (listener != null)
                    listener.onListSelect(position);
            }
        });
    }

    @OnClick({R2.id.tv_cancel})
    void onClick(View view) {
        dismiss();
        view.getId();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.AlertDialog_AnimationStyle;
    }

    @Override
    public int getWidth() {
        double scWidth = ScreenUtils.getScreenWidth((Activity) context);
        // The cast drops any fraction; a 1080-pixel-wide screen gives 0.75 * 1080 = 810 pixels,
        // and a 1081-pixel screen gives 810.75, cut to 810.
        return (int) (0.75 * scWidth);
    }


    public CenterListDialog setOnListSelectListener(OnListSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public CenterListDialog setItems(List<String> items) {
        this.items = items;
        // Until bindView runs the adapter is null, so the list is only stored here and bindView
        // applies it later.
        if (adapter != null)
            adapter.setNewData(items);
        return this;
    }

    public CenterListDialog setTitle(String title) {
        this.title = title;
        // mLlTitle stays null until the views are bound; in that case bindView applies the stored
        // title.
        if (mLlTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(this.title);
                mLlTitle.setVisibility(View.VISIBLE);
            } else {
                mLlTitle.setVisibility(View.GONE);
            }
        }
        return this;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * The index is the zero-based adapter position of the tapped row.
     */
    public interface OnListSelectListener {
        public void onListSelect(int index);
    }
}
