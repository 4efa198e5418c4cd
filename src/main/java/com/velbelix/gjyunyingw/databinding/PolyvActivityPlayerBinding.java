/*
 * Gives typed, final references to the twenty views of the polyv_activity_player layout under a
 * LinearLayout root. Both inflate overloads end in bind, and bind can also be called directly on a
 * root inflated elsewhere. bind resolves each child id in turn and builds the binding through the
 * private constructor only when every lookup succeeds, so an instance never holds a null view.
 * Instances share no state: each call to bind or inflate creates a new object over the root it is
 * given.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its only constructor is private, so bind is the one way to create an instance.
 */
public final class PolyvActivityPlayerBinding implements ViewBinding {

    /**
     * Typed as LinearLayout because bind casts the root to that type. It stays private and is
     * reached only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * auxiliaryLoadingProgress and loadingProgress are two separate ProgressBars, found under the
     * ids auxiliary_loading_progress and loading_progress.
     */
    public final ProgressBar auxiliaryLoadingProgress;

    public final TextView countDown;

    public final FrameLayout flDanmu;

    public final FrameLayout flTab;

    public final FrameLayout flTop;

    public final FrameLayout flViewpager;

    public final ProgressBar loadingProgress;

    public final ImageView logo;

    public final PolyvAuxiliaryVideoView polyvAuxiliaryVideoView;

    public final PolyvPlayerAuditionView polyvPlayerAuditionView;

    public final PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView;

    /**
     * Declared as PolyvPlayerPreviewView although its id is polyv_player_first_start_view. The
     * layout must put a view of that type under the id for the assignment in bind to succeed.
     */
    public final PolyvPlayerPreviewView polyvPlayerFirstStartView;

    public final PolyvPlayerLightView polyvPlayerLightView;

    public final PolyvPlayerMediaController polyvPlayerMediaController;

    public final PolyvPlayerProgressView polyvPlayerProgressView;

    public final PolyvPlayerQuestionView polyvPlayerQuestionView;

    public final PolyvPlayerVolumeView polyvPlayerVolumeView;

    public final PolyvVideoView polyvVideoView;

    public final TextView srt;

    public final RelativeLayout viewLayout;

    /**
     * Called only from bind after every lookup has returned non-null, so it stores the references
     * without checking them again.
     */
    private PolyvActivityPlayerBinding(LinearLayout rootView,
            ProgressBar auxiliaryLoadingProgress, TextView countDown, FrameLayout flDanmu,
            FrameLayout flTab, FrameLayout flTop, FrameLayout flViewpager,
            ProgressBar loadingProgress, ImageView logo,
            PolyvAuxiliaryVideoView polyvAuxiliaryVideoView,
            PolyvPlayerAuditionView polyvPlayerAuditionView,
            PolyvPlayerAuxiliaryView polyvPlayerAuxiliaryView,
            PolyvPlayerPreviewView polyvPlayerFirstStartView,
            PolyvPlayerLightView polyvPlayerLightView,
            PolyvPlayerMediaController polyvPlayerMediaController,
            PolyvPlayerProgressView polyvPlayerProgressView,
            PolyvPlayerQuestionView polyvPlayerQuestionView,
            PolyvPlayerVolumeView polyvPlayerVolumeView, PolyvVideoView polyvVideoView, TextView srt,
            RelativeLayout viewLayout) {
        this.rootView = rootView;
        this.auxiliaryLoadingProgress = auxiliaryLoadingProgress;
        this.countDown = countDown;
        this.flDanmu = flDanmu;
        this.flTab = flTab;
        this.flTop = flTop;
        this.flViewpager = flViewpager;
        this.loadingProgress = loadingProgress;
        this.logo = logo;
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
    }

    /**
     * Narrows the return type from View to LinearLayout and returns the same object that bind
     * received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to anything. The caller must add it to a hierarchy.
     */
    public static PolyvActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so it can generate the root's layout params.
     * Attaching is done separately by addView, so the inflater returns the root and not the
     * parent, which is what bind needs.
     */
    public static PolyvActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.polyv_activity_player, parent, false);
        // When attachToParent is true the parent must be non-null. For example, inflate(inflater,
        // null, true) fails in addView with NullPointerException after the layout has already been
        // inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attachment, so if a view is missing the exception is thrown while
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView in a fixed order and throws on the first one not
     * found, naming its resource, e.g. "Missing required view with ID:
     * com.velbelix.gjyunyingw:id/count_down". A root of any type other than LinearLayout fails
     * the cast with ClassCastException.
     */
    public static PolyvActivityPlayerBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the view that
        // failed. For example, if fl_tab is absent, the three lookups before it succeed, id holds
        // R.id.fl_tab at the break, and the sixteen lookups after it never run.
        missingId: {
            id = R.id.auxiliary_loading_progress;
            // findChildViewById returns an unchecked generic type. If the layout declares a
            // different view class under this id, the implicit cast in this assignment throws
            // ClassCastException instead of reaching the null check.
            ProgressBar auxiliaryLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (auxiliaryLoadingProgress == null) {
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

            id = R.id.fl_tab;
            FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
            if (flTab == null) {
                break missingId;
            }

            id = R.id.fl_top;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.fl_viewpager;
            FrameLayout flViewpager = ViewBindings.findChildViewById(rootView, id);
            if (flViewpager == null) {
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

            // The lookup uses the id polyv_player_first_start_view but stores the result in a
            // PolyvPlayerPreviewView, matching the field declared for it.
            id = R.id.polyv_player_first_start_view;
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

            // This is the last of the twenty checks, so reaching its end means every required
            // child exists.
            id = R.id.view_layout;
            RelativeLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLayout == null) {
                break missingId;
            }

            // The root is cast only here, after all child checks. With a child missing, the
            // NullPointerException below is thrown before a wrong root type can be detected.
            return new PolyvActivityPlayerBinding((LinearLayout) rootView, auxiliaryLoadingProgress,
                    countDown, flDanmu, flTab, flTop, flViewpager, loadingProgress, logo,
                    polyvAuxiliaryVideoView, polyvPlayerAuditionView, polyvPlayerAuxiliaryView,
                    polyvPlayerFirstStartView, polyvPlayerLightView, polyvPlayerMediaController,
                    polyvPlayerProgressView, polyvPlayerQuestionView, polyvPlayerVolumeView,
                    polyvVideoView, srt, viewLayout);
        }
        // Reached only through a break. getResourceName turns the int id into package:type/name
        // form for the message, and throws Resources.NotFoundException instead if the id has no
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and of both inflate
        // overloads are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
