/*
 * Static helpers that start Glide image loads into an ImageView, with optional placeholder and
 * error drawables and a chosen shape: plain, center-cropped, circular, rounded on all or selected
 * corners, or with a stroke transform. Shorter overloads fill in defaults, either 0 or the error
 * id reused as the placeholder, and delegate to fuller overloads. The fuller overloads each build
 * one GlideApp request and finish with into(targetImage). Every public method first checks the
 * context and silently returns when it is not a live Activity, so a caller holding an Application
 * context or a destroyed Activity gets no load and no error.
 */
package com.telnonia.yywlib.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * The private constructor stops the class from being instantiated, since every member is
     * static.
     */
    private GlideUtils() {
    }

    /**
     * Returns true only for a non-null Activity that isDestroyed() reports as still alive. Any
     * other Context, such as an Application or Service context, makes the calling loader return
     * without starting a request.
     */
    private static boolean checkActivityContext(Context context) {
        return context != null && context instanceof Activity && !((Activity) context).isDestroyed();
    }

    public static void loadCircularPic(final Context context, String url, ImageView targetImage) {
        if (!checkActivityContext(context)) return;
        // Delegates with error id 0, which the four-argument overload then also passes on as the
        // placeholder id.
        loadCircularPic(context, url, targetImage, 0);
    }

    public static void loadCircularStrokePic(final Context context, String url, ImageView targetImage, int radius, int color, int strokeWidth) {
        if (!checkActivityContext(context)) return;
        // Delegates with the placeholder and error ids both 0, forwarding color and strokeWidth.
        loadCircularStrokePic(context, url, targetImage, 0, 0, color, strokeWidth);
    }

    public static void loadPic(final Context context, String url, ImageView targetImage) {
        if (!checkActivityContext(context)) return;
        // A bare request with no placeholder, error drawable or crop, where dontAnimate() turns
        // off Glide's default transition when the image is set.
        GlideApp.with(context)
                .load(url)
                .dontAnimate()
                .into(targetImage);
    }

    public static void loadRoundedLTAndRTPic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId, int LT, int RT) {
        if (!checkActivityContext(context)) return;
        // Rounds only the top-left and top-right corners, passing 0 as the bottom-left and
        // bottom-right radii to the nine-argument overload.
        loadRoundedPic(context, url, targetImage, placeholderResId, errorResId, LT, RT, 0, 0);
    }

    public static void loadRoundedPic(final Context context, String url, ImageView targetImage, int errorResId, int radius) {
        if (!checkActivityContext(context)) return;
        // The error id is passed for both slots, so the same drawable shows while loading and on
        // failure.
        loadRoundedPic(context, url, targetImage, errorResId, errorResId, radius);
    }

    public static void loadRoundedStrokePic(final Context context, String url, ImageView targetImage, int errorResId, int radius, int color, int strokeWidth) {
        if (!checkActivityContext(context)) return;
        // As above, errorResId doubles as the placeholder id.
        loadRoundedStrokePic(context, url, targetImage, errorResId, errorResId, radius, color, strokeWidth);
    }

    public static void loadCircularPic(final Context context, String url, ImageView targetImage, int errorResId) {
        if (!checkActivityContext(context)) return;
        // errorResId is reused as the placeholder, so one drawable covers both the loading and the
        // failed state.
        loadCircularPic(context, url, targetImage, errorResId, errorResId);
    }

    public static void loadCircularStrokePic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId, int color, int strokeWidth) {
        if (!checkActivityContext(context)) return;

        // The RequestOptions applied here list CenterCrop before GlideCircleWhiteStrokeTransform.
        // That order makes the bitmap get cropped to fill the view before the stroke transform,
        // built from strokeWidth and color, runs.
        GlideApp.with(context)
                .load(url)
                .error(errorResId) // 加载url失败时显示的图片
                .placeholder(placeholderResId) // 加载过程中显示的占位图
                .transforms(new GlideCircleWhiteStrokeTransform(strokeWidth, color))
                .apply(new RequestOptions().transforms(new CenterCrop(), new GlideCircleWhiteStrokeTransform(strokeWidth, color)))
                .into(targetImage);
    }

    public static void loadPic(final Context context, String url, ImageView targetImage, int errorResId) {
        if (!checkActivityContext(context)) return;
        loadPic(context, url, targetImage, errorResId, errorResId);
    }

    public static void loadRoundedPic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId, int radius) {
        if (!checkActivityContext(context)) return;
        // radius goes through ScreenUtils.dip2px before RoundedCorners receives it. CenterCrop
        // runs first, so the corners are cut on the bitmap that is already cropped to fill the
        // view.
        GlideApp.with(context)
                .load(url)
                .error(errorResId) // 加载url失败时显示的图片
                .placeholder(placeholderResId) // 加载过程中显示的占位图
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, radius))))
                .into(targetImage);
    }

    public static void loadRoundedStrokePic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId, int radius, int color, int strokeWidth) {
        if (!checkActivityContext(context)) return;
        // Three transforms run in order: crop to fill, round the corners by the converted radius,
        // then apply the stroke transform built from strokeWidth and color.
        GlideApp.with(context)
                .load(url)
                .error(errorResId) // 加载url失败时显示的图片
                .placeholder(placeholderResId) // 加载过程中显示的占位图
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, radius)), new GlideCircleWhiteStrokeTransform(strokeWidth, color)))
                .into(targetImage);
    }

    public static void loadCircularPic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId) {
        if (!checkActivityContext(context)) return;
        // circleCrop() scales and centers the image itself before cutting the circle, so no
        // separate centerCrop is needed.
        GlideApp.with(context)
             .load(url)
                .circleCrop() // 加载好后将其以圆形的形式展示
                .error(errorResId) // 加载url失败时显示的图片
                .placeholder(placeholderResId) // 加载过程中显示的占位图
                .into(targetImage);
    }

    public static void loadPic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId) {
        if (!checkActivityContext(context)) return;
        // Unlike the three-argument loadPic, this overload center-crops and keeps Glide's default
        // animation.
        GlideApp.with(context)
                .load(url)
                .error(errorResId) // 加载url失败时显示的图片
                .placeholder(placeholderResId) // 加载过程中显示的占位图
                .centerCrop()
                .into(targetImage);
    }

    public static void loadRoundedPic(final Context context, String url, ImageView targetImage, int placeholderResId, int errorResId, int LT, int RT, int LB, int RB) {
        if (!checkActivityContext(context)) return;
        // Each corner gets its own transformation, built from its dip2px-converted radius, a
        // second argument of 0 and one CornerType, so the four radii can differ. For example,
        // loadRoundedLTAndRTPic passes 0 for LB and RB.
        RoundedCornersTransformation LTRoundedCornersTransformation = new RoundedCornersTransformation(ScreenUtils.dip2px(context, LT), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation RTRoundedCornersTransformation = new RoundedCornersTransformation(ScreenUtils.dip2px(context, RT), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);

        RoundedCornersTransformation LBRoundedCornersTransformation = new RoundedCornersTransformation(ScreenUtils.dip2px(context, LB), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
        RoundedCornersTransformation RBRoundedCornersTransformation = new RoundedCornersTransformation(ScreenUtils.dip2px(context, RB), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);


        // MultiTransformation runs its members in order. CenterCrop therefore shapes the bitmap
        // before any corner is cut, and each corner transform works on the output of the one
        // before it.
        MultiTransformation multiTransformation =
                new MultiTransformation<>(new CenterCrop(),LTRoundedCornersTransformation,RTRoundedCornersTransformation,LBRoundedCornersTransformation,RBRoundedCornersTransformation);

        GlideRequest<Drawable> drawableGlideRequest = GlideApp
                .with(context)
                .load(url)
                .error(errorResId) // 加载url失败时显示的图片
                .placeholder(placeholderResId); // 加载过程中显示的占位图

        // bitmapTransform makes the multi-transformation the request's whole transformation,
        // replacing any transformation set earlier rather than adding to it.
        RequestOptions sRequestOptions = new RequestOptions();
        drawableGlideRequest
                .apply(sRequestOptions.bitmapTransform(multiTransformation))
                .into(targetImage);
    }
}
