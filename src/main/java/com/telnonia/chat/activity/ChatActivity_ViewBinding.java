/*
 * Binds ChatActivity's views and handlers: each required view is looked up by id from the source
 * view and cast into the activity's field, clicks on the send button, voice toggle and image
 * button go to onClick through debouncing listeners, and touches on bar_text go to onTouch. unbind
 * reverses this so the activity keeps no references to views.
 */
package com.telnonia.chat.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ilike.voicerecorder.widget.VoiceRecorderView;
import com.telnonia.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View sendView;
  private View touchView;
  private View voiceView;
  private View imgView;

  /**
   * Throws if a required view is missing or has the wrong type, so the layout must contain every
   * id used here.
   */
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.bar_edit_text = Utils.findRequiredViewAsType(source, R.id.bar_edit_text, "field 'bar_edit_text'", EditText.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", VoiceRecorderView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bar_btn_send, "field 'mTxtSend' and method 'onClick'");
    target.mTxtSend = Utils.castView(view, R.id.bar_btn_send, "field 'mTxtSend'", TextView.class);
    sendView = view;
    // Debouncing listeners drop a click that follows another too closely, on top of the activity's
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_text, "field 'bar_text' and method 'onTouch'");
    target.bar_text = Utils.castView(view, R.id.bar_text, "field 'bar_text'", TextView.class);
    touchView = view;
    // The activity's result is returned so it decides whether the touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'iv_voice' and method 'onClick'");
    target.iv_voice = Utils.castView(view, R.id.iv_voice, "field 'iv_voice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the listener is kept for this button; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_img, "method 'onClick'");
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind is rejected because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_edit_text = null;
    target.voiceRecorderView = null;
    target.ll_edit = null;
    target.ll_parent = null;
    target.recyclerView = null;
    target.mTxtSend = null;
    target.bar_text = null;
    target.iv_voice = null;

    // Listeners are detached so the views no longer point back to the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    touchView.setOnTouchListener(null);
    touchView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    imgView.setOnClickListener(null);
    imgView = null;
  }
}
