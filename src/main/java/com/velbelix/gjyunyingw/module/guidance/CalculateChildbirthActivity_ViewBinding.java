/*
 * Binds the views of a CalculateChildbirthActivity layout into that activity's fields and releases
 * them again, following ButterKnife's Unbinder contract. The constructor resolves each id under a
 * root view, throwing when a view is missing or of the wrong class. unbind nulls every field and
 * may run only once. The bound set matches BeiYunActivity's binding plus the calculate button,
 * mChildbirthCalculate.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class CalculateChildbirthActivity_ViewBinding implements Unbinder {
    private CalculateChildbirthActivity target;

    public CalculateChildbirthActivity_ViewBinding(CalculateChildbirthActivity target) {
        // Searches the window's decor view when no root is given, so every id must be present in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public CalculateChildbirthActivity_ViewBinding(CalculateChildbirthActivity target, View source) {
        this.target = target;

        // No class check here, so the save control can be any View type in the layout.
        target.mChildbirthSave = Utils.findRequiredView(source, R.id.guidance_childbirth_save, "field 'mChildbirthSave'");
        target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        // The activity's initEvent uses this view as the switch to SetDueDateActivity.
        target.mChildbirthCalculate = Utils.findRequiredViewAsType(source, R.id.guidance_childbirth_calculate, "field 'mChildbirthCalculate'", TextView.class);
        target.mChildbirthDate = Utils.findRequiredViewAsType(source, R.id.guidance_childbirth_date, "field 'mChildbirthDate'", TextView.class);
        target.mMenstrualDate = Utils.findRequiredViewAsType(source, R.id.guidance_menstrual_date, "field 'mMenstrualDate'", TextView.class);
        target.mMenstrualLayout = Utils.findRequiredViewAsType(source, R.id.guidance_menstrual_layout, "field 'mMenstrualLayout'", LinearLayout.class);
        target.mChildbirthLayout = Utils.findRequiredViewAsType(source, R.id.guidance_childbirth_layout, "field 'mChildbirthLayout'", LinearLayout.class);
        target.mBtnContent = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'mBtnContent'", TextView.class);
    }

    @Override
    public void unbind() {
        CalculateChildbirthActivity target = this.target;
        // Calling unbind twice throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what lets the check above detect a repeated call.
        this.target = null;

        target.mChildbirthSave = null;
        target.goBack = null;
        target.mBarText = null;
        target.mChildbirthCalculate = null;
        target.mChildbirthDate = null;
        target.mMenstrualDate = null;
        target.mMenstrualLayout = null;
        target.mChildbirthLayout = null;
        target.mBtnContent = null;
    }
}
