/*
 * Connects the fourteen view fields of QAInfoActivity to views found by id and releases them
 * again. Given only the activity, the binding searches from the window's decor view; given a root,
 * it searches there. Each lookup throws with a message naming the field when the id is absent, and
 * typed lookups also check the view's class. A layout that drops or retypes one of these views
 * therefore fails when the binding is built, not when the field is first used.
 */
package com.velbelix.gjyunyingw.module.discover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QAInfoActivity_ViewBinding implements Unbinder {
  private QAInfoActivity target;

  public QAInfoActivity_ViewBinding(QAInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The three fields declared as plain View use the untyped lookup; the other eleven are cast to
   * their declared classes.
   */
  public QAInfoActivity_ViewBinding(QAInfoActivity target, View source) {
    this.target = target;

    target.mBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'mBarText'", TextView.class);
    target.mBarBack = Utils.findRequiredView(source, R.id.title_bar_back, "field 'mBarBack'");
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mQATitle = Utils.findRequiredViewAsType(source, R.id.qa_info_title, "field 'mQATitle'", TextView.class);
    target.mQADate = Utils.findRequiredViewAsType(source, R.id.qa_info_date, "field 'mQADate'", TextView.class);
    target.mQAContent = Utils.findRequiredViewAsType(source, R.id.qa_info_content, "field 'mQAContent'", TextView.class);
    target.mQARlv = Utils.findRequiredViewAsType(source, R.id.qa_info_rlv, "field 'mQARlv'", RecyclerView.class);
    target.mAnswerCreate = Utils.findRequiredViewAsType(source, R.id.qa_answer_create, "field 'mAnswerCreate'", TextView.class);
    target.mAnswerInput = Utils.findRequiredViewAsType(source, R.id.qa_answer_input, "field 'mAnswerInput'", EditText.class);
    target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.qa_info_title_image, "field 'mTitleImage'", ImageView.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.qa_info_title_name, "field 'mTitleName'", TextView.class);
    target.mUserInfo = Utils.findRequiredView(source, R.id.qa_info_user, "field 'mUserInfo'");
    target.mAnswerLayout = Utils.findRequiredView(source, R.id.qa_answer_layout, "field 'mAnswerLayout'");
  }

  @Override
  public void unbind() {
    // The local copy lets target be cleared first, so a repeated unbind throws at the check. Every
    // field set in the constructor is then reset to null, and the activity stops holding its
    // views.
    QAInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarText = null;
    target.mBarBack = null;
    target.mBarLayout = null;
    target.mRefresh = null;
    target.mQATitle = null;
    target.mQADate = null;
    target.mQAContent = null;
    target.mQARlv = null;
    target.mAnswerCreate = null;
    target.mAnswerInput = null;
    target.mTitleImage = null;
    target.mTitleName = null;
    target.mUserInfo = null;
    target.mAnswerLayout = null;
  }
}
