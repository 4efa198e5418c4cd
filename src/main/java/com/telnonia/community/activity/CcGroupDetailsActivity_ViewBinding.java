/*
 * Binds CcGroupDetailsActivity's six view fields and routes clicks on the quit button and on the
 * group-name row to its onClick. Both click views are kept in fields so that unbind can detach
 * their listeners as well as clear the activity's fields. unbind may run only once.
 */
package com.telnonia.community.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class CcGroupDetailsActivity_ViewBinding implements Unbinder {
    private CcGroupDetailsActivity target;

    private View quitView, groupNameView;

    /**
     * target is final because the two anonymous listeners capture it and pass the tapped view to
     * its onClick, which then tells the two apart by view id.
     */
    public CcGroupDetailsActivity_ViewBinding(final CcGroupDetailsActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", JingjueImageView.class);
        target.mLlGroupMember = Utils.findRequiredViewAsType(source, R.id.ll_group_member, "field 'mLlGroupMember'", LinearLayout.class);

        target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
        target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_group_name_right_arrow, "field 'mIvRightArrow'", AppCompatImageView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);


        quitView = Utils.findRequiredView(source, R.id.tv_quit, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap reaches onClick once; the activity's isFastClick check adds a
        // time-based guard after that.
        quitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        groupNameView = Utils.findRequiredView(source, R.id.ll_group_name, "method 'onClick'");
        groupNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CcGroupDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw above instead of running twice.
        this.target = null;

        target.mRecyclerView = null;
        target.mIvQrCode = null;
        target.mLlGroupMember = null;
        target.mTvGroupName = null;
        target.mIvRightArrow = null;
        target.mTvIntroduce = null;


        // Removing the listeners drops their captured reference to the activity, so these views no
        // longer keep it reachable.
        quitView.setOnClickListener(null);
        quitView = null;

        groupNameView.setOnClickListener(null);
        groupNameView = null;
    }
}
