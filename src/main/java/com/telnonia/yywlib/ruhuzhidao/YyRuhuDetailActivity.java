/*
 * Shows the home-visit guidance record for one member on one date and lets the user attach a
 * single credential photo and submit it. initView reads the intent extras, builds the task list
 * and photo grid, then getDesc fetches the record, and setData fills the views from it. If the
 * record has no credential image, the user picks one photo, uploadFile puts it on OSS under
 * ruhuCheck/<memberId>/, and addPicUrl then publish send the task ids and image path through
 * saveDirect before the screen closes. Tasks can also be multi-selected and deleted, and a
 * YyAddMatterSuccessEvent on RxBus triggers a fresh getDesc.
 */
package com.telnonia.yywlib.ruhuzhidao;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.api.ApiClient;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.GlideImageEngine;
import com.telnonia.baselib.utils.OssFileHelper;
import com.telnonia.baselib.utils.ScreenUtils;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.FullyGridLayoutManager;
import com.telnonia.baselib.widget.JJBaseAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.dialog.AlertDialog;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.community.activity.adapter.PhotoGridAdapter;
import com.telnonia.router.RouteNavigator;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.AddRuhuGuideMatterRequest;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.RuhuDescEntity;
import com.telnonia.yywlib.lib.data.RuhuTaskEntity;
import com.telnonia.yywlib.lib.data.UploadRuhuEntity;
import com.telnonia.yywlib.lib.data.YyAddMatterSuccessEvent;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.utils.GlideUtils;
import com.telnonia.yywlib.lib.widget.DefaultTitleView;
import com.telnonia.yywlib.lib.widget.ITitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Each bound view is injected by ButterKnife through the R2 ids. The fields below hold state that
 * the network callbacks, click handlers and picker result share.
 */
public class YyRuhuDetailActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.iv_head)
    JingjueImageView iv_head;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_phone)
    TextView tv_phone;
    @BindView(R2.id.tv_address)
    TextView tv_address;
    @BindView(R2.id.list_image)
    RecyclerView list_image;
    @BindView(R2.id.list_mustDo)
    RecyclerView list_mustDo;
    @BindView(R2.id.list_ChooseDo)
    RecyclerView list_ChooseDo;
    @BindView(R2.id.tv_upload)
    TextView tv_upload;
    @BindView(R2.id.iv_ruhu)
    ImageView iv_ruhu;
    @BindView(R2.id.tv_manage)
    TextView tvManage;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Last record loaded by getDesc. It stays null until the first response arrives, which is why
     * Onclick ignores taps before then.
     */
    private RuhuDescEntity ruhuDescEntity;

    private String date;
    private String memberId;
    private JJBaseAdapter mMustAdapter;
    /**
     * Taken from the intent, default false. checkMustDo requires it, so on any other date the
     * upload button stays grey and a tap on it does nothing.
     */
    private boolean isCurrentDate;

    private OssFileHelper mOssFileHelper;

    /**
     * Created only in setData's branch where the record has no credential image. addPicUrl and
     * publish write into it, and that branch is also the only one where tv_upload is visible.
     */
    private UploadRuhuEntity uploadRuhuEntity;

    /**
     * May be null. It is passed as is to householdDetails, to the delete request and to the extra
     * for YyGuidanceHomeActivity.
     */
    private String visitId;
    private boolean isShowRight;

    private PhotoGridAdapter mAdapter;
    /**
     * Shared between the picker, which receives it as the pre-selected media, and the photo grid
     * adapter. onActivityResult and onDelectListener replace it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Local path of the picked image, either the compressed or the original path. An empty value
     * means there is nothing to upload, and both checkUpload and the upload click test it.
     */
    private String imgLocalUri;

    /**
     * Caps both the picker and the grid at one photo, so only selectList.get(0) is ever used.
     */
    private int maxSelectNum = 1;

    private int themeId;
    private PictureWindowAnimationStyle windowAnimationStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private View mEmptyView;
    private View mFooterView;
    private TextView mTvFooter;
    private boolean isMulChoice;
    /**
     * Kept so onDestroy can unsubscribe from RxBus.
     */
    private Subscription addMatterSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ruhu_detail;
    }

    @Override
    protected ITitleView getTitleView() {
        return new DefaultTitleView(activity);
    }

    /**
     * Creates the OSS helper that uploadFile later uses.
     */
    @Override
    protected void initData() {
        super.initData();
        mOssFileHelper = new OssFileHelper(activity);
    }

    /**
     * Registers the RxBus listener before checking the extras. The activity can finish right away,
     * but onDestroy still unsubscribes in that case.
     */
    @Override
    public void initView() {
        registerAddMatterSuccessEvent();
        isCurrentDate = getIntent().getBooleanExtra("isCurrentDate", false);
        date = getIntent().getStringExtra("date");
        memberId = getIntent().getStringExtra("memberId");
        isShowRight = getIntent().getBooleanExtra("isShowRight", true);
        visitId = getIntent().getStringExtra("visitId");
        // date and memberId are both required by householdDetails and saveDirect, so without them
        // the screen closes at once.
        if(TextUtils.isEmpty(date)||TextUtils.isEmpty(memberId)){
            finish();
            return;
        }
        mTitleView.getTextView().setText("入户指导详情");
        // isShowRight defaults to true. The title's share icon is reused as a menu button that
        // opens YyRuhuRecordActivity for this member.
        if(isShowRight){
            mTitleView.getShareView().setVisibility(View.VISIBLE);
            mTitleView.getShareView().setPadding(0, 0, 0, 0);
            mTitleView.getShareView().setImageResource(R.drawable.icon_menu_list);
            mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId", memberId);

                    openActivity(YyRuhuRecordActivity.class, bundle);

                }
            });
        }

        // Row binding for tasks. The check icon's visibility follows isMulChoice, and its image
        // follows item.isSelect(). Type "1" appends the required label, type "2" appends nothing,
        // and any other type appends the optional label. For example, title "Wash" with type "3"
        // shows as "Wash(选做)". The right arrow depends on whether the task has a detail URL.
        mMustAdapter = new JJBaseAdapter<RuhuTaskEntity>(R.layout.item_ruhutask) {
            @Override
            protected void convert(BaseViewHolder helper, RuhuTaskEntity item) {
                super.convert(helper, item);
                helper.setGone(R.id.iv_check, isMulChoice)
                .setImageResource(R.id.iv_check, item.isSelect() ? R.drawable.bs_ic_checked_red : R.drawable.bs_ic_unchecked)
                        .setText(R.id.tv_taskName, item.getTitle()+(TextUtils.equals("1", item.getType())?"(必做)":TextUtils.equals("2", item.getType())?"":"(选做)"));
                helper.addOnClickListener(R.id.iv_check);
                helper.setGone(R.id.iv_arrow_right,!TextUtils.isEmpty(item.getDetailUrl()));
            }
        };
        // Tapping a row opens its detail URL in the web view, but only when one exists. This
        // matches the rows that show the arrow.
        mMustAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RuhuTaskEntity item = (RuhuTaskEntity) adapter.getData().get(position);
                if(!TextUtils.isEmpty(item.getDetailUrl())){
                    RouteNavigator.openWebUrl(YyRuhuDetailActivity.this.activity,item.getDetailUrl());
                }
            }
        });

        // Taps on iv_check flip the task's select flag and rebind just that row. The footer's
        // delete action reads these flags later.
        mMustAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RuhuTaskEntity item = (RuhuTaskEntity) adapter.getData().get(position);
                item.setSelect(!item.isSelect());
                mMustAdapter.notifyItemChanged(position);
            }
        });
        list_mustDo.setLayoutManager(new LinearLayoutManager(activity));
        list_mustDo.setAdapter(mMustAdapter);

        // Picker theme and animations used by selectPhoto.
        themeId = R.style.picture_WeChat_style;
        windowAnimationStyle = new PictureWindowAnimationStyle();
        windowAnimationStyle.ofAllAnimation(R.anim.picture_anim_up_in,
                R.anim.picture_anim_down_out);

        getWeChatStyle();
        // Photo grid with three columns and 8dp spacing. The adapter shares selectList and calls
        // onAddPicClickListener for its add and delete actions.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, FullyGridLayoutManager.VERTICAL, false);
        list_image.setLayoutManager(manager);

        list_image.addItemDecoration(new GridSpacingItemDecoration(3,
                com.luck.picture.lib.tools.ScreenUtils.dip2px(this, 8), false));
        mAdapter = new PhotoGridAdapter(this, onAddPicClickListener);
        mAdapter.setMedias(selectList);
        mAdapter.setMaxCount(maxSelectNum);
        list_image.setAdapter(mAdapter);
        getDesc();
    }

    /**
     * Loads the record for memberId, date and visitId. On success it stores the data and redraws
     * the screen through setData. The RxBus event also calls this to refresh after a task is
     * added.
     */
    private void getDesc() {
        httpService.householdDetails(memberId,date,visitId)
                .subscribe(new HttpObserver<Result<RuhuDescEntity>>(this,true) {
                    @Override
                    protected void complete() {
                        super.complete();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<RuhuDescEntity> result) {
                        super.success(result);
                        ruhuDescEntity = result.getData();

                        setData();
                    }
                });
    }

    /**
     * Fills the header and the task list. Footers are cleared first because setAdapterEmptyView
     * adds the footer only if none is present, and the footer should appear only while no
     * credential image exists. An empty address is replaced by a prompt text.
     */
    private void setData() {

        iv_head.setImageURL(ruhuDescEntity.getUserPhoto());
        tv_name.setText(ruhuDescEntity.getName());
        tv_phone.setText(ruhuDescEntity.getMobile());
        tv_address.setText(TextUtils.isEmpty(ruhuDescEntity.getAddress())?"请联系首席看护人完善地址信息":ruhuDescEntity.getAddress());
        mMustAdapter.setNewData(ruhuDescEntity.getAllTasks());
        mMustAdapter.removeAllFooterView();
        // With no credential image the screen is in upload mode. It shows the upload button and
        // the photo grid, hides the stored image, and sets a 65dp bottom margin on the scroll
        // view. With an image, it shows that image and hides the upload and manage controls.
        if(TextUtils.isEmpty(ruhuDescEntity.getCredentialsImg())) {
            setAdapterEmptyView();
            uploadRuhuEntity = new UploadRuhuEntity();
            tv_upload.setVisibility(View.VISIBLE);
            list_image.setVisibility(View.VISIBLE);
            iv_ruhu.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(mContext, 65f));
            scrollView.setLayoutParams(layoutParams);
        }else {
            tvManage.setVisibility(View.GONE);
            list_image.setVisibility(View.GONE);
            iv_ruhu.setVisibility(View.VISIBLE);
            GlideUtils.loadPic(mContext, ruhuDescEntity.getCredentialsImg(), iv_ruhu);
            tv_upload.setVisibility(View.GONE);
        }
    }

    /**
     * Any YyAddMatterSuccessEvent re-fetches the record unless the activity is finishing, so tasks
     * added elsewhere show up here.
     */
    private void registerAddMatterSuccessEvent() {
        addMatterSubscription = RxBus.getInstance().observe(YyAddMatterSuccessEvent.class).subscribe(new Action1<YyAddMatterSuccessEvent>() {
            @Override
            public void call(YyAddMatterSuccessEvent yyEvent) {
                if (isFinishing() || activity == null) {
                    return;
                }
                getDesc();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops further bus events from calling getDesc on a
        // destroyed screen.
        if (addMatterSubscription != null && !addMatterSubscription.isUnsubscribed()) {
            addMatterSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * One handler for the phone, upload and manage views, told apart by view id.
     */
    @OnClick({R2.id.tv_phone,R2.id.tv_upload,R2.id.tv_manage})
    public void Onclick(View v) {
        if (ruhuDescEntity == null) return;
        if (v.getId() == R.id.tv_phone) {
            // Confirming the dialog opens the dialer with a tel: URI built from the mobile number.
            // ACTION_DIAL only fills in the number and does not place the call.
            new AlertDialog(mContext).setMessage(ruhuDescEntity.getMobile())
                    .setConfirmText("呼叫")
                    .setCancelText("取消")
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ruhuDescEntity.getMobile()));
                            startActivity(intent);
                        }
                    }).show();
        } else if (v.getId() == R.id.tv_upload) {
            // The upload tap needs the same two conditions that turn the button red in
            // checkUpload: a non-empty task list on the current date, and a picked image.
            // Otherwise it returns without any message.
            if(!checkMustDo()){
                return;
            }
            if(TextUtils.isEmpty(imgLocalUri)){
                return;
            }
            uploadFile(imgLocalUri);
        }else if(v.getId() == R.id.tv_manage){
            // Toggles between normal mode and delete-selection mode for the task list.
            setMulChoice(!isMulChoice);
        }
    }

    /**
     * Callbacks from the photo grid. After a deletion, the grid's list is taken back, and
     * imgLocalUri is cleared only when no photo remains, so the button state is redrawn correctly.
     */
    private PhotoGridAdapter.PhotoGridCallback onAddPicClickListener = new PhotoGridAdapter.PhotoGridCallback() {
        @Override
        public void onAddPicClick() {
            selectPhoto();
        }

        @Override
        public void onDelectListener() {
            selectList = mAdapter.getMedias();
            if (selectList == null || selectList.size() == 0) {
                imgLocalUri = "";
            }
            checkUpload();
        }
    };

    /**
     * Asks for camera permission, then opens the image picker whatever the answer. The grant
     * result only decides whether the camera entry is shown. The picker allows at most one image
     * and returns through onActivityResult with request code 188.
     */
    private void selectPhoto() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    PictureSelector.create(YyRuhuDetailActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideImageEngine.getInstance())
                            .theme(themeId)
                            .isWeChatStyle(true)// 是否开启微信图片选择风格
                            .maxSelectNum(maxSelectNum)  // 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .recordVideoSecond(30)//视频秒数录制
                            .videoMaxSecond(300)
                            .previewImage(false)
                            .setPictureWindowAnimationStyle(windowAnimationStyle)
                            .imageSpanCount(3)// 每行显示个数
                            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                            .isCamera(granted)// 是否显示拍照按钮
                            .imageFormat(".png")// 拍照保存图片格式后缀
                            .sizeMultiplier(0.5f)
                            .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                            .compress(true)// 是否压缩
                            .isZoomAnim(true)
                            .selectionMedia(selectList) // 是否传入已选图片
                            .minimumCompressSize(100)  // 小于100kb的图片不压缩
                            .forResult(188);
                });
    }

    /**
     * Called after a successful OSS upload with the object key. It stores the key as the
     * credential image and submits the record.
     */
    private void addPicUrl(String picUrl){
        uploadRuhuEntity.setCredentialsImg(picUrl);
        publish();

    }

    /**
     * Builds picker and crop styles into the two style fields.
     */
    private void getWeChatStyle() {

        // 相册主题美化
        mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(activity, R.color.bs_black);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(activity, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(activity, R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(activity, R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_fa632d);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(activity, R.color.picture_color_9b);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(activity, R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(activity, R.color.base_white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // 裁剪主题
        mCropParameterStyle = new PictureCropParameterStyle(ContextCompat.getColor(activity, R.color.bs_color_393A3E),
                ContextCompat.getColor(activity, R.color.bs_color_393A3E),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(activity, R.color.base_white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    /**
     * Only resultCode is checked; the requestCode is not compared with 188. The picked media list
     * replaces selectList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            updateSelectData();
        }
    }

    /**
     * An empty result leaves imgLocalUri and the grid unchanged. Otherwise the first item's
     * compressed path is used when it was compressed, and its original path when not.
     */
    private void updateSelectData() {
        if (selectList.size() > 0) {
            LocalMedia localMedia = selectList.get(0);
            imgLocalUri = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
            mAdapter.setMaxCount(maxSelectNum);
            mAdapter.setMedias(selectList);
            mAdapter.notifyDataSetChanged();
            checkUpload();
        }
    }

    /**
     * The object key is ruhuCheck/<memberId>/ plus the part of the path after the last slash. For
     * example, memberId "42" and path "/sdcard/a/p.png" give "ruhuCheck/42/p.png". A path with no
     * slash gives lastIndexOf -1, so start index 0 and the whole path. The loading indicator shown
     * here is dismissed on upload failure, or in publish's complete after a success.
     */
    private void uploadFile(String imgPath) {
        String ossPath = "ruhuCheck/" + memberId + "/";
        String filename;
        filename = ossPath + imgPath.substring(imgPath.lastIndexOf("/") + 1,
                imgPath.length());
        showLoading();
        mOssFileHelper.uploadFile(filename, imgPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // runOnUiThread makes sure the UI work and the follow-up request run on the main
                // thread, whichever thread the OSS callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppLogger.warn(filename);
                        addPicUrl(filename);
                    }
                });
                AppLogger.warn(new Gson().toJson(request) + "--onSuccess--" + new Gson().toJson(result));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCustomToast("上传失败");
                        dismissLoading();

                    }
                });
                // serviceException is null for local failures such as network errors
                AppLogger.warn(new Gson().toJson(request) + "--onFailure--" + new Gson().toJson(clientException) + "----" + serviceException);
            }
        });
    }

    /**
     * Splits every task in the list by type. Type "1" ids go to must, and all others, including
     * type "2", go to optional. For example, types ["1","2","3"] give must=[id1] and
     * optional=[id2,id3]. Selection flags are ignored here. On success the screen returns
     * RESULT_OK and finishes, and complete dismisses the loading indicator from uploadFile.
     */
    private void publish(){
        List<String> must=new ArrayList<>();
        List<String> optional=new ArrayList<>();
        for(int i=0;i<mMustAdapter.getData().size();i++){
            RuhuTaskEntity ruhuTaskEntity = (RuhuTaskEntity) mMustAdapter.getData().get(i);
            if(TextUtils.equals("1", ruhuTaskEntity.getType())){
                must.add(ruhuTaskEntity.getId());
            }else{
                optional.add(ruhuTaskEntity.getId());
            }
        }
        uploadRuhuEntity.setMust(must);
        uploadRuhuEntity.setOptional(optional);
        uploadRuhuEntity.setMemberId(memberId);
        uploadRuhuEntity.setMdate(date);
        httpService.saveDirect(uploadRuhuEntity)
                .subscribe(new HttpObserver<Result<Object>>(this) {
                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }

                    @Override
                    protected void start() {
                        super.start();
                    }

                    @Override
                    protected void success(Result<Object> result) {
                        super.success(result);
                        ToastUtils.showCustomToast("提交成功");
                            setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Redraws the upload button, then sets either the empty view or the footer, depending on
     * whether any tasks are left. Both views are inflated once and reused.
     */
    private void setAdapterEmptyView() {
        checkUpload();
        // With no tasks there is nothing to manage, so the manage toggle is hidden. The empty
        // view's tip opens YyGuidanceHomeActivity with visitId so tasks can be added.
        if(mMustAdapter.getData().size() == 0){
            tvManage.setVisibility(View.GONE);
            if (mEmptyView == null) {
                mEmptyView = View.inflate(activity, R.layout.hs_layout_ruhu_details_empty, null);
                mEmptyView.findViewById(R.id.tv_empty_tips).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(YyRuhuDetailActivity.this.activity, YyGuidanceHomeActivity.class)
                                .putExtra("visitId",visitId));
                    }
                });
            }
            mMustAdapter.setEmptyView(mEmptyView);

        } else {
            // mTvFooter is assigned only here, and setMulChoice writes to it. The footer button
            // either deletes the selected tasks in selection mode or opens YyGuidanceHomeActivity
            // to add more.
            if (mFooterView == null) {
                mFooterView = View.inflate(this, R.layout.yy_layout_ruhu_detail_footer, null);
                mTvFooter = mFooterView.findViewById(R.id.tv_confirm);
                mTvFooter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(isMulChoice){
                            List<String> ids= new ArrayList<>();
                            for(int i=0;i<mMustAdapter.getData().size();i++){
                                RuhuTaskEntity ruhuTaskEntity = (RuhuTaskEntity) mMustAdapter.getData().get(i);
                                if(ruhuTaskEntity.isSelect()){
                                    ids.add(ruhuTaskEntity.getId());
                                }
                            }
                            // An empty selection shows a prompt instead of the confirm dialog.
                            if(ids.size() == 0){
                                ToastUtils.showCustomToast("请选择要删除的事项");
                                return;
                            }else{
                                new AlertDialog(mContext).setMessage("确认删除？")
                                        .setCancelText("取消")
                                        .setConfirmText("确认")
                                        .setConfirmListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                delete(ids);
                                            }
                                        }).show();
                            }
                        }else{
                            startActivity(new Intent(YyRuhuDetailActivity.this.activity, YyGuidanceHomeActivity.class)
                                    .putExtra("visitId",visitId));
                        }

                    }
                });
            }
            // This check keeps repeated calls, such as the one after delete, from stacking a
            // second footer.
            if(mMustAdapter.getFooterLayoutCount() == 0){
                mMustAdapter.addFooterView(mFooterView);
            }
            // The manage toggle is GONE on first load and after the list was empty. Re-showing it
            // also resets selection mode, so the footer and toggle labels start in normal mode.
            if(tvManage.getVisibility() == View.GONE) {
                setMulChoice(false);
                tvManage.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sends visitId and the selected ids to the delete endpoint. On success it removes the
     * selected rows locally instead of re-fetching, then rebuilds the footer or empty view.
     */
    private void delete(List<String>ids) {
        AddRuhuGuideMatterRequest request = new AddRuhuGuideMatterRequest(visitId, ids);
        httpService.deleteRuhuGuideMatter(ApiClient.getInstance().objectToBody(request))
                .subscribe(new HttpObserver<Result<Object>>(activity, true) {
                    @Override
                    protected void error(String errorMsg) {
                        super.error(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected void failed(Result<Object> resultObjectObjectSingleResult) {
                        super.failed(resultObjectObjectSingleResult);
                    }

                    @Override
                    protected void success(Result<Object> result) {
                        super.success(result);
                        ToastUtils.showCustomToast("删除成功");
                        // Removing from the end backwards keeps the lower indices valid. Going
                        // forwards would skip the row after each removed one.
                        for(int i=mMustAdapter.getData().size()-1;i>=0;i--){
                            if(((RuhuTaskEntity) mMustAdapter.getData().get(i)).isSelect()){
                                mMustAdapter.remove(i);
                            }
                        }
                        setAdapterEmptyView();

                    }
                });

    }

    /**
     * The button is red only when checkMustDo passes and an image path is set, and grey otherwise.
     * This mirrors the guard on the upload click.
     */
    private void checkUpload(){
        if (checkMustDo() && !TextUtils.isEmpty(imgLocalUri)) {
            tv_upload.setBackground(getResources().getDrawable(R.drawable.bg_rd35_red));
        } else {
            tv_upload.setBackground(getResources().getDrawable(R.drawable.bg_rd35_cccccc));
        }
    }

    /**
     * True when the task list is non-empty and the record is for the current date. It does not
     * look at task types or selection flags.
     */
    private boolean checkMustDo() {
        return mMustAdapter.getData().size() > 0 && isCurrentDate;
    }

    /**
     * Stores the mode, swaps the footer and toggle labels, and rebinds every row so the check
     * icons update. mTvFooter must already be inflated by setAdapterEmptyView.
     */
    public void setMulChoice(boolean mulChoice) {
        isMulChoice = mulChoice;
        if(isMulChoice){
            mTvFooter.setText("删除");
            tvManage.setText("完成");
        }else{
            mTvFooter.setText("+ 继续添加");
            tvManage.setText("管理");
        }

        mMustAdapter.notifyDataSetChanged();

    }

    public boolean isMulChoice() {
        return isMulChoice;
    }
}
