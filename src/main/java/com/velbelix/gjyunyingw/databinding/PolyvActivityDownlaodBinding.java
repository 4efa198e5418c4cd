/*
 * Holds typed references to six required views of the polyv_activity_downlaod layout, whose root
 * is a RelativeLayout. inflate builds the tree from that layout and hands its root to bind. bind
 * finds each view by id in a fixed order and wraps them in a new holder, throwing at the first id
 * it cannot find.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;

public final class PolyvActivityDownlaodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ListView lvDownload;

  @NonNull
  public final RelativeLayout rlBot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvDownloadall;

  /**
   * Typed as plain View, so any view class with id v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private; instances come only from bind, once every lookup has returned non-null.
   */
  private PolyvActivityDownlaodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFinish, @NonNull ListView lvDownload, @NonNull RelativeLayout rlBot,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvDownloadall, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.lvDownload = lvDownload;
    this.rlBot = rlBot;
    this.rlTop = rlTop;
    this.tvDownloadall = tvDownloadall;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolyvActivityDownlaodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolyvActivityDownlaodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.polyv_activity_downlaod, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolyvActivityDownlaodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still holding that view's id, so the message names the
    // first missing view; if lv_download and rl_top are both absent, it names lv_download.
    missingId: {
      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.lv_download;
      ListView lvDownload = ViewBindings.findChildViewById(rootView, id);
      if (lvDownload == null) {
        break missingId;
      }

      id = R.id.rl_bot;
      RelativeLayout rlBot = ViewBindings.findChildViewById(rootView, id);
      if (rlBot == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_downloadall;
      TextView tvDownloadall = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadall == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires a RelativeLayout root.
      return new PolyvActivityDownlaodBinding((RelativeLayout) rootView, ivFinish, lvDownload,
          rlBot, rlTop, tvDownloadall, vLine);
    }
    // Turns the int id into its resource name, such as com.velbelix.gjyunyingw:id/rl_bot, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
