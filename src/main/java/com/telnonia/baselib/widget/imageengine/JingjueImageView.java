/*
 * A Fresco SimpleDraweeView subclass that sets up its drawee hierarchy from resource ids and
 * scale-type names, and loads images from URL strings, local file paths, resource ids or Uris.
 * applyHierarchy builds a fresh hierarchy with a placeholder, pressed overlay, failure image and
 * corner rounding, using parseScaleType to turn names into Fresco scale types. The URL loaders all
 * end in the three-argument loadImage, which builds a pipeline controller that reuses the current
 * one. The path and resource setters go straight through setImageURI instead.
 */
package com.telnonia.baselib.widget.imageengine;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.telnonia.baselib.utils.AppUtils;

public class JingjueImageView extends SimpleDraweeView{

    public JingjueImageView(Context context) {
        super(context);
    }

    public JingjueImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JingjueImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public JingjueImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    /**
     * A resource id of zero or less skips that drawable, a radius of zero or less leaves rounding
     * unset, and a null or empty scale-type name falls back to the builder's default scale type.
     */
    public void applyHierarchy(int radius,int placeholderId, String placeholderScaleType,
                               int pressId, int failureId, String failureScaleType) {
        ScalingUtils.ScaleType defaultScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(this.getResources());
        ScalingUtils.ScaleType placeholderType = placeholderScaleType != null && !placeholderScaleType.isEmpty()
                ? this.parseScaleType(placeholderScaleType): defaultScaleType;

        if(placeholderId>0)
            builder.setPlaceholderImage(getResources().getDrawable(placeholderId), placeholderType);

        if(pressId>0)
            builder.setPressedStateOverlay(getResources().getDrawable(pressId));

        // defaultScaleType is reused for the failure image only after placeholderType was
        // computed, so a placeholder of "centerCrop" with a null failure name gives CENTER_CROP
        // and the default respectively.
        defaultScaleType = failureScaleType != null && !failureScaleType.isEmpty()
                ? this.parseScaleType(failureScaleType):defaultScaleType;

        if(failureId>0)
            builder.setFailureImage(getResources().getDrawable(failureId),defaultScaleType);

        if(radius>0)
        {
            // The same radius goes on all four corners without circling, so a radius of 8 rounds
            // each corner by 8.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(false);
            if(radius>0) {
                roundingParams.setCornersRadii(radius, radius, radius, radius);
            }
            builder.setRoundingParams(roundingParams);
        }

        // Replaces whatever hierarchy the constructor or XML attributes set up.
        this.setHierarchy(builder.build());
    }

    /**
     * Names must match exactly, case included; "none" yields a null scale type, any other unknown
     * name throws IllegalArgumentException, and a null argument throws NullPointerException, which
     * applyHierarchy avoids by checking for null first.
     */
    public ScalingUtils.ScaleType parseScaleType(String scaleType) {
        if(scaleType.equals("none")) {
            return null;
        } else if(scaleType.equals("fitXY")) {
            return ScalingUtils.ScaleType.FIT_XY;
        } else if(scaleType.equals("fitStart")) {
            return ScalingUtils.ScaleType.FIT_START;
        } else if(scaleType.equals("fitCenter")) {
            return ScalingUtils.ScaleType.FIT_CENTER;
        } else if(scaleType.equals("fitEnd")) {
            return ScalingUtils.ScaleType.FIT_END;
        } else if(scaleType.equals("center")) {
            return ScalingUtils.ScaleType.CENTER;
        } else if(scaleType.equals("centerInside")) {
            return ScalingUtils.ScaleType.CENTER_INSIDE;
        } else if(scaleType.equals("centerCrop")) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        } else if(scaleType.equals("focusCrop")) {
            return ScalingUtils.ScaleType.FOCUS_CROP;
        } else {
            throw new IllegalArgumentException("Unrecognized scale type: " + scaleType + "; use a value defined in the ScalingUtils.fromString method");
        }
    }

    public void setImageURL(String uri) {
        // A null string is passed on as a null Uri rather than ignored.
        loadImage(uri == null ? null : Uri.parse(uri), null);
    }

    public void setImageLocalPath(String uri) {
        if (uri == null) {
            return;
        }
        setImageURI(Uri.parse("file://" + uri));
    }

    public void setImageResId(int resId) {
        if (resId <= 0) {
            return;
        }
        setImageURI(Uri.parse("res:///" + resId));
    }

    public void loadImageUrl(String uri, ControllerListener listener) {
        loadImage(uri == null ? null : Uri.parse(uri), listener);
    }

    public void loadImage(Uri uri, ControllerListener listener) {
        loadImage(uri, listener, false);
    }

    public void loadImage(Uri uri, ControllerListener listener,boolean reSizeScreen) {
        // Passing the current controller lets the builder reuse it instead of creating an
        // unrelated one.
        PipelineDraweeControllerBuilder builder = Fresco.getDraweeControllerBuilderSupplier().get()
                .setCallerContext(null)
                .setUri(uri)
                .setOldController(getController());
        // Without a caller listener, a FailureListener is attached whose request info is null when
        // the Uri is null.
        builder.setControllerListener(listener != null ? listener : new FailureListener(createRequestInfo(uri)));
        if(reSizeScreen)
        {
            ResizeOptions resizeOptions  = new ResizeOptions(AppUtils.screenWidth, AppUtils.screenHeight);
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(resizeOptions)
                    .build();
            // This request replaces the one setUri made, keeping the same source but decoding at
            // the screen size held in AppUtils.
            builder.setImageRequest(imageRequest);
        }
        setController(builder.build());
    }

    private FailureListener.RequestInfo createRequestInfo(Uri uri) {
        // Null when there is no Uri or no context; otherwise an empty RequestInfo.
        if (uri == null || getContext() == null) {
            return null;
        }
        return new FailureListener.RequestInfo();
    }

}
