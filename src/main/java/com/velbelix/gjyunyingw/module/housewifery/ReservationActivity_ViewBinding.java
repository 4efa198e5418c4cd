/*
 * Binds the reservation form's views into a ReservationActivity and later releases them through
 * ButterKnife's Unbinder contract. The activity constructor looks the views up under the window's
 * decor view, and the two-argument constructor does the actual work against any root view. It
 * fills the title bar, the keeper profile, the date and day pickers, the orderer's input fields,
 * and the agreement checkbox and link. unbind() may run only once per instance and nulls every
 * field it set, in the same set of fields.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class ReservationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null in unbind(), and that null is also
   * how a second unbind() is detected.
   */
  private ReservationActivity target;

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target) {
    // Uses the decor view as the search root, so every id below must be somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationActivity_ViewBinding(ReservationActivity target, View source) {
    // Each lookup throws IllegalStateException if its id is missing from source, or if the view
    // has the wrong class, and names the field in the message. A layout without, for example,
    // R.id.h_days_text fails here rather than later at first use.
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.keeper_image, "field 'mImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.keeper_name, "field 'mName'", TextView.class);
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.keeper_salary, "field 'mSalary'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.keeper_age, "field 'mAge'", TextView.class);
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.keeper_province, "field 'mProvince'", TextView.class);
    target.mWorkAge = Utils.findRequiredViewAsType(source, R.id.keeper_work_age, "field 'mWorkAge'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.keeper_count, "field 'mCount'", TextView.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.keeper_company, "field 'mCompany'", TextView.class);
    target.mOrderNext = Utils.findRequiredViewAsType(source, R.id.order_next, "field 'mOrderNext'", TextView.class);
    target.mDateStart = Utils.findRequiredViewAsType(source, R.id.h_start_date, "field 'mDateStart'", TextView.class);
    target.mDateEnd = Utils.findRequiredViewAsType(source, R.id.h_end_date, "field 'mDateEnd'", TextView.class);
    // These four rows are bound as plain View because only their container is needed, not a
    // specific widget type.
    target.mEdcLayout = Utils.findRequiredView(source, R.id.edc_date, "field 'mEdcLayout'");
    target.mServeLayout = Utils.findRequiredView(source, R.id.serve_days, "field 'mServeLayout'");
    target.mEndLayout = Utils.findRequiredView(source, R.id.date_end, "field 'mEndLayout'");
    target.mStartLayout = Utils.findRequiredView(source, R.id.date_start, "field 'mStartLayout'");
    // Name, phone, card id, address detail and remarks are editable EditText fields, while
    // mOrderAddress is bound only as a TextView.
    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'mOrderName'", EditText.class);
    target.mOrderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'mOrderPhone'", EditText.class);
    target.mOrderCardId = Utils.findRequiredViewAsType(source, R.id.order_card_id, "field 'mOrderCardId'", EditText.class);
    target.mOrderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'mOrderAddress'", TextView.class);
    target.mOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.order_address_detail, "field 'mOrderAddressDetail'", EditText.class);
    target.mOrderRemarks = Utils.findRequiredViewAsType(source, R.id.order_remarks, "field 'mOrderRemarks'", EditText.class);
    target.mOrderCheckbox = Utils.findRequiredViewAsType(source, R.id.order_checkbox, "field 'mOrderCheckbox'", CheckBox.class);
    // The agreement link is bound as a plain View, so any clickable view type is accepted for it.
    target.mServiceAgreement = Utils.findRequiredView(source, R.id.service_agreement, "field 'mServiceAgreement'");
    target.mEdc = Utils.findRequiredViewAsType(source, R.id.h_edc_text, "field 'mEdc'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.h_days_text, "field 'mDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationActivity target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding no longer refers to the activity
    // after this call.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there also has to be added
    // to this list, or its view stays referenced.
    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mImage = null;
    target.mName = null;
    target.mSalary = null;
    target.mAge = null;
    target.mProvince = null;
    target.mWorkAge = null;
    target.mCount = null;
    target.mCompany = null;
    target.mOrderNext = null;
    target.mDateStart = null;
    target.mDateEnd = null;
    target.mEdcLayout = null;
    target.mServeLayout = null;
    target.mEndLayout = null;
    target.mStartLayout = null;
    target.mOrderName = null;
    target.mOrderPhone = null;
    target.mOrderCardId = null;
    target.mOrderAddress = null;
    target.mOrderAddressDetail = null;
    target.mOrderRemarks = null;
    target.mOrderCheckbox = null;
    target.mServiceAgreement = null;
    target.mEdc = null;
    target.mDays = null;
  }
}
