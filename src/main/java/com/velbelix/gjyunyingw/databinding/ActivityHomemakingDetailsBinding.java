/*
 * Gives typed access to the activity_homemaking_details layout: a LinearLayout root and eighteen
 * descendants, made up of eleven TextViews, two LinearLayouts, two RoundAngleImageViews, a
 * MagicIndicator, a RecyclerView and a WrapContentHeightViewPager. inflate builds the tree and
 * hands the root to bind. bind resolves every id in field order and calls the private constructor
 * only when all eighteen are present. A missing view makes bind throw a NullPointerException
 * naming that id, so callers can use every field without null checks.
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
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.velbelix.gjyunyingw.widgets.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHomemakingDetailsBinding implements ViewBinding {
  /**
   * Only the root is private. getRoot returns it typed as LinearLayout, while each child is a
   * public final field set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointment;

  @NonNull
  public final TextView appointmentNow;

  /**
   * A LinearLayout found by id below the root, not the root itself. ViewBindings.findChildViewById
   * searches the root's children and their subtrees.
   */
  @NonNull
  public final LinearLayout basicInfo;

  /**
   * RoundAngleImageView is the app's own widget type. The lookup result is assigned to that type,
   * so a view of a different class under company_image would fail with ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView companyImage;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView detailEvaluation;

  @NonNull
  public final TextView keeperAddress;

  @NonNull
  public final TextView keeperAge;

  @NonNull
  public final TextView keeperCount;

  @NonNull
  public final RoundAngleImageView keeperImage;

  @NonNull
  public final TextView keeperName;

  @NonNull
  public final TextView keeperPresentation;

  @NonNull
  public final TextView keeperSalary;

  @NonNull
  public final TextView keeperWorkAge;

  /**
   * The second nested LinearLayout. Like basicInfo it must exist under its own id, liner_layout,
   * or bind throws.
   */
  @NonNull
  public final LinearLayout linerLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recommendRv;

  /**
   * Typed as WrapContentHeightViewPager rather than ViewPager. The view under view_pager must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have returned non-null
   * views.
   */
  private ActivityHomemakingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appointment, @NonNull TextView appointmentNow,
      @NonNull LinearLayout basicInfo, @NonNull RoundAngleImageView companyImage,
      @NonNull TextView companyName, @NonNull TextView detailEvaluation,
      @NonNull TextView keeperAddress, @NonNull TextView keeperAge, @NonNull TextView keeperCount,
      @NonNull RoundAngleImageView keeperImage, @NonNull TextView keeperName,
      @NonNull TextView keeperPresentation, @NonNull TextView keeperSalary,
      @NonNull TextView keeperWorkAge, @NonNull LinearLayout linerLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recommendRv,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.appointment = appointment;
    this.appointmentNow = appointmentNow;
    this.basicInfo = basicInfo;
    this.companyImage = companyImage;
    this.companyName = companyName;
    this.detailEvaluation = detailEvaluation;
    this.keeperAddress = keeperAddress;
    this.keeperAge = keeperAge;
    this.keeperCount = keeperCount;
    this.keeperImage = keeperImage;
    this.keeperName = keeperName;
    this.keeperPresentation = keeperPresentation;
    this.keeperSalary = keeperSalary;
    this.keeperWorkAge = keeperWorkAge;
    this.linerLayout = linerLayout;
    this.magicIndicator = magicIndicator;
    this.recommendRv = recommendRv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomemakingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomemakingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout parameters for the root. Attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_homemaking_details, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomemakingDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its id, then breaks out of the labelled block on null. For example,
    // if appointment, appointment_now and basic_info are found but company_image is not, id ends
    // as R.id.company_image and the fourteen later ids are never searched.
    missingId: {
      id = R.id.appointment;
      TextView appointment = ViewBindings.findChildViewById(rootView, id);
      if (appointment == null) {
        break missingId;
      }

      id = R.id.appointment_now;
      TextView appointmentNow = ViewBindings.findChildViewById(rootView, id);
      if (appointmentNow == null) {
        break missingId;
      }

      id = R.id.basic_info;
      LinearLayout basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.company_image;
      RoundAngleImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.detail_evaluation;
      TextView detailEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (detailEvaluation == null) {
        break missingId;
      }

      id = R.id.keeper_address;
      TextView keeperAddress = ViewBindings.findChildViewById(rootView, id);
      if (keeperAddress == null) {
        break missingId;
      }

      id = R.id.keeper_age;
      TextView keeperAge = ViewBindings.findChildViewById(rootView, id);
      if (keeperAge == null) {
        break missingId;
      }

      id = R.id.keeper_count;
      TextView keeperCount = ViewBindings.findChildViewById(rootView, id);
      if (keeperCount == null) {
        break missingId;
      }

      id = R.id.keeper_image;
      RoundAngleImageView keeperImage = ViewBindings.findChildViewById(rootView, id);
      if (keeperImage == null) {
        break missingId;
      }

      id = R.id.keeper_name;
      TextView keeperName = ViewBindings.findChildViewById(rootView, id);
      if (keeperName == null) {
        break missingId;
      }

      id = R.id.keeper_presentation;
      TextView keeperPresentation = ViewBindings.findChildViewById(rootView, id);
      if (keeperPresentation == null) {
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

      id = R.id.liner_layout;
      LinearLayout linerLayout = ViewBindings.findChildViewById(rootView, id);
      if (linerLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // recommend_rv must resolve to a RecyclerView. No adapter or layout manager is set here, so
      // the binding only supplies the reference.
      id = R.id.recommend_rv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      // The last lookup. Its success is the only path to the constructor call below.
      id = R.id.view_pager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // cast needs the layout root to be a LinearLayout.
      return new ActivityHomemakingDetailsBinding((LinearLayout) rootView, appointment,
          appointmentNow, basicInfo, companyImage, companyName, detailEvaluation, keeperAddress,
          keeperAge, keeperCount, keeperImage, keeperName, keeperPresentation, keeperSalary,
          keeperWorkAge, linerLayout, magicIndicator, recommendRv, viewPager);
    }
    // Only reached by a break, so id names the first missing child. getResourceName converts it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
