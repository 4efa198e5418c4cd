/*
 * Connects MineFragment's @BindView fields to views in the inflated layout, in the ButterKnife
 * style. The constructor looks up each field by its view id in source, and findRequiredView and
 * findRequiredViewAsType fail when a view is missing or has the wrong type. unbind reverses this
 * by nulling every bound field and the target reference, so the views can be released once the
 * fragment's view is gone. A second unbind call throws IllegalStateException, because target is
 * already null after the first.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Every field is looked up in source. The three ImageView fields use a typed lookup, and the
   * layout rows use the plain View lookup.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mLoginBt = Utils.findRequiredViewAsType(source, R.id.mine_login_bt, "field 'mLoginBt'", TextView.class);
    target.mRegisterBt = Utils.findRequiredViewAsType(source, R.id.mine_register_bt, "field 'mRegisterBt'", TextView.class);
    target.mCircleImg = Utils.findRequiredViewAsType(source, R.id.mine_circle, "field 'mCircleImg'", ImageView.class);
    target.mTopicImg = Utils.findRequiredViewAsType(source, R.id.mine_topic, "field 'mTopicImg'", ImageView.class);
    target.mQuestionsImg = Utils.findRequiredViewAsType(source, R.id.mine_questions, "field 'mQuestionsImg'", ImageView.class);
    target.mUnregisterHeader = Utils.findRequiredView(source, R.id.mine_unregister_header, "field 'mUnregisterHeader'");
    target.mRegisterHeader = Utils.findRequiredView(source, R.id.mine_register_header, "field 'mRegisterHeader'");
    target.mSettingLayout = Utils.findRequiredView(source, R.id.mine_setting_layout, "field 'mSettingLayout'");
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'mNickname'", TextView.class);
    target.mOrderLayout = Utils.findRequiredView(source, R.id.mine_order_layout, "field 'mOrderLayout'");
    target.mCircleLayout = Utils.findRequiredView(source, R.id.mine_circle_layout, "field 'mCircleLayout'");
    target.mTopicLayout = Utils.findRequiredView(source, R.id.mine_topic_layout, "field 'mTopicLayout'");
    target.mQuestionsLayout = Utils.findRequiredView(source, R.id.mine_questions_layout, "field 'mQuestionsLayout'");
    target.mImage = Utils.findRequiredViewAsType(source, R.id.user_topic_image, "field 'mImage'", RoundAngleImageView.class);
    target.youjiaolianhe = Utils.findRequiredView(source, R.id.youjiaolianhe, "field 'youjiaolianhe'");
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against unbinding twice: target is cleared first, so a repeat call sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginBt = null;
    target.mRegisterBt = null;
    target.mCircleImg = null;
    target.mTopicImg = null;
    target.mQuestionsImg = null;
    target.mUnregisterHeader = null;
    target.mRegisterHeader = null;
    target.mSettingLayout = null;
    target.mNickname = null;
    target.mOrderLayout = null;
    target.mCircleLayout = null;
    target.mTopicLayout = null;
    target.mQuestionsLayout = null;
    target.mImage = null;
    target.youjiaolianhe = null;
  }
}
