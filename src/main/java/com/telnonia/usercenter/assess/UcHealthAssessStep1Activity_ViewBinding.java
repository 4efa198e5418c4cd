/*
 * Connects the assessment form's layout to UcHealthAssessStep1Activity using Butter Knife. The
 * constructor looks up the eight value TextViews and the scroll view and stores them in the
 * activity's fields. It then attaches click listeners to the eight row containers and the
 * next-step button, all forwarding to the activity's single onClick. unbind reverses this by
 * clearing the activity's fields and removing the listeners, and it can run only once per binding.
 */
package com.telnonia.usercenter.assess;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class UcHealthAssessStep1Activity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
     * binding as released.
     */
    private UcHealthAssessStep1Activity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View viewContent4;
    private View viewContent5;
    private View viewContent6;
    private View viewContent7;
    private View viewContent8;
    private View viewContent9;
    private View viewContent10;
    private View viewContent11;
    private View viewNextStep;

    public UcHealthAssessStep1Activity_ViewBinding(UcHealthAssessStep1Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. A layout change that drops or retypes one of these views therefore fails at bind
        // time instead of later.
        target.mTvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'mTvValue4'", TextView.class);
        target.mTvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'mTvValue5'", TextView.class);
        target.mTvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'mTvValue6'", TextView.class);
        target.mTvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'mTvValue7'", TextView.class);
        target.mTvValue8 = Utils.findRequiredViewAsType(source, R.id.tv_value8, "field 'mTvValue8'", TextView.class);
        target.mTvValue9 = Utils.findRequiredViewAsType(source, R.id.tv_value9, "field 'mTvValue9'", TextView.class);
        target.mTvValue10 = Utils.findRequiredViewAsType(source, R.id.tv_value10, "field 'mTvValue10'", TextView.class);
        target.mTvValue11 = Utils.findRequiredViewAsType(source, R.id.tv_value11, "field 'mTvValue11'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mScrollView'", ScrollView.class);

        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, which limits double taps on a row or on the next-step button.
        viewContent4 = Utils.findRequiredView(source, R.id.ll_content4, "method 'onClick'");
        viewContent4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
            
        });
        viewContent5 = Utils.findRequiredView(source, R.id.ll_content5, "method 'onClick'");
        viewContent5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        viewContent6 = Utils.findRequiredView(source, R.id.ll_content6, "method 'onClick'");
        viewContent6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        viewContent7 = Utils.findRequiredView(source, R.id.ll_content7, "method 'onClick'");
        viewContent7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
            
        });
        viewContent8 = Utils.findRequiredView(source, R.id.ll_content8, "method 'onClick'");
        viewContent8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
            
        });
        viewContent9 = Utils.findRequiredView(source, R.id.ll_content9, "method 'onClick'");
        viewContent9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
            
        });
        viewContent10 = Utils.findRequiredView(source, R.id.ll_content10, "method 'onClick'");
        viewContent10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
            
        });
        viewContent11 = Utils.findRequiredView(source, R.id.ll_content11, "method 'onClick'");
        viewContent11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
            
        });
        viewNextStep = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
        viewNextStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        UcHealthAssessStep1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue4 = null;
        target.mTvValue5 = null;
        target.mTvValue6 = null;
        target.mTvValue7 = null;
        target.mTvValue8 = null;
        target.mTvValue9 = null;
        target.mTvValue10 = null;
        target.mTvValue11 = null;
        target.mScrollView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that point at the activity.
        viewContent4.setOnClickListener(null);
        viewContent4 = null;
        viewContent5.setOnClickListener(null);
        viewContent5 = null;
        viewContent6.setOnClickListener(null);
        viewContent6 = null;
        viewContent7.setOnClickListener(null);
        viewContent7 = null;
        viewContent8.setOnClickListener(null);
        viewContent8 = null;
        viewContent9.setOnClickListener(null);
        viewContent9 = null;
        viewContent10.setOnClickListener(null);
        viewContent10 = null;
        viewContent11.setOnClickListener(null);
        viewContent11 = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
    }

}
