/*
 * Binds an HsBloodSugarActivity to its inflated layout. The constructor finds each required view
 * under the source view and stores typed references in the activity's fields. Clicks on six views
 * (two time labels, two input icons, the find-ble label and the save label) all go through
 * debouncing listeners to the activity's single onClick method. Those six clickable views are also
 * kept in this object's own fields so that unbind can later remove their listeners. The unbind
 * method clears everything once, and calling it a second time throws.
 */
package com.telnonia.healthService.serviceitem;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;

public class HsBloodSugarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private HsBloodSugarActivity target;

  /**
   * This and the other View fields exist only so unbind can detach each click listener.
   */
  private View tvTimeView;

  private View tvTime1View;

  private View ivInputView;

  private View ivInput1View;

  private View tvFindBleView;

  private View tvSaveView;

  public HsBloodSugarActivity_ViewBinding(final HsBloodSugarActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup fails with an exception, and
    // the quoted description names the field in its message.
    target.mLlParentContainer = Utils.findRequiredViewAsType(source, R.id.ll_parent_container, "field 'mLlParentContainer'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once and then cast, instead
    // of being found twice.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onClick'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run onClick twice; every binding calls the same onClick, which must tell views apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1' and method 'onClick'");
    target.mTvTime1 = Utils.castView(view, R.id.tv_time1, "field 'mTvTime1'", TextView.class);
    tvTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditText.class);
    target.mEtValue1 = Utils.findRequiredViewAsType(source, R.id.et_value1, "field 'mEtValue1'", EditText.class);
    target.mTvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_value_left, "field 'mTvLeftValue'", TextView.class);
    target.mTvRightValue = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_value_right, "field 'mTvRightValue'", TextView.class);
    target.mIvArrowLeft = Utils.findRequiredViewAsType(source, R.id.iv_arrow_left, "field 'mIvArrowLeft'", AppCompatImageView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", AppCompatImageView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_normal_range, "field 'mTvRange'", TextView.class);
    target.mTvRangeRight = Utils.findRequiredViewAsType(source, R.id.tv_normal_range_right, "field 'mTvRangeRight'", TextView.class);
    target.mLlContentLeft = Utils.findRequiredViewAsType(source, R.id.ll_blood_sugar_left_content, "field 'mLlContentLeft'", LinearLayout.class);
    target.mLlContentRight = Utils.findRequiredViewAsType(source, R.id.ll_blood_sugar_right_content, "field 'mLlContentRight'", LinearLayout.class);
    target.mLlTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_left_title, "field 'mLlTitleLeft'", TextView.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_right_title, "field 'mLlTitleRight'", TextView.class);
    target.mTvUnitLeft = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_left_unit, "field 'mTvUnitLeft'", TextView.class);
    target.mTvUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_blood_sugar_right_unit, "field 'mTvUnitRight'", TextView.class);
    // No activity field refers to this icon, so the only reference to it is ivInputView, which
    // unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_input, "method 'onClick'");
    ivInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input1, "method 'onClick'");
    ivInput1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_ble, "method 'onClick'");
    tvFindBleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else is cleared, so a repeated
    // call hits the exception instead of clearing a second time.
    HsBloodSugarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds any of the views once bindings are
    // cleared.
    target.mLlParentContainer = null;
    target.mTvTime = null;
    target.mTvTime1 = null;
    target.mEtValue = null;
    target.mEtValue1 = null;
    target.mTvLeftValue = null;
    target.mTvRightValue = null;
    target.mIvArrowLeft = null;
    target.mIvArrowRight = null;
    target.mTvRange = null;
    target.mTvRangeRight = null;
    target.mLlContentLeft = null;
    target.mLlContentRight = null;
    target.mLlTitleLeft = null;
    target.mLlTitleRight = null;
    target.mTvUnitLeft = null;
    target.mTvUnitRight = null;

    // Each listener is removed before the reference is dropped, because the view would otherwise
    // keep its anonymous listener, which captures the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvTime1View.setOnClickListener(null);
    tvTime1View = null;
    ivInputView.setOnClickListener(null);
    ivInputView = null;
    ivInput1View.setOnClickListener(null);
    ivInput1View = null;
    tvFindBleView.setOnClickListener(null);
    tvFindBleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
