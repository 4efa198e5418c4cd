/*
 * Gives typed, non-null access to the twenty-six views of the activity_reservation layout, whose
 * root must be a LinearLayout. Both inflate overloads inflate that layout and pass the root to
 * bind; bind alone calls the private constructor, and only after every id lookup has returned a
 * view. One view, keeperImage, is the app's own RoundAngleImageView, so the layout must declare
 * that class for its keeper_image id. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class ActivityReservationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout rather than as a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateEnd;

  @NonNull
  public final LinearLayout dateStart;

  @NonNull
  public final LinearLayout edcDate;

  @NonNull
  public final TextView hDaysText;

  @NonNull
  public final TextView hEdcText;

  @NonNull
  public final TextView hEndDate;

  @NonNull
  public final TextView hStartDate;

  @NonNull
  public final TextView keeperAge;

  @NonNull
  public final TextView keeperCompany;

  @NonNull
  public final TextView keeperCount;

  @NonNull
  public final TextView keeperDesc;

  @NonNull
  public final RoundAngleImageView keeperImage;

  @NonNull
  public final TextView keeperName;

  @NonNull
  public final TextView keeperProvince;

  @NonNull
  public final TextView keeperSalary;

  @NonNull
  public final TextView keeperWorkAge;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final EditText orderAddressDetail;

  @NonNull
  public final EditText orderCardId;

  @NonNull
  public final CheckBox orderCheckbox;

  @NonNull
  public final EditText orderName;

  @NonNull
  public final TextView orderNext;

  @NonNull
  public final EditText orderPhone;

  @NonNull
  public final EditText orderRemarks;

  @NonNull
  public final LinearLayout serveDays;

  @NonNull
  public final TextView serviceAgreement;

  /**
   * Private so that bind, after its null checks, is the only caller. Parameters follow the same
   * alphabetical order as the fields and as the lookups in bind, so a view added to the layout
   * must be slotted into all three places consistently.
   */
  private ActivityReservationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateEnd, @NonNull LinearLayout dateStart, @NonNull LinearLayout edcDate,
      @NonNull TextView hDaysText, @NonNull TextView hEdcText, @NonNull TextView hEndDate,
      @NonNull TextView hStartDate, @NonNull TextView keeperAge, @NonNull TextView keeperCompany,
      @NonNull TextView keeperCount, @NonNull TextView keeperDesc,
      @NonNull RoundAngleImageView keeperImage, @NonNull TextView keeperName,
      @NonNull TextView keeperProvince, @NonNull TextView keeperSalary,
      @NonNull TextView keeperWorkAge, @NonNull TextView orderAddress,
      @NonNull EditText orderAddressDetail, @NonNull EditText orderCardId,
      @NonNull CheckBox orderCheckbox, @NonNull EditText orderName, @NonNull TextView orderNext,
      @NonNull EditText orderPhone, @NonNull EditText orderRemarks, @NonNull LinearLayout serveDays,
      @NonNull TextView serviceAgreement) {
    this.rootView = rootView;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.edcDate = edcDate;
    this.hDaysText = hDaysText;
    this.hEdcText = hEdcText;
    this.hEndDate = hEndDate;
    this.hStartDate = hStartDate;
    this.keeperAge = keeperAge;
    this.keeperCompany = keeperCompany;
    this.keeperCount = keeperCount;
    this.keeperDesc = keeperDesc;
    this.keeperImage = keeperImage;
    this.keeperName = keeperName;
    this.keeperProvince = keeperProvince;
    this.keeperSalary = keeperSalary;
    this.keeperWorkAge = keeperWorkAge;
    this.orderAddress = orderAddress;
    this.orderAddressDetail = orderAddressDetail;
    this.orderCardId = orderCardId;
    this.orderCheckbox = orderCheckbox;
    this.orderName = orderName;
    this.orderNext = orderNext;
    this.orderPhone = orderPhone;
    this.orderRemarks = orderRemarks;
    this.serveDays = serveDays;
    this.serviceAgreement = serviceAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. Without a parent the inflater creates no
   * layout params for the root, so its layout_ attributes apply only once the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attachToRoot is forced to
    // false so inflate returns the new root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    // Precondition: attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException and bind is never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, and the first null result breaks out of this labeled
    // block, skipping every later lookup. For example, if date_end and keeper_age are both absent,
    // the break happens at date_end, the very first check, so the message names date_end and
    // keeper_age is never looked up.
    missingId: {
      id = R.id.date_end;
      LinearLayout dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      LinearLayout dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.edc_date;
      LinearLayout edcDate = ViewBindings.findChildViewById(rootView, id);
      if (edcDate == null) {
        break missingId;
      }

      id = R.id.h_days_text;
      TextView hDaysText = ViewBindings.findChildViewById(rootView, id);
      if (hDaysText == null) {
        break missingId;
      }

      id = R.id.h_edc_text;
      TextView hEdcText = ViewBindings.findChildViewById(rootView, id);
      if (hEdcText == null) {
        break missingId;
      }

      id = R.id.h_end_date;
      TextView hEndDate = ViewBindings.findChildViewById(rootView, id);
      if (hEndDate == null) {
        break missingId;
      }

      id = R.id.h_start_date;
      TextView hStartDate = ViewBindings.findChildViewById(rootView, id);
      if (hStartDate == null) {
        break missingId;
      }

      id = R.id.keeper_age;
      TextView keeperAge = ViewBindings.findChildViewById(rootView, id);
      if (keeperAge == null) {
        break missingId;
      }

      id = R.id.keeper_company;
      TextView keeperCompany = ViewBindings.findChildViewById(rootView, id);
      if (keeperCompany == null) {
        break missingId;
      }

      id = R.id.keeper_count;
      TextView keeperCount = ViewBindings.findChildViewById(rootView, id);
      if (keeperCount == null) {
        break missingId;
      }

      id = R.id.keeper_desc;
      TextView keeperDesc = ViewBindings.findChildViewById(rootView, id);
      if (keeperDesc == null) {
        break missingId;
      }

      id = R.id.keeper_image;
      // findChildViewById hands back its result already cast to this local's type, so a view with
      // this id that is not a RoundAngleImageView throws ClassCastException on this line instead
      // of reaching the missing-view path.
      RoundAngleImageView keeperImage = ViewBindings.findChildViewById(rootView, id);
      if (keeperImage == null) {
        break missingId;
      }

      id = R.id.keeper_name;
      TextView keeperName = ViewBindings.findChildViewById(rootView, id);
      if (keeperName == null) {
        break missingId;
      }

      id = R.id.keeper_province;
      TextView keeperProvince = ViewBindings.findChildViewById(rootView, id);
      if (keeperProvince == null) {
        break missingId;
      }

      id = R.id.keeper_salary;
      TextView keeperSalary = ViewBindings.findChildViewById(rootView, id);
      if (keeperSalary == null) {
        break missingId;
      }

      id = R.id.keeper_work_age;
      TextView keeperWorkAge = ViewBindings.findChildViewById(rootView, id);
      if (keeperWorkAge == null) {
        break missingId;
      }

      id = R.id.order_address;
      TextView orderAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_address_detail;
      EditText orderAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressDetail == null) {
        break missingId;
      }

      id = R.id.order_card_id;
      EditText orderCardId = ViewBindings.findChildViewById(rootView, id);
      if (orderCardId == null) {
        break missingId;
      }

      id = R.id.order_checkbox;
      CheckBox orderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (orderCheckbox == null) {
        break missingId;
      }

      id = R.id.order_name;
      EditText orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_next;
      TextView orderNext = ViewBindings.findChildViewById(rootView, id);
      if (orderNext == null) {
        break missingId;
      }

      id = R.id.order_phone;
      EditText orderPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderPhone == null) {
        break missingId;
      }

      id = R.id.order_remarks;
      EditText orderRemarks = ViewBindings.findChildViewById(rootView, id);
      if (orderRemarks == null) {
        break missingId;
      }

      id = R.id.serve_days;
      LinearLayout serveDays = ViewBindings.findChildViewById(rootView, id);
      if (serveDays == null) {
        break missingId;
      }

      id = R.id.service_agreement;
      TextView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      // Runs only when all twenty-six lookups found a view. The cast needs the layout root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivityReservationBinding((LinearLayout) rootView, dateEnd, dateStart, edcDate,
          hDaysText, hEdcText, hEndDate, hStartDate, keeperAge, keeperCompany, keeperCount,
          keeperDesc, keeperImage, keeperName, keeperProvince, keeperSalary, keeperWorkAge,
          orderAddress, orderAddressDetail, orderCardId, orderCheckbox, orderName, orderNext,
          orderPhone, orderRemarks, serveDays, serviceAgreement);
    }
    // Only reached by a break. The resource name, such as com.velbelix.gjyunyingw:id/date_end,
    // tells which view the layout lacks. NullPointerException matches the non-null field contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
