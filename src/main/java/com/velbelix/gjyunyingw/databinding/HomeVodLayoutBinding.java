/*
 * Binds the home_vod_layout resource. The layout has a header (a title image, title text and a
 * more icon) followed by three numbered slots. Each slot is made of a RoundAngleImageView, an
 * ImageView whose field ends in Bt, a text-background ImageView and a title TextView. The suffixes
 * 01 to 03 group a slot's views by name only; nothing in the binding links them. inflate ends in
 * bind, which resolves all fifteen children in a fixed order and builds the binding only when none
 * of them is missing.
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

public final class HomeVodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeTitleImage;

  @NonNull
  public final TextView homeTitleText;

  @NonNull
  public final ImageView homeVodMore;

  @NonNull
  public final RoundAngleImageView vodImage01;

  @NonNull
  public final RoundAngleImageView vodImage02;

  @NonNull
  public final RoundAngleImageView vodImage03;

  @NonNull
  public final ImageView vodImageBt01;

  @NonNull
  public final ImageView vodImageBt02;

  @NonNull
  public final ImageView vodImageBt03;

  @NonNull
  public final ImageView vodTextBg01;

  @NonNull
  public final ImageView vodTextBg02;

  @NonNull
  public final ImageView vodTextBg03;

  @NonNull
  public final TextView vodTitle01;

  @NonNull
  public final TextView vodTitle02;

  @NonNull
  public final TextView vodTitle03;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private HomeVodLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeTitleImage,
      @NonNull TextView homeTitleText, @NonNull ImageView homeVodMore,
      @NonNull RoundAngleImageView vodImage01, @NonNull RoundAngleImageView vodImage02,
      @NonNull RoundAngleImageView vodImage03, @NonNull ImageView vodImageBt01,
      @NonNull ImageView vodImageBt02, @NonNull ImageView vodImageBt03,
      @NonNull ImageView vodTextBg01, @NonNull ImageView vodTextBg02,
      @NonNull ImageView vodTextBg03, @NonNull TextView vodTitle01, @NonNull TextView vodTitle02,
      @NonNull TextView vodTitle03) {
    this.rootView = rootView;
    this.homeTitleImage = homeTitleImage;
    this.homeTitleText = homeTitleText;
    this.homeVodMore = homeVodMore;
    this.vodImage01 = vodImage01;
    this.vodImage02 = vodImage02;
    this.vodImage03 = vodImage03;
    this.vodImageBt01 = vodImageBt01;
    this.vodImageBt02 = vodImageBt02;
    this.vodImageBt03 = vodImageBt03;
    this.vodTextBg01 = vodTextBg01;
    this.vodTextBg02 = vodTextBg02;
    this.vodTextBg03 = vodTextBg03;
    this.vodTitle01 = vodTitle01;
    this.vodTitle02 = vodTitle02;
    this.vodTitle03 = vodTitle03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is what gets bound. Attaching
    // happens below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_vod_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVodLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The header views are checked first, then the slot views grouped by kind: all images, then
      // all Bt images, then all text backgrounds, then all titles. Example: with vod_image_02 and
      // vod_title_01 both missing, vod_image_02 is the one reported, because images are checked
      // before titles.
      id = R.id.home_title_image;
      ImageView homeTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleImage == null) {
        break missingId;
      }

      id = R.id.home_title_text;
      TextView homeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleText == null) {
        break missingId;
      }

      id = R.id.home_vod_more;
      ImageView homeVodMore = ViewBindings.findChildViewById(rootView, id);
      if (homeVodMore == null) {
        break missingId;
      }

      id = R.id.vod_image_01;
      // The generic lookup result is cast to RoundAngleImageView at this assignment. A view with
      // this id but of another class therefore makes bind throw ClassCastException instead of
      // being reported missing.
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

      // The Bt views are plain ImageViews, so any ImageView subclass with these ids passes.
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

      id = R.id.vod_text_bg_01;
      ImageView vodTextBg01 = ViewBindings.findChildViewById(rootView, id);
      if (vodTextBg01 == null) {
        break missingId;
      }

      id = R.id.vod_text_bg_02;
      ImageView vodTextBg02 = ViewBindings.findChildViewById(rootView, id);
      if (vodTextBg02 == null) {
        break missingId;
      }

      id = R.id.vod_text_bg_03;
      ImageView vodTextBg03 = ViewBindings.findChildViewById(rootView, id);
      if (vodTextBg03 == null) {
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

      // Arguments follow the constructor order: header first, then each kind of slot view from 01
      // to 03. Many arguments share a type, so two of the same type can be swapped and the code
      // still compiles. The cast to LinearLayout runs only after all fifteen lookups have
      // succeeded.
      return new HomeVodLayoutBinding((LinearLayout) rootView, homeTitleImage, homeTitleText,
          homeVodMore, vodImage01, vodImage02, vodImage03, vodImageBt01, vodImageBt02, vodImageBt03,
          vodTextBg01, vodTextBg02, vodTextBg03, vodTitle01, vodTitle02, vodTitle03);
    }
    // Reached only through a break, so id names the lookup that returned null. The resources come
    // from the root view itself, so bind needs no separate Context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
