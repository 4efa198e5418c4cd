/*
 * Binds BabyInfoActivity's nine view fields by looking up their ids, either in the activity's
 * window decor view or in a given root view. unbind clears all of them again.
 * findRequiredViewAsType also checks each view's class. The save view is found with
 * findRequiredView and kept as a plain View, so any view type works for it. Because unbind sets
 * target to null first, a second call throws IllegalStateException.
 */
package com.velbelix.gjyunyingw.module.guidance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  private BabyInfoActivity target;

  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // The one-argument form searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BabyInfoActivity_ViewBinding(BabyInfoActivity target, View source) {
    this.target = target;

    target.goBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'goBack'", ImageView.class);
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBirthdayDate = Utils.findRequiredViewAsType(source, R.id.guidance_birthday_date, "field 'mBirthdayDate'", TextView.class);
    target.mBabySave = Utils.findRequiredView(source, R.id.guidance_baby_save, "field 'mBabySave'");
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.guidance_birthday_layout, "field 'mBirthdayLayout'", LinearLayout.class);
    target.mChildNickname = Utils.findRequiredViewAsType(source, R.id.guidance_child_nickname, "field 'mChildNickname'", EditText.class);
    target.mRbt01 = Utils.findRequiredViewAsType(source, R.id.guidance_rbt_01, "field 'mRbt01'", RadioButton.class);
    target.mRbt02 = Utils.findRequiredViewAsType(source, R.id.guidance_rbt_02, "field 'mRbt02'", RadioButton.class);
    target.mBtnContent = Utils.findRequiredViewAsType(source, R.id.btn_content, "field 'mBtnContent'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once bindings are cleared.
    target.goBack = null;
    target.mBarText = null;
    target.mBirthdayDate = null;
    target.mBabySave = null;
    target.mBirthdayLayout = null;
    target.mChildNickname = null;
    target.mRbt01 = null;
    target.mRbt02 = null;
    target.mBtnContent = null;
  }
}
