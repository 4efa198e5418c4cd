/*
 * Builds a full-screen black dialog holding one ImageView, has Glide load the address into it, and
 * shows it. Each call makes a new dialog that lives until it is tapped or dismissed.
 */
package com.velbelix.gjyunyingw.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image helpers.
 */
public class RxImageUtils {
    /**
     * Shows the image at the address full screen; a tap closes it.
     */
    public static void showBigImageView(Context context, String url) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.BLACK);
        // The listener captures the dialog, so a tap anywhere on the image closes it.
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (dialog.getWindow() != null) {
            // The window background is made black too, so no dialog background shows around the
            // image while it loads.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Glide.with(context).load(url).into(image);
        dialog.show();
    }
}
