/*
 * Drives the profile tab. It switches between a logged-out and a logged-in header, opens feature
 * screens behind a login check, and lets the user change their nickname and avatar. User data is
 * read from, and written back to, the object saved under "save_user". The userId taken from that
 * object is passed to the binding-state, nickname and avatar requests on MinePresenter. Each
 * outcome comes back through showState, showNicMsg, showAvatarMsg, showMessage or showError. The
 * avatar path runs from the image chooser through onActivityResult and UCrop cropping to the
 * upload, and ends in showAvatarMsg.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.base.BaseFragment;
import com.velbelix.gjyunyingw.model.AvatarBean;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.housewifery.OrderListActivity;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.module.register.RegisterActivity;
import com.velbelix.gjyunyingw.utils.DateUtils;
import com.velbelix.gjyunyingw.utils.ImageUtil;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.NativeFileUtils;
import com.velbelix.gjyunyingw.utils.ProrateUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.ViewAnimationUtils;
import com.velbelix.gjyunyingw.widgets.RoundAngleImageView;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogChooseImage;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogEditSureCancel;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.tools.RxPhotoUtils;
import com.mellaza.gjyyw.base.LoginAction;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the view for MinePresenter and as the one click listener for every tappable row,
 * dispatching on the view id in onClick.
 */
public class MineFragment extends BaseFragment
        <MinePresenter> implements MineContract.IMineView, View.OnClickListener {

    @BindView(R.id.mine_login_bt)
    TextView mLoginBt;
    @BindView(R.id.mine_register_bt)
    TextView mRegisterBt;
    @BindView(R.id.mine_circle)
    ImageView mCircleImg;
    @BindView(R.id.mine_topic)
    ImageView mTopicImg;
    @BindView(R.id.mine_questions)
    ImageView mQuestionsImg;
    @BindView(R.id.mine_unregister_header)
    View mUnregisterHeader;
    @BindView(R.id.mine_register_header)
    View mRegisterHeader;
    @BindView(R.id.mine_setting_layout)
    View mSettingLayout;
    @BindView(R.id.mine_nickname)
    TextView mNickname;
    @BindView(R.id.mine_order_layout)
    View mOrderLayout;
    @BindView(R.id.mine_circle_layout)
    View mCircleLayout;
    @BindView(R.id.mine_topic_layout)
    View mTopicLayout;
    @BindView(R.id.mine_questions_layout)
    View mQuestionsLayout;
    @BindView(R.id.user_topic_image)
    RoundAngleImageView mImage;

    @BindView(R.id.youjiaolianhe)
    View youjiaolianhe;

    /**
     * One shared dialog for the nickname and avatar requests; whichever response callback arrives
     * closes it with a success or error message.
     */
    private RxDialogLoading loading;
    /**
     * Holds the nickname typed in the edit dialog until showNicMsg confirms the update and writes
     * that same value to the label and the saved user.
     */
    private String input;
    /**
     * The cropped image's local Uri. It is kept until the upload response so that showAvatarMsg
     * can display the local file instead of fetching the server copy.
     */
    private Uri resultUri;
    /**
     * mBindId starts at 0, so the first bound partner id reported by showState always counts as a
     * change; userId is only filled in by updateTheme while logged in.
     */
    private long mBindId = 0,userId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
        loading = new RxDialogLoading(mContext);
        // The dialog cannot be dismissed by the user, so it stays up until a presenter callback
        // cancels it.
        loading.setCanceledOnTouchOutside(false);
        loading.setCancelable(false);
        // Must run before any click can happen, because it fills userId, which the nickname and
        // avatar requests send.
        updateTheme(true);
        initEvents();
    }

    /**
     * 初始化各方面日期的计算
     */
    private void initData() {
        // Branches on the app-wide stage value 0, 1 or 2; any other stage does nothing.
        switch (BaseApp.stateBean.getStage()) {
            case 0:
                int currentWeek = ProrateUtils.getCurrentDays();
                // Caps the day count at 280 before formatting, so 300 becomes "280" while 150
                // passes through unchanged.
                ProrateUtils.getWeekDay(String.valueOf(currentWeek > 280 ? 280 : currentWeek));
                break;
            case 1:
                getResources().getString(R.string.articles_title_01);
                break;
            case 2:
                String bday;
                // With no saved birthdays, an error toast is shown and today's short date is used
                // so the calculation can still run.
                if (BaseApp.stateBean.getcBirthday().isEmpty()) {
                    RxToast.error(getString(R.string.data_error));
                    bday = DateUtils.getStringDateShort();
                } else {
                    // getCheckedBaby() is treated as 1-based; a checked value of 2 reads the
                    // birthday at index 1.
                    bday = BaseApp.stateBean.getcBirthday()
                            .get(BaseApp.stateBean.getCheckedBaby() - 1);
                }
                ProrateUtils.getAge(DateUtils.getDateList(DateUtils.getNextDay(bday, "-1")));
                break;
        }
    }

    private void initEvents() {
        mLoginBt.setOnClickListener(this);
        mRegisterBt.setOnClickListener(this);
        mSettingLayout.setOnClickListener(this);
        mCircleLayout.setOnClickListener(this);
        mTopicLayout.setOnClickListener(this);
        mQuestionsLayout.setOnClickListener(this);
        mNickname.setOnClickListener(this);
        mImage.setOnClickListener(this);
        mOrderLayout.setOnClickListener(this);
        youjiaolianhe.setOnClickListener(this);
    }

    private void initTheme() {

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        // Each time the tab becomes visible again, a logged-in user's binding state is refreshed
        // using the userId cached by updateTheme.
        if (LoginUtils.isLogin(mContext)) {
            mPresenter.getBindingState(userId);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Always shows the fixed register_error_07 string; errorMsg is not displayed.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_circle_layout:
                // Login-gated rows open only when isLogin(mContext, true) returns true. Login,
                // register and settings open without that check.
                if (LoginUtils.isLogin(mContext, true)) {
                    MineGroupsActivity.actionStart(mContext);
                }
                break;
            case R.id.mine_login_bt:
                ViewAnimationUtils.buttonAn(mContext, mLoginBt);
                LoginActivity.actionStart(mContext);
                break;
            case R.id.mine_nickname:
                String nickname = mNickname.getText().toString();
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle("修改昵称");
                rxDialogEditSureCancel.getEditText().setText(nickname);
                rxDialogEditSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the text in the field rather than a local, because showNicMsg
                        // needs it once the server answers.
                        input = rxDialogEditSureCancel.getEditText().getText().toString();

                        if (!input.isEmpty()) {
                            // Accepts lengths 2 through 16: "A" (1) is rejected, "Alice" (5) is
                            // sent, and a 17-character name is rejected.
                            if (input.length() > 1 && input.length() < 17) {
                                // The loading dialog is shown before the request and the edit
                                // dialog is closed after it, so the user sees progress until
                                // showNicMsg cancels it.
                                loading.show();
                                mPresenter.updateNicName(userId, input);
                                rxDialogEditSureCancel.cancel();
                            } else {
                                RxToast.warning("昵称长度不符");
                            }
                        } else {
                            RxToast.warning("昵称不能为空");
                        }

                    }
                });
                rxDialogEditSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.cancel();
                    }
                });
                rxDialogEditSureCancel.show();
                break;
            case R.id.user_topic_image:
                initDialogChooseImage();
                break;
            case R.id.mine_order_layout:
                if (LoginUtils.isLogin(mContext, true)) {
                    OrderListActivity.actionStart(mContext);
                }
                break;
            case R.id.mine_register_bt:
                ViewAnimationUtils.buttonAn(mContext, mRegisterBt);
                RegisterActivity.actionStart(mContext);
                break;
            case R.id.mine_setting_layout:
                SettingActivity.actionStart(mContext);
                break;
            case R.id.mine_topic_layout:
                if (LoginUtils.isLogin(mContext, true)) {
                    MyTopicsActivity.actionStart(mContext);
                }
                break;
            case R.id.mine_questions_layout:
                if (LoginUtils.isLogin(mContext, true)) {
                    MyQAActivity.actionStart(mContext);
                }
                break;
            case R.id.youjiaolianhe:
                // LoginAction decides when onLogin runs; the page reads the logged-in user's id
                // again rather than using the cached userId.
                new LoginAction() {
                    @Override
                    public void onLogin(Activity activity) {
                        WebviewActivity.start(activity, "幼教联合行动", "file:///android_asset/youjiao/index.html#info?userId=" + LoginUtils.getLoginUser(activity).getEntity().getUser().getId());
                    }
                }.run(getActivity());
                break;
        }
    }

    public void updateTheme(boolean bBindState) {
        if (LoginUtils.isLogin(mContext)) {
            // Reads the saved user to fill userId, the nickname label and the avatar; any call
            // that sends userId relies on this having run while logged in.
            User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
            userId = user.getEntity().getUser().getId();
            mNickname.setText(user.getEntity().getUser().getNickname());
            mUnregisterHeader.setVisibility(View.GONE);
            mRegisterHeader.setVisibility(View.VISIBLE);
            // Loads the saved avatar URL, showing the default header image while loading and if
            // the load fails.
            Glide.with(mContext)
                    .asBitmap()
                    .load(user.getEntity().getUser().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(mImage);
            // showMessage passes false here, so that re-rendering after a failed re-login does not
            // start another binding-state request.
            if (bBindState) {
                mPresenter.getBindingState(userId);
            }
        } else {
            mUnregisterHeader.setVisibility(View.VISIBLE);
            mRegisterHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void showState(BindingState bindingState) {
        if (bindingState.isSuccess()) {
            // Only a successful response whose message is "1" is acted on; other messages leave
            // mBindId unchanged.
            if ("1".equals(bindingState.getMessage())) {
                long id;
                boolean isWomen = BaseApp.stateBean.isWomen();
                BindingState.EntityBean entity = bindingState.getEntity();
                // Uses fuser's id when the local user is a woman and muser's id otherwise.
                if (isWomen) {//自己为女
                    id = entity.getFuser().getId();
                } else {// 男，查看女
                    id = entity.getMuser().getId();
                }
                // Acts only when the bound id changes. With mBindId 0 and id 42, it stores 42 and,
                // for a man, logs in again; a later 42 does nothing.
                if (mBindId != id) {
                    mBindId = id;
                    boolean isMan = BaseApp.stateBean.isWomen() == false;
                    if (isMan) {// 重新登录
                        // Logs in again with the stored mobile and password; the result returns
                        // through showMessage.
                        mPresenter.loginUser(BaseApp.stateBean.getMobile(),
                                BaseApp.stateBean.getPassword());
                    }
                }
            }
        }
    }

    @Override
    public void showNicMsg(BaseEntity baseEntity) {
        if (baseEntity.isSuccess()) {
            // Updates the label, then the saved copy, so the next updateTheme shows the new name
            // too.
            mNickname.setText(input);
            User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
            if (user != null) {
                user.getEntity().getUser().setNickname(input);
                SaveObjectUtils.setObjectToShare(mContext, user, "save_user");
            }
            loading.cancel(RxDialogLoading.cancelType.success, "昵称修改成功");
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, baseEntity.getMessage());
        }
    }

    @Override
    public void showAvatarMsg(BaseEntity<AvatarBean> baseEntity) {
        if (baseEntity.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, "头像修改成功");
            //更新保存的信息
            User user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
            if (user != null) {
                // The saved user gets the server's avatar path, while the header below shows the
                // local cropped file held in resultUri.
                user.getEntity().getUser().setAvatar(baseEntity.getEntity().getPersonAvatar());
                SaveObjectUtils.setObjectToShare(mContext, user, "save_user");
            }
            //更新界面
            Glide.with(mContext)
                    .asBitmap()
                    .load(resultUri)
                    .apply(new RequestOptions()
                            .error(R.mipmap.mine_header_default)
                            .placeholder(R.mipmap.mine_header_default))
                    .into(mImage);
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, "头像修改失败");
        }
    }

    @Override
    public void showMessage(User user) {
        if (user.isSuccess()) {
            // On a successful re-login, saves the fresh user and broadcasts EBMessageBean(1, "")
            // on EventBus.
            LoginUtils.saveUserInfo(mContext, user);
            EventBus.getDefault().post(new EBMessageBean(1, ""));
        } else {
            // A failed re-login removes the saved user, resets the header, opens the login screen
            // and posts EBMessageBean(1, "verification").
            SaveObjectUtils.removeShare(mContext, "save_user");
            loading.cancel(RxDialogLoading.cancelType.error, "账号异常请重新登录");
            updateTheme(false);
            LoginActivity.actionStart(mContext);
            EventBus.getDefault().post(new EBMessageBean(1, "verification"));
        }
    }

    /**
     * 选择框
     */
    private void initDialogChooseImage() {
        // The chooser is given this fragment, and its camera or album result comes back to
        // onActivityResult below.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.NO_TITLE);
        dialogChooseImage.show();
    }

    /**
     * 选择后的回调
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param imageReturnIntent 返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        switch (requestCode) {
            case 5001://点击拍照的返回
                if (resultCode == Activity.RESULT_OK) {//按了确定之后就开始裁剪了
                    // The camera result is read from the Uri that RxPhotoUtils stored in
                    // imageUriFromCamera, not from the returned intent.
                    Uri uri = RxPhotoUtils.imageUriFromCamera;
                    initUCrop(uri);
                }
                break;
            case 5002://点击相册的返回
                if (resultCode == Activity.RESULT_OK) {//按了确定之后就开始裁剪了
                    // The album result carries the picked image's Uri in the intent data.
                    Uri uri = imageReturnIntent.getData();
                    initUCrop(uri);
                }
                break;
            case UCrop.REQUEST_CROP://裁剪完成的回调
                if (resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(imageReturnIntent);
                    // Keeps the cropped Uri in the field, then starts the upload; showAvatarMsg
                    // later displays this Uri.
                    this.resultUri = resultUri;
                    final File file = roadImageView(resultUri, mImage);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(imageReturnIntent);
                }
                break;
            case UCrop.RESULT_ERROR://裁剪出错的回调
                final Throwable cropError = UCrop.getError(imageReturnIntent);
                break;
            case 5003:
                // Shows RxPhotoUtils.cropImageUri with the default header image as placeholder,
                // error and fallback, caching the decoded resource on disk.
                Glide.with(mContext)
                        .load(RxPhotoUtils.cropImageUri)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//保存资源
                                .placeholder(R.mipmap.mine_header_default) //设置占位图
                                .priority(Priority.LOW)
                                .error(R.mipmap.mine_header_default)
                                .fallback(R.mipmap.mine_header_default)
                                .dontAnimate()
                        )
                        .into(mImage);
        }
        // Every result, handled or not, is also passed on to the base class.
        super.onActivityResult(requestCode, resultCode, imageReturnIntent);
    }

    private File roadImageView(Uri uri, ImageView imageView) {
        // Sets the text and shows the loading dialog before uploading; showAvatarMsg cancels it
        // either way.
        loading.setLoadingText("头像上传中...");
        loading.show();
        // The image at the Uri's real file path is converted to a string by ImageUtil and uploaded
        // with the user id sent as text.
        mPresenter.uploadAvatar(String.valueOf(userId), ImageUtil.bitmapToString(NativeFileUtils.getRealFilePath(mContext, uri)));
        return new File(RxPhotoUtils.getImageAbsolutePath(mContext, uri));
    }

    /**
     * 调用第三方库UCrop来裁剪上面选择的图片
     */
    private void initUCrop(Uri uri) {

        // Names the crop output after the current time to the second, so crops started within the
        // same second share a file name.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long timestamp = System.currentTimeMillis();
        String result = sdf.format(new Date(timestamp));
        // The crop is written as a .jpeg in the app cache directory.
        Uri destinationUri = Uri.fromFile(new File(mContext.getCacheDir(), result + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(
                UCropActivity.SCALE, // When 'scale'- two finger pinch gestures will scale image.
                UCropActivity.ROTATE, // When 'rotate'- two finger pinch gestures will rotate image.
                UCropActivity.ALL); // All types of the above gestures will be enabled.
        options.setToolbarColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(mContext, R.color.colorPrimaryDark));
        // Users can zoom the image up to 5×, and the snap-back animation to the crop bounds takes
        // 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // Forces a square crop no larger than 1000×1000 pixels. Starting it with this fragment
        // sends the result to onActivityResult as UCrop.REQUEST_CROP.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mContext, this);
    }
}
