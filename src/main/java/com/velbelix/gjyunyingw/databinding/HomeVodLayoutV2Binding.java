/*
 * Binds home_vod_layout_v2, a LinearLayout root holding four numbered slots and no header views.
 * Each slot is a RoundAngleImageView, an ImageView whose field ends in Bt, and a title TextView.
 * It uses the same vod_image_, vod_image_bt_ and vod_title_ ids as the three-slot vod binding,
 * adds the 04 ids, and binds no text-background views. inflate hands its root to bind, which
 * checks all twelve children and fails on the first one missing.
 */
package com.velbelix.gjyunyingw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;

public final class HomeVodLayoutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView vodImage01;

  @NonNull
  public final RoundAngleImageView vodImage02;

  @NonNull
  public final RoundAngleImageView vodImage03;

  @NonNull
  public final RoundAngleImageView vodImage04;

  @NonNull
  public final ImageView vodImageBt01;

  @NonNull
  public final ImageView vodImageBt02;

  @NonNull
  public final ImageView vodImageBt03;

  @NonNull
  public final ImageView vodImageBt04;

  @NonNull
  public final TextView vodTitle01;

  @NonNull
  public final TextView vodTitle02;

  @NonNull
  public final TextView vodTitle03;

  @NonNull
  public final TextView vodTitle04;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private HomeVodLayoutV2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView vodImage01, @NonNull RoundAngleImageView vodImage02,
      @NonNull RoundAngleImageView vodImage03, @NonNull RoundAngleImageView vodImage04,
      @NonNull ImageView vodImageBt01, @NonNull ImageView vodImageBt02,
      @NonNull ImageView vodImageBt03, @NonNull ImageView vodImageBt04,
      @NonNull TextView vodTitle01, @NonNull TextView vodTitle02, @NonNull TextView vodTitle03,
      @NonNull TextView vodTitle04) {
    this.rootView = rootView;
    this.vodImage01 = vodImage01;
    this.vodImage02 = vodImage02;
    this.vodImage03 = vodImage03;
    this.vodImage04 = vodImage04;
    this.vodImageBt01 = vodImageBt01;
    this.vodImageBt02 = vodImageBt02;
    this.vodImageBt03 = vodImageBt03;
    this.vodImageBt04 = vodImageBt04;
    this.vodTitle01 = vodTitle01;
    this.vodTitle02 = vodTitle02;
    this.vodTitle03 = vodTitle03;
    this.vodTitle04 = vodTitle04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVodLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which leaves placing the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVodLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent.
    // When attachToParent is true, the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.home_vod_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVodLayoutV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Images are checked 01 to 04, then Bt views, then titles. Example: with vod_image_bt_03 and
      // vod_title_01 both missing, vod_image_bt_03 is reported, because Bt views come before
      // titles.
      id = R.id.vod_image_01;
      RoundAngleImageView vodImage01 = ViewBindings.findChildViewById(rootView, id);
      if (vodImage01 == null) {
        break missingId;
      }

      id = R.id.vod_image_02;
      RoundAngleImageView vodImage02 = ViewBindings.findChildViewById(rootView, id);
      if (vodImage02 == null) {
        break missingId;
      }

      id = R.id.vod_image_03;
      RoundAngleImageView vodImage03 = ViewBindings.findChildViewById(rootView, id);
      if (vodImage03 == null) {
        break missingId;
      }

      id = R.id.vod_image_04;
      // The three-slot layout has no vod_image_04 view. A home_vod_layout root passed here
      // therefore gets through the first three lookups and is reported as missing this id.
      RoundAngleImageView vodImage04 = ViewBindings.findChildViewById(rootView, id);
      if (vodImage04 == null) {
        break missingId;
      }

      id = R.id.vod_image_bt_01;
      ImageView vodImageBt01 = ViewBindings.findChildViewById(rootView, id);
      if (vodImageBt01 == null) {
        break missingId;
      }

      id = R.id.vod_image_bt_02;
      ImageView vodImageBt02 = ViewBindings.findChildViewById(rootView, id);
      if (vodImageBt02 == null) {
        break missingId;
      }

      id = R.id.vod_image_bt_03;
      ImageView vodImageBt03 = ViewBindings.findChildViewById(rootView, id);
      if (vodImageBt03 == null) {
        break missingId;
      }

      id = R.id.vod_image_bt_04;
      ImageView vodImageBt04 = ViewBindings.findChildViewById(rootView, id);
      if (vodImageBt04 == null) {
        break missingId;
      }

      id = R.id.vod_title_01;
      TextView vodTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle01 == null) {
        break missingId;
      }

      id = R.id.vod_title_02;
      TextView vodTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle02 == null) {
        break missingId;
      }

      id = R.id.vod_title_03;
      TextView vodTitle03 = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle03 == null) {
        break missingId;
      }

      id = R.id.vod_title_04;
      TextView vodTitle04 = ViewBindings.findChildViewById(rootView, id);
      if (vodTitle04 == null) {
        break missingId;
      }

      // Arguments follow the constructor order, each kind of view from 01 to 04. Arguments of the
      // same type can be swapped and still compile. The root cast runs only after all twelve
      // lookups have succeeded.
      return new HomeVodLayoutV2Binding((LinearLayout) rootView, vodImage01, vodImage02, vodImage03,
          vodImage04, vodImageBt01, vodImageBt02, vodImageBt03, vodImageBt04, vodTitle01,
          vodTitle02, vodTitle03, vodTitle04);
    }
    // Reached only through a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
