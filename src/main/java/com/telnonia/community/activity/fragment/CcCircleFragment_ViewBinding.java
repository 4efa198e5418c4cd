/*
 * Looks up the circle fragment's refresh layout, list, input panel, comment box, submit button and
 * drag-float view in the inflated root and stores each in the fragment's field. It also sends
 * clicks on the submit button to the fragment's onClick. The constructor must run with that root
 * before the fragment touches those fields. unbind clears every field and the button's listener,
 * and calling it a second time throws IllegalStateException.
 */
package com.telnonia.community.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.JjDragFloatView;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.baselib.widget.smartrefresh.layout.SmartRefreshLayout;

public class CcCircleFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the fragment's fields; set to null by unbind, which marks the
     * binding as cleared.
     */
    private CcCircleFragment target;

    /**
     * Held apart from the fragment's field so unbind can still remove the click listener after
     * mTvCommentSubmit has been nulled.
     */
    private View commentSubmitView;

    public CcCircleFragment_ViewBinding(final CcCircleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted text names the field in that error.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLlInputPanel = Utils.findRequiredViewAsType(source, R.id.layout_input_panel, "field 'mLlInputPanel'", LinearLayout.class);
        target.mEtComment = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEtComment'", EditText.class);
        // Found as a plain View first because the same view serves as both the field and the click
        // source, so it is cast separately below.
        view = Utils.findRequiredView(source, R.id.tv_comment_submit, "field 'mTvCommentSubmit' and method 'onClick'");
        target.mTvCommentSubmit = Utils.castView(view, R.id.tv_comment_submit, "field 'mTvCommentSubmit'", RoundTextView.class);
        commentSubmitView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on
        // to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mDragFloatView = Utils.findRequiredViewAsType(source, R.id.dragFloatActionButton, "field 'mDragFloatView'", JjDragFloatView.class);
    }

    @Override
    public void unbind() {
        CcCircleFragment target = this.target;
        // Guards against a second unbind, which would otherwise find no target to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLlInputPanel = null;
        target.mEtComment = null;
        target.mTvCommentSubmit = null;
        target.mDragFloatView = null;

        // Removing the listener drops the anonymous listener's hold on the fragment through its
        // captured target.
        commentSubmitView.setOnClickListener(null);
        commentSubmitView = null;
    }
}
