/*
 * Holds typed references to the views of the activity_vod_info layout, so callers never search the
 * tree by id themselves. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up twenty-three child views by id and passes them, with the
 * LinearLayout root, to the private constructor. A lookup that returns null stops bind with a
 * NullPointerException naming that id, so every public field of a returned binding is non-null.
 * The object keeps no other state, and each inflate call builds a new view tree and a new binding.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerAuditionView;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerAuxiliaryView;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerLightView;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerMediaController;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerPreviewView;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerProgressView;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerQuestionView;
import com.velbelix.gjyunyingw.video.polyvsdk.player.PolyvPlayerVolumeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * All fields are final and set once in the constructor, so a binding always points at the same
 * view instances for its whole life.
 */
public final class ActivityVodInfoBinding implements ViewBinding {
  /**
   * Top-level view of the tree, kept private and exposed through getRoot; it is typed LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ProgressBar auxiliaryLoadingProgress;
  
  @NonNull
  public final ImageView barBack;
  
  @NonNull
  public final TextView countDown;
  
  @NonNull
  public final FrameLayout flDanmu;
  
  @NonNull
  public final FrameLayout flTop;
  
  @NonNull
  public final ProgressBar loadingProgress;
  
  @NonNull
  public final ImageView logo;
  
  @NonNull
  public final MagicIndicator magicIndicator;
  
  @NonNull
  public final PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;
  
  @NonNull
  public final PolyvPlayerAuditionView polyvPlayerAuditionView;
  
  @NonNull
  public final PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;
  
  @NonNull
  public final PolyvPlayerPreviewView polyvPlayerFirstStartView;
  
  @NonNull
  public final PolyvPlayerLightView polyvPlayerLightView;
  
  @NonNull
  public final PolyvPlayerMediaController polyvPlayerMediaController;
  
  @NonNull
  public final PolyvPlayerProgressView polyvPlayerProgressView;
  
  @NonNull
  public final PolyvPlayerQuestionView polyvPlayerQuestionView;
  
  @NonNull
  public final PolyvPlayerVolumeView polyvPlayerVolumeView;
  
  @NonNull
  public final PolyvVideoView polyvVideoView;
  
  @NonNull
  public final TextView srt;
  
  @NonNull
  public final RelativeLayout viewLayout;
  
  @NonNull
  public final ViewPager viewPager;
  
  @NonNull
  public final TextView vodCount;
  
  @NonNull
  public final TextView vodTitle;
  
  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the same tree; the constructor just stores the references.
   */
  private ActivityVodInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar auxiliaryLoadingProgress, @NonNull ImageView barBack,
      @NonNull TextView countDown, @NonNull FrameLayout flDanmu, @NonNull FrameLayout flTop,
      @NonNull ProgressBar loadingProgress, @NonNull ImageView logo,
      @NonNull MagicIndicator magicIndicator,
      @NonNull PolyvAuxiliaryVideoView polyvAuxiliaryVideoView,
      @NonNull PolyvPlayerAuditionView polyvPlayerAuditionView,
      @NonNull PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView,
      @NonNull PolyvPlayerPreviewView polyvPlayerFirstStartView,
      @NonNull PolyvPlayerLightView polyvPlayerLightView,
      @NonNull PolyvPlayerMediaController polyvPlayerMediaController,
      @NonNull PolyvPlayerProgressView polyvPlayerProgressView,
      @NonNull PolyvPlayerQuestionView polyvPlayerQuestionView,
      @NonNull PolyvPlayerVolumeView polyvPlayerVolumeView, @NonNull PolyvVideoView polyvVideoView,
      @NonNull TextView srt, @NonNull RelativeLayout viewLayout, @NonNull ViewPager viewPager,
      @NonNull TextView vodCount, @NonNull TextView vodTitle) {
    this.rootView = rootView;
    this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
    this.barBack = barBack;
    this.countDown = countDown;
    this.flDanmu = flDanmu;
    this.flTop = flTop;
    this.loadingProgress = loadingProgress;
    this.logo = logo;
    this.magicIndicator = magicIndicator;
    this.polyvAuxiliaryVideoView = polyvAuxiliaryVideoView;
    this.polyvPlayerAuditionView = polyvPlayerAuditionView;
    this.polyvPlayerAuxiliaryView = polyvPlayerAuxiliaryView;
    this.polyvPlayerFirstStartView = polyvPlayerFirstStartView;
    this.polyvPlayerLightView = polyvPlayerLightView;
    this.polyvPlayerMediaController = polyvPlayerMediaController;
    this.polyvPlayerProgressView = polyvPlayerProgressView;
    this.polyvPlayerQuestionView = polyvPlayerQuestionView;
    this.polyvPlayerVolumeView = polyvPlayerVolumeView;
    this.polyvVideoView = polyvVideoView;
    this.srt = srt;
    this.viewLayout = viewLayout;
    this.viewPager = viewPager;
    this.vodCount = vodCount;
    this.vodTitle = vodTitle;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns LinearLayout rather than View, so a
   * caller can use the root's layout type without casting, e.g. when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityVodInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only lends layout params to the
   * root. Attaching happens through an explicit addView when attachToParent is true, and that path
   * needs a non-null parent. Either way the tree goes through bind, so a layout lacking a required
   * id fails here.
   */
  @NonNull
  public static ActivityVodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, LayoutInflater builds the root's layout params from it, so the sizes
    // declared in the XML survive the later addView.
    View root = inflater.inflate(R.layout.activity_vod_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, but its root must be a LinearLayout: any other root
   * class fails with ClassCastException at the final cast, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityVodInfoBinding bind(@NonNull View rootView) {
    // 遇到第一个缺失的必需视图时跳出, 并报告其ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that came back
    // null. Lookups run in the order written, so when several views are missing only the first is
    // reported. For example, with both bar_back and srt absent, the message names bar_back.
    missingId: {
      id = R.id.auxiliary_loading_progress;
      // findChildViewById is generic, so its result is cast to ProgressBar on assignment; a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
      ProgressBar auxiliaryLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryLoadingProgress == null) {
        break missingId;
      }

      id = R.id.bar_back;
      ImageView barBack = ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.fl_danmu;
      FrameLayout flDanmu = ViewBindings.findChildViewById(rootView, id);
      if (flDanmu == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.polyv_auxiliary_video_view;
      PolyvAuxiliaryVideoView polyvAuxiliaryVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvAuxiliaryVideoView == null) {
        break missingId;
      }

      id = R.id.polyv_player_audition_view;
      PolyvPlayerAuditionView polyvPlayerAuditionView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerAuditionView == null) {
        break missingId;
      }

      id = R.id.polyv_player_auxiliary_view;
      PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerAuxiliaryView == null) {
        break missingId;
      }

      id = R.id.polyv_player_first_start_view;
      // The local and the field are typed PolyvPlayerPreviewView while the id is
      // polyv_player_first_start_view, so the layout must declare that view as this class or a
      // subclass.
      PolyvPlayerPreviewView polyvPlayerFirstStartView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerFirstStartView == null) {
        break missingId;
      }

      id = R.id.polyv_player_light_view;
      PolyvPlayerLightView polyvPlayerLightView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerLightView == null) {
        break missingId;
      }

      id = R.id.polyv_player_media_controller;
      PolyvPlayerMediaController polyvPlayerMediaController = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerMediaController == null) {
        break missingId;
      }

      id = R.id.polyv_player_progress_view;
      PolyvPlayerProgressView polyvPlayerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerProgressView == null) {
        break missingId;
      }

      id = R.id.polyv_player_question_view;
      PolyvPlayerQuestionView polyvPlayerQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerQuestionView == null) {
        break missingId;
      }

      id = R.id.polyv_player_volume_view;
      PolyvPlayerVolumeView polyvPlayerVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayerVolumeView == null) {
        break missingId;
      }

      id = R.id.polyv_video_view;
      PolyvVideoView polyvVideoView = ViewBindings.findChildViewById(rootView, id);
      if (polyvVideoView == null) {
        break missingId;
      }

      id = R.id.srt;
      TextView srt = ViewBindings.findChildViewById(rootView, id);
      if (srt == null) {
        break missingId;
      }

      id = R.id.view_layout;
      RelativeLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vod_count;
      TextView vodCount = ViewBindings.findChildViewById(rootView, id);
      if (vodCount == null) {
        break missingId;
      }

      id = R.id.vod_title;
      TextView vodTitle = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the LinearLayout cast is the
      // one check made on the root itself.
      return new ActivityVodInfoBinding((LinearLayout) rootView, auxiliaryLoadingProgress, barBack,
          countDown, flDanmu, flTop, loadingProgress, logo, magicIndicator, polyvAuxiliaryVideoView,
          polyvPlayerAuditionView, polyvPlayerAuxiliaryView, polyvPlayerFirstStartView, polyvPlayerLightView,
          polyvPlayerMediaController, polyvPlayerProgressView, polyvPlayerQuestionView, polyvPlayerVolumeView, polyvVideoView,
          srt, viewLayout, viewPager, vodCount, vodTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing bar_back
    // gives a message ending in :id/bar_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest, so callers need no null
    // checks on the binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
