/*
 * Binds LsBodyGirthHisFragment's view fields and click handler to a root view, and undoes that in
 * unbind. The constructor looks up five required views by id and assigns them to the target. It
 * routes clicks on the empty view, the delete button and the select-all row to target.onClick
 * through debouncing listeners. The three clickable views are kept so unbind can detach their
 * listeners; unbind clears target first, so a second call throws.
 */
package com.telnonia.lsweight.lsdevices.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class LsBodyGirthHisFragment_ViewBinding implements Unbinder {

    // *********************************************************************************************
    // Fields / 成员变量
    // *********************************************************************************************
    private LsBodyGirthHisFragment target;
    /**
     * Kept only so unbind can remove the listener; the same view is also assigned to
     * target.mVEmpty.
     */
    private View emptyView;
    private View deleteView;
    private View selectAllView;

    // *********************************************************************************************
    // Methods / 方法
    // *********************************************************************************************
    public LsBodyGirthHisFragment_ViewBinding(LsBodyGirthHisFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain every bound id.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
        target.mIvSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mIvSelectAll'", AppCompatImageView.class);
        // ll_empty is both a bound field and a click source, so it is looked up once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.ll_empty, "field 'mVEmpty' and method 'onClick'");
        target.mVEmpty = Utils.castView(view, R.id.ll_empty, "field 'mVEmpty'", LinearLayout.class);
        emptyView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The delete button has no field on the target; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LsBodyGirthHisFragment target = this.target;
        // Because target is nulled right after this check, a second unbind fails here instead of
        // touching the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLlEdit = null;
        target.mIvSelectAll = null;
        target.mVEmpty = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the fragment.
        emptyView.setOnClickListener(null);
        emptyView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
    }
}
