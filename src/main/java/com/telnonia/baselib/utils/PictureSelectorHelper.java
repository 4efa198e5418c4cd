/*
 * Configures and launches a PictureSelector image picker in a dark WeChat-like style. The
 * constructor stores the activity, theme and selection limit, then builds the window animation
 * and, through initPictureStyle, the album and crop styles, which need the activity for color
 * lookups. openPictureSelector asks for camera permission and opens the gallery whatever the
 * answer, using the result only to show or hide the camera entry. The selection returns to the
 * activity's onActivityResult under request code 188.
 */
package com.telnonia.baselib.utils;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.telnonia.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PictureSelectorHelper {
    private Activity activity = null;
    /**
     * Default only; the single constructor always replaces this and maxSelectNum with its
     * arguments.
     */
    private int themeResId = R.style.picture_WeChat_style;
    private PictureParameterStyle pictureStyle = null;
    private PictureWindowAnimationStyle windowAnimationStyle = null;
    private PictureCropParameterStyle cropParameterStyle = null;
    private int maxSelectNum = 1;

    /**
     * maxSelectNum becomes the picker's upper selection bound, while the lower bound stays fixed
     * at 1.
     */
    public PictureSelectorHelper(Activity activity, int themeResId, int maxSelectNum) {
        this.activity = activity;
        this.themeResId = themeResId;
        this.maxSelectNum = maxSelectNum;

        // windowAnimationStyle
        windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        // Must come after the activity is assigned, since initPictureStyle resolves colors through
        // ContextCompat with it.
        initPictureStyle();
    }

    /**
     * Fills both style objects once, and openPictureSelector passes them to the builder on every
     * call.
     */
    private void initPictureStyle() {
        pictureStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        pictureStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        pictureStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        pictureStyle.isOpenCheckNumStyle = true;
        // 相册状态栏背景色
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        // 相册父容器背景色
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(activity, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        // 相册列表标题栏右侧下拉箭头
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        // 相册文件夹列表选中图标
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        // 标题栏字体颜色
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(activity, R.color.picture_color_53575e);
        // 相册右侧按钮未选择时字体颜色
        pictureStyle.pictureRightDefaultTextColor = ContextCompat.getColor(activity, R.color.picture_color_53575e);
        // 相册右侧按钮有选择时字体颜色
        pictureStyle.pictureRightSelectedTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 选择框勾选样式
        pictureStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        // 相册列表标题栏背景样式
        pictureStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        // 微信样式 选择框勾选背景样式
        pictureStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        // 相册返回箭头
        pictureStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        // 微信样式 相册底部背景色
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_grey);
        // 相册列表勾选图片样式
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 预览界面标题字体颜色
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        // 预览界面不可点击的字体颜色
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_9b);
        // 预览界面复选框勾选的字体颜色
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_fa632d);
        // 预览界面复选框未勾选的字体颜色
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_9b);
        // 预览界面底部背景色
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_half_grey);
        // 外部预览界面删除按钮样式
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(activity, R.color.base_white);
        // 外部预览界面删除按钮设置
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        // Uses the same color literal as the status and title bars, so the navigation bar matches
        // them.
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // The last argument reuses isChangeStatusBarFontColor from pictureStyle, so this call has
        // to come after pictureStyle is filled.
        cropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(activity, R.color.bs_color_393A3E),
                ContextCompat.getColor(activity, R.color.bs_color_393A3E),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(activity, R.color.base_white),
                pictureStyle.isChangeStatusBarFontColor);
    }

    // 打开图片选择器
    public void openPictureSelector() {
        // Bound to this activity, so the permission request and its result follow the activity's
        // lifecycle.
        RxPermissions rxPermission = new RxPermissions(activity);
        // The lambda gets the grant result; on denial the gallery still opens, only without the
        // camera entry.
        rxPermission.request("android.permission.CAMERA").subscribe(granted -> {
            // Shows images only, three per row, with preview off; images under 100 KB are not
            // compressed, and request code 188 must match the check in the activity's
            // onActivityResult.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())// 只选图片
                    .loadImageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎
                    .theme(themeResId)
                    .setPictureStyle(pictureStyle)
                    .setPictureCropStyle(cropParameterStyle)
                    .isWeChatStyle(true)// 是否开启微信相册风格
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .recordVideoSecond(30)// 录制视频秒数
                    .videoMaxSecond(300)// 显示多少秒以内的视频
                    .previewImage(false)// 是否可预览图片
                    .setPictureWindowAnimationStyle(windowAnimationStyle)// 自定义相册启动退出动画
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(2) // 多选
                    .isCamera(granted)// 是否可拍照 【true：开始启动，false：不启动】
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .sizeMultiplier(0.5f)// 加载图片大小
                    .setOutputCameraPath("/CustomPath")// 自定义相机输出目录
                    .compress(true)// 是否压缩
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);//结果回调onActivityResult code
        });
    }
}
