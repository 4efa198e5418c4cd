/*
 * Gives typed access to the activity_streaming layout, a FrameLayout root holding a LinearLayout
 * loading view and a VideoPlayer. inflate builds the view hierarchy and hands it to bind, which
 * looks up both children and throws if either is absent. As a result, a constructed binding always
 * carries all three views.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.video.VideoPlayer;

public final class ActivityStreamingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LoadingView;

  @NonNull
  public final VideoPlayer videoPlayer;

  private ActivityStreamingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LoadingView, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.LoadingView = LoadingView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent, while the addView below does the single actual attach.
    View root = inflater.inflate(R.layout.activity_streaming, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // LoadingView is checked first. If both views are missing, the exception names LoadingView,
      // because the block exits at the first failure.
      id = R.id.LoadingView;
      LinearLayout LoadingView = ViewBindings.findChildViewById(rootView, id);
      if (LoadingView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityStreamingBinding((FrameLayout) rootView, LoadingView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
