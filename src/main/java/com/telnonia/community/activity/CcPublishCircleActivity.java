/*
 * Lets the user write a post for one or more groups, attach up to nine pictures or one video, and
 * publish it. selectedMedia holds the current choice. reloadMedia turns it into either a
 * compressed video path or a list of image paths and sets publishEntity's resource type, which
 * updatePublishButton and dispatchPublish then read. Publishing runs dispatchPublish from an
 * AsyncTask. With no media it posts at once; otherwise it uploads each file to OSS and posts from
 * the upload callbacks once all objects are stored. initData uses the adapter that initViews
 * creates, so initViews must run first.
 */
package com.telnonia.community.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.api.BaseSubscriber;
import com.telnonia.baselib.activity.BaseActivity;
import com.telnonia.baselib.activity.BasePresenter;
import com.telnonia.baselib.compress.Compressor;
import com.telnonia.baselib.entity.LibBaseEntity;
import com.telnonia.baselib.entity.event.BsFriendCirclePublishSuccessEvent;
import com.telnonia.baselib.http.converter.HttpStatus;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.GlideImageEngine;
import com.telnonia.baselib.utils.JsonUtils2;
import com.telnonia.baselib.utils.OssFileHelper;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.StringUtils2;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.VideoCacheUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.view.TitleBar;
import com.telnonia.baselib.view.impl.LeftTitleBar;
import com.telnonia.baselib.widget.FullyGridLayoutManager;
import com.telnonia.baselib.widget.roundview.RoundTextView;
import com.telnonia.community.activity.adapter.PhotoGridAdapter;
import com.telnonia.community.entity.CcPublishEntity;
import com.telnonia.community.entity.SharePublishEntity;
import com.telnonia.group.net.GroupRepository;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CcPublishCircleActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.rcv_imgs)
    RecyclerView rcv_imgs;

    private PhotoGridAdapter mediaAdapter;
    /**
     * The current selection. Picker results and deletions replace it wholesale, and it is passed
     * back to the picker so earlier choices stay checked.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private int maxSelectNum = 9;
    /**
     * Target group ids, filled in initViews and handed to publishEntity by reference. Only the
     * first id is used in OSS object names.
     */
    private List<String> groupIds = new ArrayList<>();
    private PictureParameterStyle pictureStyle;
    private PictureWindowAnimationStyle animationStyle;
    private PictureCropParameterStyle cropParameterStyle;
    private int themeRes;
    private RoundTextView rightButton;
    private CcPublishEntity publishEntity;
    /**
     * Local file paths of the pictures to upload, one per selected item, with the compressed copy
     * preferred.
     */
    private ArrayList<String> imagePaths;
    /**
     * OSS object names of the pictures uploaded so far. The post is sent when this list's size
     * reaches that of imagePaths.
     */
    private ArrayList<String> uploadedPictures;
    private OssFileHelper ossUploader;
    /**
     * Path of the compressed video file, blank when no compressed video is ready.
     */
    private String videoPath;


    private PhotoGridAdapter.PhotoGridCallback mediaListener = new PhotoGridAdapter.PhotoGridCallback() {
        @Override
        public void onAddPicClick() {
            openPictureSelector();
        }

        @Override
        public void onDelectListener() {
            // After a delete, the adapter's list becomes the selection, and the derived state is
            // rebuilt from it.
            selectedMedia = mediaAdapter.getMedias();
            reloadMedia();
        }
    };

    private void reloadMedia() {
        // Clears every derived media value first, so switching between pictures and a video keeps
        // nothing from the previous choice.
        imagePaths.clear();
        uploadedPictures.clear();
        videoPath = "";
        publishEntity.setResourceType("");
        selectedMedia.size();
        if (selectedMedia.size() > 0){
            LocalMedia media = selectedMedia.get(0);
            // Only the first item's mime type is checked, so the whole selection is treated as one
            // video or as pictures.
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                //视频处理
                VideoCacheUtils.compressVideo(mActivity, media.getPath(), new Compressor.CompressListener() {
                    @Override
                    public void onStart() { }

                    @Override
                    public void onProgress(float percent) { }

                    @Override
                    public void onFail() {
                        // A failed compression only shows a toast. The resource type stays empty
                        // and videoPath stays blank, so the video is ignored when publishing.
                        runOnUiThread(() -> ToastUtils.showCustomToast("视频压缩失败"));
                    }

                    @Override
                    public void onSuccess(String path) {
                        // The resource type and videoPath are set only here, after compression.
                        // The item's path is swapped to the compressed file and the grid is capped
                        // at one slot.
                        publishEntity.setResourceType("vedio");
                        videoPath = path;
                        media.setPath(videoPath);
                        mediaAdapter.setMaxCount(1);
                        mediaAdapter.setMedias(selectedMedia);
                        mediaAdapter.notifyDataSetChanged();
                        updatePublishButton();
                    }

                });

            }else {
                // The compressed path is used when the picker marked the item as compressed
                // (compress(true) is set in openPictureSelector); otherwise the original path is
                // used.
                publishEntity.setResourceType("picture");
                for (LocalMedia localMedia : selectedMedia) {
                    imagePaths.add(localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath()) ;
                }

                // Restores the nine-item limit that a previous video choice may have lowered to
                // one.
                mediaAdapter.setMaxCount(maxSelectNum);
                mediaAdapter.setMedias(selectedMedia);
                mediaAdapter.notifyDataSetChanged();
            }
        }

        // Runs for every selection, including an empty one, so the button reflects the cleared
        // state. A video updates the button again when compression finishes.
        updatePublishButton();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.cc_activity_publish;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void attachView() {

    }

    @Override
    protected TitleBar getTitleView() {
        return new LeftTitleBar(mActivity);
    }

    @Override
    protected void initData() {
        publishEntity = new CcPublishEntity();
        publishEntity.setGroupId(groupIds);

        imagePaths = new ArrayList<>();
        uploadedPictures = new ArrayList<>();
        ossUploader = new OssFileHelper(mActivity);

        // Media passed in through the share payload were added to selectedMedia in initViews. They
        // are converted here, once the path lists and publishEntity exist.
        if (mediaAdapter.getMedias().size() > 0){
            reloadMedia();
        }
    }

    @Override
    protected void initViews() {
        mTitleView.getTextView().setText("发布动态");

        initPublishButton();

        // An optional data extra carries a JSON share payload with a file path and group ids.
        // Without it, the single param_groupId extra gives the target group.
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)){
            groupIds.add(getIntent().getStringExtra("param_groupId"));
        }else {
            SharePublishEntity sharePublishEntity = JsonUtils2.fromJson(data, SharePublishEntity.class);
            if (!TextUtils.isEmpty(sharePublishEntity.getFilePath())){
                LocalMedia media = new LocalMedia();
                media.setMimeType("1");
                media.setPath(sharePublishEntity.getFilePath());
                selectedMedia.add(media);
            }
            groupIds.addAll(sharePublishEntity.getGroupId());
        }

        themeRes = R.style.picture_WeChat_style;
        animationStyle = new PictureWindowAnimationStyle();
        animationStyle.ofAllAnimation(R.anim.picture_anim_up_in,
                R.anim.picture_anim_down_out);

        initPictureStyle();

        // Three-column grid with 8dp spacing between cells.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rcv_imgs.setLayoutManager(gridLayoutManager);
        rcv_imgs.addItemDecoration(new GridSpacingItemDecoration(3, com.luck.picture.lib.tools.ScreenUtils.dip2px(this, 8), false));
        mediaAdapter = new PhotoGridAdapter(this, mediaListener);
        mediaAdapter.setMedias(selectedMedia);
        mediaAdapter.setMaxCount(maxSelectNum);
        rcv_imgs.setAdapter(mediaAdapter);
        // position indexes selectedMedia directly, and the item's mime type picks a video, audio
        // or image preview.
        mediaAdapter.setOnItemClickListener((position, v) -> {
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(mActivity)
                                .externalPictureVideo(media.getPath());

                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        String audioPath;
                        if (media.getPath().startsWith("content://"))
                            audioPath = media.getAndroidQToPath();
                        else
                            audioPath = media.getPath();
                        PictureSelector.create(mActivity)
                                .externalPictureAudio(audioPath);
                        break;
                    default:
                        PictureSelector.create(mActivity)
                                .themeStyle(R.style.picture_default_style)
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideImageEngine.getInstance())
                                .openExternalPreview(position, selectedMedia);

                        break;
                }
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePublishButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result replaces the whole selection with the picker's output. A cancel leaves the
        // current selection unchanged.
        if (resultCode == RESULT_OK) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            reloadMedia();
        }
    }

    /**
     * Starts one upload per picture without waiting for the others. Each success reports through
     * onPictureUploaded, so entries can land in completion order rather than selection order.
     */
    private void uploadPictures() {
        uploadedPictures.clear();
        for (String picturePath : imagePaths) {
            uploadFile(picturePath);
        }
    }
    private void uploadVideo() {
        // A single upload. Its success callback sets the video address and posts.
        uploadFile(videoPath);
    }

    private void initPictureStyle() {
        pictureStyle = new PictureParameterStyle();
        pictureStyle.isChangeStatusBarFontColor = false;
        pictureStyle.isOpenCompletedNumStyle = false;
        pictureStyle.isOpenCheckNumStyle = true;
        pictureStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        pictureStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        pictureStyle.pictureContainerBackgroundColor = ContextCompat.getColor(mActivity, R.color.bs_black);
        pictureStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        pictureStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        pictureStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        pictureStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        pictureStyle.pictureTitleTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_white);
        pictureStyle.pictureCancelTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_53575e);
        pictureStyle.pictureRightDefaultTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_53575e);
        pictureStyle.pictureRightSelectedTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_white);
        pictureStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        pictureStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        pictureStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        pictureStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        pictureStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        pictureStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        pictureStyle.pictureBottomBgColor = ContextCompat.getColor(mActivity, R.color.picture_color_grey);
        pictureStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        pictureStyle.picturePreviewTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_white);
        pictureStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_9b);
        pictureStyle.pictureCompleteTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_fa632d);
        pictureStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mActivity, R.color.picture_color_9b);
        pictureStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mActivity, R.color.picture_color_half_grey);
        pictureStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        pictureStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        pictureStyle.pictureOriginalFontColor = ContextCompat.getColor(mActivity, R.color.base_white);
        pictureStyle.pictureExternalPreviewGonePreviewDelete = true;
        pictureStyle.pictureNavBarColor = Color.parseColor("#393a3e");

        // Built from pictureStyle's status-bar flag, so it must come after pictureStyle is filled
        // in.
        cropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(mActivity, R.color.bs_color_393A3E),
                ContextCompat.getColor(mActivity, R.color.bs_color_393A3E),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(mActivity, R.color.base_white),
                pictureStyle.isChangeStatusBarFontColor);
    }

    private void initPublishButton() {
        rightButton = mTitleView.getRightView();
        rightButton.setTextColor(ContextCompat.getColor(mActivity, R.color.base_white));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setPadding(ScreenUtils.dip2px(mActivity, 8), ScreenUtils.dip2px(mActivity, 2), ScreenUtils.dip2px(mActivity, 8), ScreenUtils.dip2px(mActivity, 2));
        rightButton.setText("发布");
        rightButton.getDelegate().setIsRadiusHalfHeight(true);
        rightButton.getDelegate().setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_EC699C));
        rightButton.getDelegate().setBackgroundPressColor(ContextCompat.getColor(mActivity, R.color.base_color_EE858B));
        // Starts dimmed and disabled until updatePublishButton finds text or media.
        rightButton.setAlpha(0.3f);
        rightButton.setEnabled(false);

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is copied at the moment of publishing. Media addresses are filled in
                // later by the upload callbacks.
                publishEntity.setContent(et_content.getText().toString());
                showLoadingDialog("正在发布,请稍候...");
                // dispatchPublish runs on the task's background thread. submitPublish and the
                // upload callbacks switch to the UI thread where they touch views.
                new PublishTask(mActivity).execute();
            }
        });
    }

    private void updatePublishButton() {
        // Enabled when any of the text, the compressed video path or the picture paths is present.
        // For example, an empty text box with two pictures still enables it.
        if (StringUtils2.isEmpty(et_content.getText().toString()) && StringUtils2.isEmpty(videoPath) && imagePaths.size() == 0){
            rightButton.setEnabled(false);
            rightButton.setAlpha(0.3f);
        }else{
            rightButton.setEnabled(true);
            rightButton.setAlpha(1.0f);
        }
    }

    private void submitPublish() {
        // Posted to the UI thread because this is reached from the AsyncTask thread when there is
        // no media.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success it shows a toast, posts a publish event on RxBus for listening
                // screens, and finishes the activity. onCompleted hides the loading dialog, and
                // onStatusError adds nothing.
                GroupRepository.getInstance().publishTrends(publishEntity, CcPublishCircleActivity.this, new BaseSubscriber<LibBaseEntity>(mActivity,false) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(LibBaseEntity libBaseEntity) {
                        ToastUtils.showCustomToast("发布成功");
                        RxBus.getInstance().post(new BsFriendCirclePublishSuccessEvent());
                        finish();
                    }

                    @Override
                    protected void onStatusError(HttpStatus httpStatus) {

                    }
                });
            }
        });
    }

    private void openPictureSelector() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The gallery opens whether or not camera permission is granted. The grant result only
        // decides whether the picker offers its camera entry.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> PictureSelector.create(CcPublishCircleActivity.this)
                        .openGallery(PictureMimeType.ofAll()) //图片.ofImage() 视频.ofVideo() 音频.ofAudio()
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .theme(themeRes)//主题样式设置
                        .isWeChatStyle(true)//微信模式
                        .setPictureStyle(pictureStyle)
                        .setPictureCropStyle(cropParameterStyle)
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1)//视频最大选择数量 1
                        .recordVideoSecond(30)//录制视频最大时常 秒
                        .videoMaxSecond(300)// 显示多少秒以内的视频
                        .previewImage(false)// 是否可预览图片
                        .setPictureWindowAnimationStyle(animationStyle)// 自定义相册启动退出动画
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isCamera(aBoolean)// 是否开启拍照
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .compress(true)// 是否压缩 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .selectionMedia(selectedMedia)// 是否传入已选图片
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST));//结果回调onActivityResult code
    }

    public void dispatchPublish() {
        // An empty resource type means a text-only post, sent directly. Otherwise the type set in
        // reloadMedia chooses the upload; any other value starts nothing.
        if (StringUtils2.isEmpty(publishEntity.getResourceType())) {
            submitPublish();
        } else {
            switch (publishEntity.getResourceType()) {
                case "picture":
                    uploadPictures();
                    break;
                case "vedio":
                    uploadVideo();
                    break;
            }
        }
    }

    /**
     * Runs dispatchPublish off the UI thread. The activity is taken from the weak reference once,
     * in the constructor, and then held in a strong field.
     */
    private class PublishTask extends AsyncTask {
        private WeakReference<Context> contextRef;
        private CcPublishCircleActivity activity;

        public PublishTask(Context context) {
            contextRef = new WeakReference<>(context);
            this.activity = (CcPublishCircleActivity) contextRef.get();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            activity.dispatchPublish();
            return null;
        }
    }


    /**
     * The object name is circle/ plus the first group id plus the text after the path's last
     * slash. For example, /sdcard/a/b.png with group 42 gives circle/42/b.png.
     */
    private void uploadFile(String imagePath) {
        // OSS对象名：circle/群组ID/文件名
        String objectName = "circle/" + groupIds.get(0) + "/" + imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length());
        ossUploader.uploadFile(objectName, imagePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.warn(objectName);
                        // Branches on the resource type again. Pictures wait until every upload
                        // has finished; a video posts as soon as its one upload succeeds.
                        switch (publishEntity.getResourceType()) {
                            case "picture":
                                onPictureUploaded(objectName);
                                break;
                            case "vedio":
                                publishEntity.setAddressVedio(objectName);
                                submitPublish();
                                break;
                        }
                    }
                });
                AppLogger.warn(new Gson().toJson(request) + "--onSuccess--" + new Gson().toJson(result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the flow: no post is sent and the loading dialog is hidden.
                // Pictures already uploaded stay in uploadedPictures until uploadPictures clears
                // the list on the next attempt.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCustomToast("上传失败");
                        hideLoadingDialog();
                    }
                });

                AppLogger.warn(new Gson().toJson(request) + "--onFailure--" + new Gson().toJson(clientException) + "----" + String.valueOf(serviceException));
            }
        });
    }

    /**
     * Counts finished uploads against imagePaths. With 3 pictures, only the third success sends
     * the post. If any upload fails, the counts never match and nothing is posted.
     */
    private void onPictureUploaded(String objectName) {
        uploadedPictures.add(objectName);
        if (imagePaths.size() == uploadedPictures.size()) {
            publishEntity.setAddressPicture(uploadedPictures);
            submitPublish();
        }
    }
}
