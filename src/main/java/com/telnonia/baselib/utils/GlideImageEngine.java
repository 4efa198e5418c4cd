/*
 * Glide-backed ImageEngine for the picture selector library, kept as one lazily created instance.
 * Each method builds a Glide request bound to the given Context and delivers the result to the
 * caller's view: album folder covers load as small rounded bitmaps, grid cells as cross-faded
 * square thumbnails, and the preview decodes a bitmap first so it can choose between the plain
 * ImageView and the SubsamplingScaleImageView by the picture's proportions. The four-argument
 * preview call is the five-argument one with no loading callback.
 */
package com.telnonia.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.telnonia.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide加载引擎
 */
public class GlideImageEngine implements ImageEngine {

    private static GlideImageEngine instance = null;

    private GlideImageEngine() {
    }

    /**
     * Double-checked creation: the lock is taken only while instance is still null, so later calls
     * return the existing object without synchronizing.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }


    /**
     * 加载动图
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override(180, 180) followed by sizeMultiplier(0.5f) makes Glide decode the cover at
        // about 90 by 90 pixels, center-cropped.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default bitmap display, so
                        // the rounded drawable is the only thing shown; the radius of 8 is in
                        // pixels, not dp.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // With cross-fade enabled the old drawable fades out while the new one fades in, so the
        // placeholder does not show through transparent images.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Thumbnails are fixed at 200 by 200 pixels, center-cropped, with the library placeholder
        // shown until the image arrives.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    /**
     * 加载长图
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载普通图片ImageView
     * @param longImageView 承载长图ImageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        loadImage(context, url, imageView, longImageView, null);
    }

    /**
     * The preview's loading indicator shows while the picture loads and hides when it is shown.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The indicator is shown before the request starts and is hidden either in setResource
        // after a non-null bitmap is displayed or in onLoadFailed.
        if (callback != null) callback.onShowLoading();
        // asBitmap is needed because the width and height of the decoded bitmap decide which of
        // the two views displays it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if(resource != null){
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Exactly one of the two views is left visible: the long-image view
                            // when MediaUtils.isLongImg accepts the dimensions, otherwise the
                            // ordinary ImageView.
                            boolean imageLong = MediaUtils.isLongImg(width, height);
                            longImageView.setVisibility(imageLong ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(imageLong ? View.GONE : View.VISIBLE);
                            if (imageLong) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The initial state passes scale 0, center point (0, 0) and no
                                // rotation.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            }else {
                                imageView.setImageBitmap(resource);
                            }
                            if (callback != null) callback.onHideLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // The super call keeps ImageViewTarget's own failure handling, which puts
                        // the error drawable on imageView, before the indicator is hidden.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) callback.onHideLoading();
                    }
                });
    }
}
