/*
 * Connects UcHealthAssessActivity's @BindView fields and its @OnClick method to the inflated
 * layout, and undoes that connection. The constructor looks each id up in the source view and
 * assigns the typed view to the activity's field. For the seven clickable ids it also installs a
 * debouncing listener that forwards to target.onClick. References to the clickable views are kept
 * so unbind can remove their listeners. unbind clears the activity's fields and these references,
 * and may run only once per binding.
 */
package com.telnonia.usercenter.assess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnonia.R;
import com.telnonia.baselib.widget.roundview.RoundLinearLayout;

public class UcHealthAssessActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private UcHealthAssessActivity target;

  /**
   * Kept so unbind can detach the click listener. ll_content, ll_content5 and tv_button have no
   * activity field and are held only here.
   */
  private View llContent1View;

  private View llContent2View;

  private View llContent3View;

  private View llContent4View;

  private View llContentView;

  private View llContent5View;

  private View tvButtonView;

  /**
   * Each required lookup throws if the id is missing from source, naming the field or method in
   * its message. A layout lacking any of these ids therefore fails at bind time rather than
   * leaving a null field for later.
   */
  public UcHealthAssessActivity_ViewBinding(final UcHealthAssessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content1, "field 'mLlParent1' and method 'onClick'");
    // One lookup serves both the field and the click. It is cast to RoundLinearLayout so the
    // activity can call getDelegate on it.
    target.mLlParent1 = Utils.castView(view, R.id.ll_content1, "field 'mLlParent1'", RoundLinearLayout.class);
    llContent1View = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap does not open
    // the same route twice. Every listener here forwards to the single onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'mIvIcon1'", ImageView.class);
    target.mTvIntroduce1 = Utils.findRequiredViewAsType(source, R.id.tv_introduce1, "field 'mTvIntroduce1'", TextView.class);
    target.mTvSort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'mTvSort1'", TextView.class);
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'mTvStatus1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content2, "field 'mLlParent2' and method 'onClick'");
    target.mLlParent2 = Utils.castView(view, R.id.ll_content2, "field 'mLlParent2'", RoundLinearLayout.class);
    llContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'mIvIcon2'", ImageView.class);
    target.mTvIntroduce2 = Utils.findRequiredViewAsType(source, R.id.tv_introduce2, "field 'mTvIntroduce2'", TextView.class);
    target.mTvSort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'mTvSort2'", TextView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'mTvStatus2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content3, "field 'mLlParent3' and method 'onClick'");
    target.mLlParent3 = Utils.castView(view, R.id.ll_content3, "field 'mLlParent3'", RoundLinearLayout.class);
    llContent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'mIvIcon3'", ImageView.class);
    target.mTvIntroduce3 = Utils.findRequiredViewAsType(source, R.id.tv_introduce3, "field 'mTvIntroduce3'", TextView.class);
    target.mTvSort3 = Utils.findRequiredViewAsType(source, R.id.tv_sort3, "field 'mTvSort3'", TextView.class);
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'mTvStatus3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_content4, "field 'mLlParent4' and method 'onClick'");
    target.mLlParent4 = Utils.castView(view, R.id.ll_content4, "field 'mLlParent4'", RoundLinearLayout.class);
    llContent4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'mIvIcon4'", ImageView.class);
    target.mTvIntroduce4 = Utils.findRequiredViewAsType(source, R.id.tv_introduce4, "field 'mTvIntroduce4'", TextView.class);
    target.mTvSort4 = Utils.findRequiredViewAsType(source, R.id.tv_sort4, "field 'mTvSort4'", TextView.class);
    target.mTvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'mTvStatus4'", TextView.class);
    target.mTvAssessTime = Utils.findRequiredViewAsType(source, R.id.tv_assess_time, "field 'mTvAssessTime'", TextView.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", AppCompatImageView.class);
    // These ids bind only the click handler, so the view is not cast and no activity field is set.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
    llContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content5, "method 'onClick'");
    llContent5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    tvButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Must follow the constructor and may run at most once.
   */
  @Override
  public void unbind() {
    UcHealthAssessActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. The activity must not use these fields after
    // unbind.
    target.mTvStatus = null;
    target.mLlParent1 = null;
    target.mIvIcon1 = null;
    target.mTvIntroduce1 = null;
    target.mTvSort1 = null;
    target.mTvStatus1 = null;
    target.mLlParent2 = null;
    target.mIvIcon2 = null;
    target.mTvIntroduce2 = null;
    target.mTvSort2 = null;
    target.mTvStatus2 = null;
    target.mLlParent3 = null;
    target.mIvIcon3 = null;
    target.mTvIntroduce3 = null;
    target.mTvSort3 = null;
    target.mTvStatus3 = null;
    target.mLlParent4 = null;
    target.mIvIcon4 = null;
    target.mTvIntroduce4 = null;
    target.mTvSort4 = null;
    target.mTvStatus4 = null;
    target.mTvAssessTime = null;
    target.mIvLock = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    llContent1View.setOnClickListener(null);
    llContent1View = null;
    llContent2View.setOnClickListener(null);
    llContent2View = null;
    llContent3View.setOnClickListener(null);
    llContent3View = null;
    llContent4View.setOnClickListener(null);
    llContent4View = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
    llContent5View.setOnClickListener(null);
    llContent5View = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
