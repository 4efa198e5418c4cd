/*
 * An image view built on Fresco's SimpleDraweeView that turns URLs, local file paths, resource ids
 * and animated drawable resources into URIs and installs a matching controller. Several loaders
 * pass the current controller as the old one so Fresco can reuse it. setImageURL routes through
 * setImageURIWithListener, which falls back to an ImageControllerListener when none is given.
 * setGenericDraweeViewWithParas separately replaces the hierarchy to set the placeholder, pressed
 * overlay, failure image and corner rounding, taking scale types as strings decoded by fromString.
 */
package com.telnonia.yywlib.lib.widget.imageengine;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.telnonia.yywlib.lib.utils.ScreenUtils;

public class JingjueImageView extends SimpleDraweeView {
    public JingjueImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public JingjueImageView(Context context) {
        super(context);
    }

    public JingjueImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JingjueImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A resource id of 0 or less leaves that slot unset, and a null or empty scale-type string
     * keeps Fresco's default scale type. Other strings go through fromString, so an unknown name
     * throws before the hierarchy is applied. The built hierarchy replaces the current one, so
     * settings on the earlier hierarchy are dropped.
     */
    public void setGenericDraweeViewWithParas(int borderRaduis,
                                              int placeHolderImage, String placeHolderScaleType,
                                              int pressedStateOverlayImage, int failureImage, String failureScaleType) {
        ScalingUtils.ScaleType phScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        GenericDraweeHierarchyBuilder hbuilder = new GenericDraweeHierarchyBuilder(getResources());
        if (placeHolderScaleType != null && !placeHolderScaleType.isEmpty()) {
            phScaleType = fromString(placeHolderScaleType);
        }
        if (placeHolderImage > 0) {
            hbuilder.setPlaceholderImage(getResources().getDrawable(placeHolderImage),
                    phScaleType);
        }

        if (pressedStateOverlayImage > 0) {
            hbuilder.setPressedStateOverlay(getResources().getDrawable(pressedStateOverlayImage));
        }
        ScalingUtils.ScaleType faScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        if (failureScaleType != null && !failureScaleType.isEmpty()) {
            faScaleType = fromString(failureScaleType);
        }
        if (failureImage > 0) {
            hbuilder.setFailureImage(getResources().getDrawable(failureImage), faScaleType);
        }
        // A positive radius rounds all four corners by the same amount, e.g. 8 gives a radius of 8
        // on each corner; circular rounding stays off.
        if (borderRaduis > 0) {
            float rad = (float) borderRaduis;
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(false);
            if (borderRaduis > 0) {
                roundingParams.setCornersRadii(rad, rad, rad, rad);
            }
            hbuilder.setRoundingParams(roundingParams);
        }
        setHierarchy(hbuilder.build());
    }


    public void setImageURIWithListener(Uri uri, ControllerListener listener) {
        setImageURIWithListener(uri, listener, false);
    }

    /**
     * A null url yields a null Uri, and getEventInfo then returns null, so the default listener is
     * built with no info record.
     */
    public void setImageURL(String url) {
        Uri uri = null;
        if (url != null) {
            uri = Uri.parse(url);
        }
        setImageURIWithListener(uri, null);
    }

    public void setImageLocalPath(String localPath) {
        if (localPath == null) return;
        Uri uri = Uri.parse("file://" + localPath);
        this.setImageURI(uri);
    }

    public void setLocalImageURL(String localPath, int thumbWidth, int thumbHeight) {
        // An empty path or a non-positive size returns without touching the controller, so the
        // previous image stays shown.
        if (TextUtils.isEmpty(localPath) || thumbWidth <= 0 || thumbHeight <= 0) return;
        Uri uri = Uri.parse("file://" + localPath);
        // Decoding is downsampled toward the given size, for example 200 by 200 for a thumbnail,
        // and EXIF orientation is applied.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(thumbWidth, thumbHeight))
                .setAutoRotateEnabled(true)
                .build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        DraweeController controller = builder.setOldController(this.getController())
                .setImageRequest(request)
                .build();
        setController(controller);
    }

    public void setImageResId(int resId) {
        if (resId <= 0) return;
        Uri uri = Uri.parse("res:///" + resId);
        this.setImageURI(uri);
    }

    public void setImageURIWithListener(Uri uri, ControllerListener listener, boolean resize) {
        // Passing the current controller as the old one lets Fresco reuse it; the caller context
        // is explicitly null.
        PipelineDraweeControllerBuilder controllerBuilder =
                Fresco.getDraweeControllerBuilderSupplier().get()
                        .setCallerContext(null)
                        .setUri(uri)
                        .setOldController(this.getController());
        // Without a caller listener, a default ImageControllerListener is attached, so a listener
        // is always set on the builder.
        if (listener == null) {
            listener = new ImageControllerListener(getEventInfo(uri));
        }
        controllerBuilder.setControllerListener(listener);
        // With resize on, an explicit request asks for decoding near the screen size (e.g. 1080 by
        // 1920) instead of the full image size.
        if (resize) {
            ResizeOptions resizeOptions = new ResizeOptions(ScreenUtils.getScreenWidth(this.getContext()), ScreenUtils.getScreenHeight(this.getContext()));
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build();
            controllerBuilder.setImageRequest(imageRequest);
        }
        setController(controllerBuilder.build());
    }

    /**
     * Returns null when there is no URI or no context; otherwise it returns an empty record whose
     * fields stay unset.
     */
    private ImageControllerListener.ImageLoaderInfo getEventInfo(Uri uri) {
        if (uri == null || this.getContext() == null) {
            return null;
        }
        return new ImageControllerListener.ImageLoaderInfo();
    }

    /**
     * Maps the listed names to Fresco scale types. "none" maps to null rather than a type,
     * matching is case-sensitive, and any other string throws IllegalArgumentException.
     */
    public ScalingUtils.ScaleType fromString(String scaleType) {
        if (scaleType.equals("none")) {
            return null;
        } else if (scaleType.equals("fitXY")) {
            return ScalingUtils.ScaleType.FIT_XY;
        } else if (scaleType.equals("fitStart")) {
            return ScalingUtils.ScaleType.FIT_START;
        } else if (scaleType.equals("fitCenter")) {
            return ScalingUtils.ScaleType.FIT_CENTER;
        } else if (scaleType.equals("fitEnd")) {
            return ScalingUtils.ScaleType.FIT_END;
        } else if (scaleType.equals("center")) {
            return ScalingUtils.ScaleType.CENTER;
        } else if (scaleType.equals("centerInside")) {
            return ScalingUtils.ScaleType.CENTER_INSIDE;
        } else if (scaleType.equals("centerCrop")) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        } else if (scaleType.equals("focusCrop")) {
            return ScalingUtils.ScaleType.FOCUS_CROP;
        } else {
            throw new IllegalArgumentException("Unrecognized scale type: " + scaleType + "; use a value defined in the ScalingUtils.fromString method");
        }
    }

    /**
     * 展示gif图片
     */
    public void loadGifPicInApp(int drawableId) {
        // The drawable id becomes the path of a res-scheme URI, and autoplay starts the animation
        // as soon as it is loaded.
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                .path(String.valueOf(drawableId))
                .build();

        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        setController(mDraweeController);
    }

    public void loadGifPicInApp(int drawableId, int resId) {
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                .path(String.valueOf(drawableId))
                .build();
        // With autoplay off, this listener starts the animation itself once the final image is
        // set; anim is null for a non-animated image, so nothing runs then.
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id,
                                        @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable anim) {
                if (anim != null) {
                    anim.start();
                }
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(false)
                .setOldController(getController())
                .setControllerListener(controllerListener)
                .build();
        setController(controller);
    }

    public void loadStaticGifPicInApp(int drawableId) {
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME) // "res"
                .path(String.valueOf(drawableId))
                .build();
        // Autoplay is off and no listener starts it, so an animated resource is shown without
        // playing.
        DraweeController mDraweeController
                = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(false)
                .setOldController(getController())
                .build();
        setController(mDraweeController);
    }
}
