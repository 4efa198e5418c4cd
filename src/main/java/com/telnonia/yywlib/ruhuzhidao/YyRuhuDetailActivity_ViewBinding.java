/*
 * Links eleven view fields of YyRuhuDetailActivity to views under a root view, and routes the
 * phone, upload and manage views' clicks to the activity's Onclick method. Because all three share
 * that handler, Onclick has to tell the clicks apart by the clicked view. unbind nulls every
 * field, then detaches the three listeners through the view references kept here.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;

public class YyRuhuDetailActivity_ViewBinding implements Unbinder {
    private YyRuhuDetailActivity target;

    private View tvPhoneView;
    private View tvUploadView;
    private View tvManageView;

    /**
     * Binds against the window's decor view, which covers the whole activity layout.
     */
    public YyRuhuDetailActivity_ViewBinding(YyRuhuDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YyRuhuDetailActivity_ViewBinding(final YyRuhuDetailActivity target, View source) {
        this.target = target;

        // Throws if iv_head is missing or is not a JingjueImageView.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", JingjueImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener; the description names both so
        // that a failure message shows which binding broke.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'Onclick'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // Kept so that unbind can still reach the view after target.tv_phone has been nulled.
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.list_mustDo = Utils.findRequiredViewAsType(source, R.id.list_mustDo, "field 'list_mustDo'", RecyclerView.class);
        target.list_ChooseDo = Utils.findRequiredViewAsType(source, R.id.list_ChooseDo, "field 'list_ChooseDo'", RecyclerView.class);
        target.list_image = Utils.findRequiredViewAsType(source, R.id.list_image, "field 'list_image'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'Onclick'");
        target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
        tvUploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        // The message names the field tvManage, while the layout id is tv_manage; the two must
        // stay in step with the activity and the layout separately.
        view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'Onclick'");
        target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
        tvManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
        target.iv_ruhu = Utils.findRequiredViewAsType(source, R.id.iv_ruhu, "field 'iv_ruhu'", ImageView.class);
        // The scroll container is bound the same way as the other plain fields, with no click
        // handler.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        final YyRuhuDetailActivity target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled before the listeners are detached, which works because the
        // listeners are reached through the kept views.
        target.iv_head = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.list_mustDo = null;
        target.list_ChooseDo = null;
        target.list_image = null;
        target.tv_upload = null;
        target.tvManage = null;
        target.iv_ruhu = null;
        target.scrollView = null;

        // Detaching each listener stops the views from holding the activity through its Onclick
        // callback.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvUploadView.setOnClickListener(null);
        tvUploadView = null;
        tvManageView.setOnClickListener(null);
        tvManageView = null;
    }
}
