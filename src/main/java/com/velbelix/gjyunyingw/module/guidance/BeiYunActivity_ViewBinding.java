/*
 * Binds the views of a BeiYunActivity layout into that activity's fields and later releases them,
 * using ButterKnife's Unbinder contract. The constructor looks up each id under a root view and
 * assigns the result straight into the activity's package-visible fields. The lookups fail with an
 * exception when a view is missing or has the wrong class. unbind nulls every bound field and may
 * run only once per binding object.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class BeiYunActivity_ViewBinding implements Unbinder {
    private BeiYunActivity target;

    /**
     * With no explicit root, the window's decor view is searched, so every id must exist in the
     * activity's content.
     */
    public BeiYunActivity_ViewBinding(BeiYunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BeiYunActivity_ViewBinding(BeiYunActivity target, View source) {
        this.target = target;

        // This lookup has no class check, so any View subclass in the layout is accepted for
        // mChildbirthSave.
        target.mChildbirthSave = Utils.findRequiredView(source, R.id.guidance_childbirth_save, "field 'mChildbirthSave'");
        target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
        target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
        target.mChildbirthDate = Utils.findRequiredViewAsType(source, R.id.guidance_childbirth_date, "field 'mChildbirthDate'", TextView.class);
        target.mMenstrualDate = Utils.findRequiredViewAsType(source, R.id.guidance_menstrual_date, "field 'mMenstrualDate'", TextView.class);
        target.mMenstrualLayout = Utils.findRequiredViewAsType(source, R.id.guidance_menstrual_layout, "field 'mMenstrualLayout'", LinearLayout.class);
        target.mChildbirthLayout = Utils.findRequiredViewAsType(source, R.id.guidance_childbirth_layout, "field 'mChildbirthLayout'", LinearLayout.class);
        target.mBtnContent = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'mBtnContent'", TextView.class);
    }

    @Override
    public void unbind() {
        BeiYunActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the null check above catch any later call.
        this.target = null;

        target.mChildbirthSave = null;
        target.goBack = null;
        target.mBarText = null;
        target.mChildbirthDate = null;
        target.mMenstrualDate = null;
        target.mMenstrualLayout = null;
        target.mChildbirthLayout = null;
        target.mBtnContent = null;
    }
}
