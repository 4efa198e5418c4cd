/*
 * Binds the fragment's single grid RecyclerView by id and clears it in unbind.
 */
package com.velbelix.gjyunyingw.module.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbelix.gjyunyingw.R;

public class JoinedFragment_ViewBinding implements Unbinder {
  private JoinedFragment target;

  public JoinedFragment_ViewBinding(JoinedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.mJoinedRlv = Utils.findRequiredViewAsType(source, R.id.joined_rlv, "field 'mJoinedRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JoinedFragment target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoinedRlv = null;
  }
}
