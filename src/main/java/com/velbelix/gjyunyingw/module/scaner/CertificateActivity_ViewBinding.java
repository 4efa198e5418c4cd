/*
 * Binds the certificate screen's views into the activity's fields and clears them again. The
 * one-argument constructor looks views up in the window's decor view, while the two-argument one
 * searches a given root view. Each lookup fails if a required view is missing or is not of the
 * expected type. unbind drops its own target first and then nulls each bound field, so a second
 * call throws IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.scaner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class CertificateActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CertificateActivity target;

  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.mCurriculumRlv = Utils.findRequiredViewAsType(source, R.id.curriculum_rlv, "field 'mCurriculumRlv'", RecyclerView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    // mBarBack is bound as a plain View, so no type check is made for it.
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.certificate_number, "field 'mNumber'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.certificate_name, "field 'mName'", TextView.class);
    target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.certificate_create_date, "field 'mCreateDate'", TextView.class);
    target.mStaffName = Utils.findRequiredViewAsType(source, R.id.certificate_staff_name, "field 'mStaffName'", TextView.class);
    target.mStaffSex = Utils.findRequiredViewAsType(source, R.id.certificate_staff_sex, "field 'mStaffSex'", TextView.class);
    target.mStaffCard = Utils.findRequiredViewAsType(source, R.id.certificate_staff_card, "field 'mStaffCard'", TextView.class);
    target.mStaffBirthday = Utils.findRequiredViewAsType(source, R.id.certificate_staff_birthday, "field 'mStaffBirthday'", TextView.class);
    target.mStaffEducation = Utils.findRequiredViewAsType(source, R.id.certificate_staff_education, "field 'mStaffEducation'", TextView.class);
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mCurriculumRlv = null;
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mNumber = null;
    target.mName = null;
    target.mCreateDate = null;
    target.mStaffName = null;
    target.mStaffSex = null;
    target.mStaffCard = null;
    target.mStaffBirthday = null;
    target.mStaffEducation = null;
  }
}
