/*
 * Connects CcEditNoticeActivity's view fields to the views in its inflated layout and disconnects
 * them again. The constructor fills seven fields by id, and unbind nulls the same seven so the
 * activity no longer holds its views; unbind may run only once per binding.
 */
package com.telnonia.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class CcEditNoticeActivity_ViewBinding implements Unbinder {
    private CcEditNoticeActivity target;

    /**
     * Each lookup is a required one: Utils.findRequiredViewAsType throws if the id is absent from
     * source or the view is not of the given class, naming the field in its message.
     */
    public CcEditNoticeActivity_ViewBinding(CcEditNoticeActivity target, View source) {
        this.target = target;

        target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
        target.mLlGroupLeader = Utils.findRequiredViewAsType(source, R.id.ll_group_leader, "field 'mLlGroupLeader'", LinearLayout.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvHead'", JingjueImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mLlPowersHint = Utils.findRequiredViewAsType(source, R.id.ll_powers_hint, "field 'mLlPowersHint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared before the fields are nulled, so a second unbind call finds
        // null and throws instead of silently doing nothing.
        CcEditNoticeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlParent = null;
        target.mLlGroupLeader = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mEtContent = null;
        target.mLlPowersHint = null;
    }
}
