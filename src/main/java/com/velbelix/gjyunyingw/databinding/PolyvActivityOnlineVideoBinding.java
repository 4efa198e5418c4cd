/*
 * Holds typed references to four required views of the polyv_activity_online_video layout, whose
 * root is a RelativeLayout. inflate builds the tree from that layout and hands its root to bind.
 * bind looks up each view by id and returns a new holder, or throws at the first id it cannot
 * find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvActivityOnlineVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ListView lvOnline;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as plain View, so any view class with id v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; instances come only from bind, once all four lookups succeeded.
   */
  private PolyvActivityOnlineVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFinish, @NonNull ListView lvOnline, @NonNull RelativeLayout rlTop,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.lvOnline = lvOnline;
    this.rlTop = rlTop;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyvActivityOnlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvActivityOnlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; parent, when given, only supplies
    // layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.polyv_activity_online_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvActivityOnlineVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a null result breaks out with id naming that view.
    // If lv_online and v_line are both absent, only lv_online is reported.
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.lv_online;
      ListView lvOnline = ViewBindings.findChildViewById(rootView, id);
      if (lvOnline == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a RelativeLayout root.
      return new PolyvActivityOnlineVideoBinding((RelativeLayout) rootView, ivFinish, lvOnline,
          rlTop, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
