/*
 * Gives typed access to the views of the activity_certificate layout: an inflate overload builds
 * the tree and hands it to bind, which finds eight TextViews and one RecyclerView beneath the root
 * and stores them, with the root, in final public fields. The fields are set once in the private
 * constructor and never reassigned, so a binding stays tied to one inflated tree. bind fails with
 * an exception rather than returning a partial binding.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class ActivityCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certificateCreateDate;

  @NonNull
  public final TextView certificateName;

  @NonNull
  public final TextView certificateNumber;

  @NonNull
  public final TextView certificateStaffBirthday;

  @NonNull
  public final TextView certificateStaffCard;

  @NonNull
  public final TextView certificateStaffEducation;

  @NonNull
  public final TextView certificateStaffName;

  @NonNull
  public final TextView certificateStaffSex;

  /**
   * The only non-TextView child here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView curriculumRlv;

  /**
   * Parameter order matches the order of lookups in bind, with the root first.
   */
  private ActivityCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateCreateDate, @NonNull TextView certificateName,
      @NonNull TextView certificateNumber, @NonNull TextView certificateStaffBirthday,
      @NonNull TextView certificateStaffCard, @NonNull TextView certificateStaffEducation,
      @NonNull TextView certificateStaffName, @NonNull TextView certificateStaffSex,
      @NonNull RecyclerView curriculumRlv) {
    this.rootView = rootView;
    this.certificateCreateDate = certificateCreateDate;
    this.certificateName = certificateName;
    this.certificateNumber = certificateNumber;
    this.certificateStaffBirthday = certificateStaffBirthday;
    this.certificateStaffCard = certificateStaffCard;
    this.certificateStaffEducation = certificateStaffEducation;
    this.certificateStaffName = certificateStaffName;
    this.certificateStaffSex = certificateStaffSex;
    this.curriculumRlv = curriculumRlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // is done separately by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break always leaves id on the view
      // that came back null.
      id = R.id.certificate_create_date;
      TextView certificateCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (certificateCreateDate == null) {
        break missingId;
      }

      id = R.id.certificate_name;
      TextView certificateName = ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      id = R.id.certificate_number;
      TextView certificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (certificateNumber == null) {
        break missingId;
      }

      id = R.id.certificate_staff_birthday;
      TextView certificateStaffBirthday = ViewBindings.findChildViewById(rootView, id);
      if (certificateStaffBirthday == null) {
        break missingId;
      }

      id = R.id.certificate_staff_card;
      TextView certificateStaffCard = ViewBindings.findChildViewById(rootView, id);
      if (certificateStaffCard == null) {
        break missingId;
      }

      id = R.id.certificate_staff_education;
      TextView certificateStaffEducation = ViewBindings.findChildViewById(rootView, id);
      if (certificateStaffEducation == null) {
        break missingId;
      }

      id = R.id.certificate_staff_name;
      TextView certificateStaffName = ViewBindings.findChildViewById(rootView, id);
      if (certificateStaffName == null) {
        break missingId;
      }

      id = R.id.certificate_staff_sex;
      TextView certificateStaffSex = ViewBindings.findChildViewById(rootView, id);
      if (certificateStaffSex == null) {
        break missingId;
      }

      id = R.id.curriculum_rlv;
      RecyclerView curriculumRlv = ViewBindings.findChildViewById(rootView, id);
      if (curriculumRlv == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityCertificateBinding((LinearLayout) rootView, certificateCreateDate,
          certificateName, certificateNumber, certificateStaffBirthday, certificateStaffCard,
          certificateStaffEducation, certificateStaffName, certificateStaffSex, curriculumRlv);
    }
    // Example: a layout lacking both certificate_staff_sex and curriculum_rlv fails at
    // certificate_staff_sex, since it is checked first, and getResourceName turns that ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // type true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
