/*
 * Shows the logged-in user's pairing with a partner and lets them change it. When unpaired, the
 * screen shows a QR code of the user's id, a phone search and a scan button; when paired, it shows
 * both partners and an unbind button. Presenter results return through the show* callbacks, and
 * showState drives the screen. The first successful state builds the view and starts a polling
 * timer, and later states rebuild it only when the bound flag flips. EventBus type 9 forces a
 * re-query, and type 1 with "verification" closes the screen.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;
import com.velbelix.gjyunyingw.base.BaseApp;
import com.velbelix.gjyunyingw.model.BaseEntity;
import com.velbelix.gjyunyingw.model.BindUserBean;
import com.velbelix.gjyunyingw.model.BindingState;
import com.velbelix.gjyunyingw.model.EBMessageBean;
import com.velbelix.gjyunyingw.model.User;
import com.velbelix.gjyunyingw.module.register.LoginActivity;
import com.velbelix.gjyunyingw.module.scaner.ScanerActivity;
import com.velbelix.gjyunyingw.utils.LoginUtils;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.velbelix.gjyunyingw.utils.StatusBarUtil;
import com.velbelix.gjyunyingw.widgets.RxQRCode;
import com.velbelix.gjyunyingw.widgets.RxToast;
import com.velbelix.gjyunyingw.widgets.dialog.MyRxDialogEditSureCancel;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogLoading;
import com.velbelix.gjyunyingw.widgets.dialog.RxDialogSureCancel;
import com.google.android.material.appbar.AppBarLayout;
import com.joker.api.Permissions4M;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingActivity extends BaseActivity<BindingPresenter> implements BindingContract.IBindingView, View.OnClickListener {
    public static final String IS_BINDING = "isBinding";
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.binding_layout)
    View mBindingLayout;
    @BindView(R.id.binding_title_layout)
    View mTitleLayout;
    @BindView(R.id.binding_qr_layout)
    FrameLayout mQrLayout;
    @BindView(R.id.binding_qr_image)
    ImageView mQrImage;
    @BindView(R.id.binding_qr_title)
    TextView mQrTitle;
    @BindView(R.id.binding_qr_code)
    ImageView mQrCode;
    @BindView(R.id.binding_hint)
    View mBindingHint;
    @BindView(R.id.binding_log)
    View mBindingLog;
    @BindView(R.id.binding_input)
    EditText mInput;
    @BindView(R.id.binding_search)
    TextView mSearch;

    @BindView(R.id.binding_search_layout)
    View mSearchLayout;
    @BindView(R.id.binding_info_layout)
    View mInfoLayout;
    @BindView(R.id.binding_image)
    ImageView mImage;
    @BindView(R.id.binding_name)
    TextView mName;
    @BindView(R.id.binding_state)
    TextView mState;

    @BindView(R.id.binding_relieve_layout)
    View mRelieveLayout;
    @BindView(R.id.binding_mine_image)
    ImageView mMineImage;
    @BindView(R.id.binding_mine_name)
    TextView mMineName;
    @BindView(R.id.binding_other_image)
    ImageView mOtherImage;
    @BindView(R.id.binding_other_name)
    TextView mOtherName;
    @BindView(R.id.binding_unbind)
    View mUnbind;
    @BindView(R.id.qr_code)
    View mQR;


    /**
     * Read from shared storage under "save_user"; when absent, cid stays 0 and every request goes
     * out with 0.
     */
    private User user;
    /**
     * Last successful search result; showEditDialog reads the partner's avatar and nickname from
     * it.
     */
    private BindUserBean bindUserBean;
    /**
     * Relationship details from the latest bound state; initView reads it only when isBinding is
     * true.
     */
    private BindingState.EntityBean entityBean;
    /**
     * cid is the logged-in user's id, bsid is the relationship id sent with unbind, and id is the
     * searched user's id sent with a bind request.
     */
    private long cid, bsid, id;
    /**
     * Set by each successful search; chooses between opening the request dialog and showing a
     * warning when the state button is tapped.
     */
    private boolean userIsBind;
    /**
     * Last bound flag received from the server; compared with each new response to detect a
     * change.
     */
    private boolean isBinding;

    /**
     * True until the first successful state response, which builds the view and starts the timer
     * exactly once.
     */
    private boolean isFirst = true;
    /**
     * Set by a type-9 event so that the state change it triggers is not re-broadcast as type 8;
     * showState clears it after every response.
     */
    private boolean isOneself = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_binding;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new BindingPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Registered before the first query so type-9 and type-1 events are received; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        mBarText.setText(R.string.mine_binding);
        mBindingLayout.setVisibility(View.VISIBLE);

        // The theme flag picks the title bar gradient; the same flag chooses colours and partner
        // slots throughout the class.
        if (BaseApp.stateBean.isWomen())
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape));
        else
            mBarLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.jb_shape_bule));
        initData();
        initEvent();
    }

    private void initEvent() {
        mBarBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mUnbind.setOnClickListener(this);
        mState.setOnClickListener(this);
        mBindingLog.setOnClickListener(this);
        mQR.setOnClickListener(this);
    }

    private void initData() {
        // cid stays 0 when no stored user exists.
        user = (User) SaveObjectUtils.getObjectFromShare(mContext, "save_user");
        if (user != null) {
            cid = user.getEntity().getUser().getId();
        }

        bindingState();
    }

    /**
     * The loading dialog opened here is closed by showState or showError.
     */
    private void bindingState() {
        loading.show();
        mPresenter.getBindingState(cid);
    }

    // Polls the binding state every 4 seconds for up to one hour
    private void createTimer() {
        // 3,600,000 ms in total with a tick every 4,000 ms gives about 900 queries; the field is
        // kept so onDestroy can cancel it, and onFinish closes the screen when the hour ends.
        timer = new CountDownTimer(60 * 60 * 1000, 4 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mPresenter.getBindingState(cid);
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    /**
     * Switches between the paired layout (relieve section only) and the unpaired layout (QR code,
     * search and hint), and hides the other group's views each time so either direction of a state
     * flip renders correctly.
     */
    private void initView() {
        if (isBinding) {
            mBindingHint.setVisibility(View.GONE);
            mQrLayout.setVisibility(View.GONE);
            mTitleLayout.setVisibility(View.GONE);
            mQR.setVisibility(View.GONE);
            mSearchLayout.setVisibility(View.GONE);
            mInfoLayout.setVisibility(View.GONE);
            mRelieveLayout.setVisibility(View.VISIBLE);
            // bsid is only set here, so unbind carries a real relationship id only after a bound
            // state has been shown.
            bsid = entityBean.getBinding_relationship().getId();
            // With the women theme, muser fills the user's own slots and fuser fills the partner
            // slots; otherwise the two are swapped.
            if (BaseApp.stateBean.isWomen()) {
                mMineName.setText(entityBean.getMuser().getNickname());
                Glide.with(mContext)
                        .asBitmap()
                        .load(entityBean.getMuser().getAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.mine_header_default)
                                .error(R.mipmap.mine_header_default))
                        .into(mMineImage);
                mOtherName.setText(entityBean.getFuser().getNickname());
                Glide.with(mContext)
                        .asBitmap()
                        .load(entityBean.getFuser().getAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.mine_header_default)
                                .error(R.mipmap.mine_header_default))
                        .into(mOtherImage);
            } else {
                mMineName.setText(entityBean.getFuser().getNickname());
                Glide.with(mContext)
                        .asBitmap()
                        .load(entityBean.getFuser().getAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.mine_header_default)
                                .error(R.mipmap.mine_header_default))
                        .into(mMineImage);
                mOtherName.setText(entityBean.getMuser().getNickname());
                Glide.with(mContext)
                        .asBitmap()
                        .load(entityBean.getMuser().getAvatar())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.mine_header_default)
                                .error(R.mipmap.mine_header_default))
                        .into(mOtherImage);

            }
        } else {
            //生成二维码
            RxQRCode.builder(String.valueOf(cid))//二维码内容
                    .backColor(ContextCompat.getColor(mContext, R.color.white))//二维码背景颜色
                    .codeColor(0xff000000)//二维码颜色
                    .codeSide(800)//二维码大小
                    .into(mQrCode);//载体
            // Above this, the QR code encodes only the decimal cid, so cid 42 produces "42". Here
            // the women theme picks yellow assets and women colours; otherwise blue assets and men
            // colours are used.
            if (BaseApp.stateBean.isWomen()) {
                mQrImage.setImageResource(R.mipmap.binding_yellow);
                mQrTitle.setText("老公在身边，扫一扫关联");
                mQrLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qr_code_out));
                mInput.setHintTextColor(ContextCompat.getColor(mContext, R.color.public_women_color));
                mInput.setHint("老公已注册账号，搜索关联");
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.search_yellow);
                // setCompoundDrawables draws nothing unless bounds are set, so the icon gets its
                // intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mInput.setCompoundDrawables(drawable, null, null, null);
                mSearch.setTextColor(ContextCompat.getColor(mContext, R.color.public_women_color));
                mInfoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_women_shallow_color));
            } else {
                mQrImage.setImageResource(R.mipmap.binding_blue);
                mQrTitle.setText("老婆在身边，扫一扫关联");
                mQrLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qr_code_out_blue));
                mInput.setHintTextColor(ContextCompat.getColor(mContext, R.color.public_men_color));
                mInput.setHint("老婆已注册账号，搜索关联");
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.search_blue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mInput.setCompoundDrawables(drawable, null, null, null);
                mSearch.setTextColor(ContextCompat.getColor(mContext, R.color.public_men_color));
                mInfoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.public_men_shallow_color));
            }
            mSearchLayout.setVisibility(View.VISIBLE);
            // Hidden so a previous search result disappears after an unbind or a state flip.
            mInfoLayout.setVisibility(View.GONE);
            mRelieveLayout.setVisibility(View.GONE);
            mQR.setVisibility(View.VISIBLE);
            mTitleLayout.setVisibility(View.VISIBLE);
            mQrLayout.setVisibility(View.VISIBLE);
            mBindingHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        // The server message is ignored and a fixed error text is shown; the polling timer, if
        // running, keeps going.
        loading.cancel(RxDialogLoading.cancelType.error, getString(R.string.register_error_07));
    }

    @Override
    public void showState(BindingState state) {
        // A failed response changes no state but still closes the loading dialog at the end.
        if (state.isSuccess()) {
            // Only the message "1" counts as bound; any other value, including null, counts as
            // unbound.
            boolean bound = "1".equals(state.getMessage());
            // Entered on a flip or on the first response. For example, if the first response is
            // "1", isBinding becomes true and entityBean is stored, then the view is built below.
            // A later identical response skips this block entirely.
            if (bound != isBinding || isFirst) {
                if (bound) {
                    isBinding = true;
                    entityBean = state.getEntity();
                } else {
                    isBinding = false;
                }
                // On the first response the view is built in the block below instead, so it is not
                // built twice.
                if (!isFirst)
                    initView();
                // The isOneself flag suppresses the type-8 broadcast once, for a query this screen
                // started from a type-9 event.
                if (isOneself) {
                    isOneself = false;
                } else
                    EventBus.getDefault().post(new EBMessageBean(8, ""));
            }
            // Only successful responses reach here, so polling starts only after the first
            // success; if the first response fails, isFirst stays true.
            if (isFirst) {
                isFirst = false;
                initView();
                loading.cancel();
                createTimer();
            }
        }
        // Cleared even on failure, so a type-9 flag covers just one response.
        isOneself = false;
        loading.cancel();
    }

    @Override
    public void showSearch(BindUserBean bindUserBean) {
        // Kept only on success, because showEditDialog reads the avatar and nickname from it.
        if (bindUserBean.isSuccess()) {
            this.bindUserBean = bindUserBean;
            // Kept as the target id for sendBinding in showEditDialog.
            id = bindUserBean.getEntity().getUser().getId();
            loading.cancel(RxDialogLoading.cancelType.success, bindUserBean.getMessage());
            mInfoLayout.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .asBitmap()
                    .load(bindUserBean.getEntity().getUser().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(mImage);
            mName.setText(bindUserBean.getEntity().getUser().getNickname());
            // is_binding 0 means the found user is free to request; any other value marks them as
            // already bound and greys the button.
            if (bindUserBean.getEntity().getIs_binding() == 0) {
                userIsBind = false;
                mState.setText(R.string.mine_binding_apply);
                if (BaseApp.stateBean.isWomen())
                    mState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.binding_able_sharp));
                else
                    mState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.binding_able_bule_sharp));
            } else {
                userIsBind = true;
                mState.setText(R.string.mine_bind_already);
                mState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.binding_cannot_sharp));
            }
        } else {
            loading.cancel(RxDialogLoading.cancelType.error, bindUserBean.getMessage());
        }

    }

    @Override
    public void showUnbind(BaseEntity entity) {
        // On success the screen switches to the unpaired layout at once; the polling timer keeps
        // running and will then see the same unbound state.
        if (entity.isSuccess()) {
            EventBus.getDefault().post(new EBMessageBean(8, ""));
            loading.cancel(RxDialogLoading.cancelType.success, getString(R.string.mine_unbind_success));
            isBinding = false;
            initView();
        } else
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
    }

    @Override
    public void showSendBind(BaseEntity entity) {
        if (entity.isSuccess()) {
            loading.cancel(RxDialogLoading.cancelType.success, getString(R.string.mine_send_bind));
        } else
            loading.cancel(RxDialogLoading.cancelType.error, entity.getMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.binding_log:
                BindingRecordActivity.actionStart(mContext);
                break;
            case R.id.binding_search:
                affirmData();
                break;
            case R.id.binding_state:
                // The state button only becomes visible after a successful search shows
                // mInfoLayout, so userIsBind and bindUserBean are already set here.
                if (!userIsBind) {
                    showEditDialog();
                } else {
                    RxToast.warning(getString(R.string.mine_user_already));
                }
                break;
            case R.id.binding_unbind:
                // Asks for confirmation; the sure button sends cid and bsid to unBinding and
                // closes the dialog, with the result arriving in showUnbind.
                RxDialogSureCancel dialog = new RxDialogSureCancel(mContext);
                dialog.setContent("你确定要解除绑定？");
                dialog.getTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loading.setLoadingText("正在为你解绑...");
                        loading.show();
                        mPresenter.unBinding(cid, bsid);
                        dialog.cancel();
                    }
                });
                //取消的点击事件
                dialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            case R.id.qr_code:
                // Asks for camera permission under code 101; the scanner opens only from
                // cameraGranted.
                initPermission();
                break;
        }
    }

    /**
     * Opens a non-cancelable request dialog showing both avatars, so only its buttons close it.
     * With the women theme, the user's avatar goes in the woman slot and the found user's in the
     * man slot; otherwise the slots are swapped.
     */
    private void showEditDialog() {
        MyRxDialogEditSureCancel editSureCancel = new MyRxDialogEditSureCancel(mContext);
        editSureCancel.setCancelable(false);
        if (BaseApp.stateBean.isWomen()) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(user.getEntity().getUser().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(editSureCancel.getWomanImage());
            Glide.with(mContext)
                    .asBitmap()
                    .load(bindUserBean.getEntity().getUser().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(editSureCancel.getManImage());
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(bindUserBean.getEntity().getUser().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(editSureCancel.getWomanImage());
            Glide.with(mContext)
                    .asBitmap()
                    .load(user.getEntity().getUser().getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.mine_header_default)
                            .error(R.mipmap.mine_header_default))
                    .into(editSureCancel.getManImage());
        }
        editSureCancel.getmName().setText(bindUserBean.getEntity().getUser().getNickname());
        editSureCancel.getTvSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.setLoadingText("正在为您发起请求...");
                loading.show();
                // The typed text goes out as the request message with cid and id; showSendBind
                // reports the outcome.
                String content = editSureCancel.getEditText().getText().toString();
                mPresenter.sendBinding(cid, id, content);
                editSureCancel.cancel();
            }
        });
        //取消的点击事件
        editSureCancel.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editSureCancel.cancel();
            }
        });
        editSureCancel.show();
    }


    /**
     * Only the length is checked, not the digits. An empty field warns, "12345" (5 characters)
     * shows an error, and any 11-character input starts a search.
     */
    private void affirmData() {
        String phone = mInput.getText().toString();
        if (phone.isEmpty()) {
            RxToast.warning(getString(R.string.register_phone));
            return;
        }
        if (phone.length() != 11) {
            RxToast.error(getString(R.string.register_error_04));
        } else {
            loading.show();
            loading.setLoadingText(getString(R.string.loading_bind_search));
            mPresenter.searchUser(phone);
        }
    }

    @Override
    public void showMessage(User user) {
        // On success the new user data is stored and type 1 with an empty message is posted. On
        // failure the stored user is removed, login opens, and type 1 "verification" is posted,
        // which this screen's own subscriber also receives and uses to finish.
        if (user.isSuccess()) {
            LoginUtils.saveUserInfo(mContext, user);
            loading.cancel(RxDialogLoading.cancelType.success, "恭喜绑定成功");
            EventBus.getDefault().post(new EBMessageBean(1, ""));
        } else {
            SaveObjectUtils.removeShare(mContext, "save_user");
            loading.cancel(RxDialogLoading.cancelType.error, "账号异常请重新登录");
            LoginActivity.actionStart(mContext);
            EventBus.getDefault().post(new EBMessageBean(1, "verification"));
        }
    }


    /**
     * Starts the screen with no extras; all of its data comes from storage and the presenter.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BindingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(BindingActivity.this, 0, null);
    }

    private void initPermission() {
        // Code 101 must match the code checked in the permissions proxy, or the camera callbacks
        // are never called.
        Permissions4M.get(BindingActivity.this)
                .requestPermissions(Manifest.permission.CAMERA)
                .requestCodes(101)
                // 权限请求页面类型
                .requestPageType(1)
                // 调用request方法 发起权限
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 返回请求结果 这里切记要回传请求
        Permissions4M.onRequestPermissionsResult(BindingActivity.this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // 权限申请成功
    public void cameraGranted() {
        startActivity(new Intent(mContext, ScanerActivity.class));
    }

    // 权限申请被拒绝
    public void cameraDenied() {
        RxToast.error("相机权限授权失败");
    }

    //自定义rationale 权限拒绝后 再次询问
    public void cameraCustomRationale() {
        new AlertDialog.Builder(BindingActivity.this)
                .setMessage("相机权限申请：\n我们需要您开启相机信息权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Permissions4M.get(BindingActivity.this)
                                .requestOnRationale()
                                .requestPermissions(Manifest.permission.CAMERA)
                                .requestCodes(101)
                                .request();
                    }
                })
                .show();
    }

    /**
     * Null until the first successful state response creates it, hence the null check in
     * onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from calling the presenter after the screen is gone.
        if (timer != null)
            timer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(EBMessageBean msg) {
        // Type 9 re-queries at once and marks the result as self-triggered.
        if (msg.getType() == 9) {
            isOneself = true;
            bindingState();
        }
        if (msg.getType() == 1) {
            // Type 1 closes the screen only when its message is "verification"; other type-1
            // messages are ignored here.
            if ("verification".equals(msg.getMessage())) {
                finish();
            }
        }
    }
}
