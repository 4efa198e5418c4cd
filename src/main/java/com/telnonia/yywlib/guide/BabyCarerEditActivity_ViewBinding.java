/*
 * Finds the carer edit screen's name, relation, phone and occupation views under the given root
 * and assigns them to the activity's fields, then forwards taps on the start button to onClick.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * activity has set its content view. unbind clears the fields and the listener and may run only
 * once.
 */
package com.telnonia.yywlib.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.yywlib.lib.widget.EditTextLay;
import com.telnonia.yywlib.lib.widget.TextItemLay;

public class BabyCarerEditActivity_ViewBinding implements Unbinder {
    private BabyCarerEditActivity target;

    /**
     * Held so that unbind can detach its listener.
     */
    private View startButton;

    public BabyCarerEditActivity_ViewBinding(BabyCarerEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BabyCarerEditActivity_ViewBinding(final BabyCarerEditActivity target, View source) {
        this.target = target;

        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditTextLay.class);
        target.itemRelation = Utils.findRequiredViewAsType(source, R.id.item_Relation, "field 'itemRelation'", TextItemLay.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditTextLay.class);
        target.edJob = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'edJob'", EditTextLay.class);
        startButton = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
        // Debounced: taps arriving before the previous one has been handled are ignored, which
        // limits duplicate submissions.
        startButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BabyCarerEditActivity target = this.target;
        // A second unbind throws, because the line below has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.itemRelation = null;
        target.edPhone = null;
        target.edJob = null;

        startButton.setOnClickListener(null);
        startButton = null;
    }
}
