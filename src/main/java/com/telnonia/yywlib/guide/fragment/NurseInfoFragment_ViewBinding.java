/*
 * Wires the views of the nurse info form layout into a NurseInfoFragment's fields and routes
 * clicks on the start button to its start method, and unbind reverses this. The constructor needs
 * the inflated layout as source. unbind may run only once, since it clears the stored target and
 * throws on a second call.
 */
package com.telnonia.yywlib.guide.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;

public class NurseInfoFragment_ViewBinding implements Unbinder {
    private NurseInfoFragment target;

    /**
     * Kept so unbind can detach the click listener; otherwise the view would keep the target
     * fragment reachable through that listener.
     */
    private View btnStartView;

    public NurseInfoFragment_ViewBinding(final NurseInfoFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent from the layout or the
        // view is not of the requested class.
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditTextLay.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditTextLay.class);
        target.ed_job = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'ed_job'", EditTextLay.class);
        target.item_Relation = Utils.findRequiredViewAsType(source, R.id.item_Relation, "field 'item_Relation'", TextItemLay.class);
        target.edArea = Utils.findRequiredViewAsType(source, R.id.ed_area, "field 'edArea'", EditTextLay.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditTextLay.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'start'");
        target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
        btnStartView = view;
        // The debounced listener drops a repeat click that arrives before it re-enables, so a fast
        // double tap calls start once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.start();
            }
        });
    }

    @Override
    public void unbind() {
        NurseInfoFragment target = this.target;
        // A second unbind ends here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_name = null;
        target.ed_phone = null;
        target.ed_job = null;
        target.item_Relation = null;
        target.edArea = null;
        target.edAddress = null;
        target.btn_start = null;

        btnStartView.setOnClickListener(null);
        btnStartView = null;
    }
}
