/*
 * Shows one insurance entry fetched by the id from the launching intent: a detail image sized to
 * its aspect ratio, a confirm button that opens the entry's link, a customer-service dialog and a
 * share action. Background work (the share-delegate lookup, the image-size probe, the
 * share-picture load) reports back through BaoXianHandler with message codes 101, 102 and 1001, so
 * the UI changes run on the handler's looper. The id is kept in SettingData and getData reads it
 * from there, which lets the error-page retry reload it. An entry type of 4, set on resume when it
 * is -1, makes a real exit clear the login data.
 */
package com.telnonia.yywlib.bx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnonia.R;
import com.telnonia.R2;
import com.telnonia.baselib.activity.ClassUtils;
import com.telnonia.baselib.activity.JjIShareDelegate;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.AppLogger;
import com.telnonia.baselib.utils.BigDecimalUtils;
import com.telnonia.baselib.utils.TaskExecutor;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.WeakHandler;
import com.telnonia.baselib.utils.bus.RxBus;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.yywlib.lib.base.BaseActivity;
import com.telnonia.yywlib.lib.data.BaoXianEntity;
import com.telnonia.yywlib.lib.data.Result;
import com.telnonia.yywlib.lib.data.YyBaoXianEvent;
import com.telnonia.yywlib.lib.http.ApiServices;
import com.telnonia.yywlib.lib.http.HttpObserver;
import com.telnonia.yywlib.lib.widget.dialog.YywCustomerServiceDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class YywBaoXianDetailsActivity extends BaseActivity<ApiServices> {
    @BindView(R2.id.iv_img)
    JingjueImageView mIvImg;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Receives the 101, 102 and 1001 messages posted from worker threads; created in initView
     * before getData starts any request.
     */
    private BaoXianHandler mHandler;
    /**
     * Holds the share delegate found by the lookup only weakly; once it is collected, the next
     * share click repeats the lookup.
     */
    private WeakReference mIShareDelegate;
    private BaoXianEntity mBaoXianEntity;
    /**
     * Set when message 102 arrives carrying a bitmap.
     */
    private Bitmap thumbBmp;
    /**
     * Created in initData; onImageSize skips the call while it is still null.
     */
    private onPicListener mOnPicListener;
    /**
     * Kept so onDestroy can unsubscribe from the event bus.
     */
    private Subscription mBaoxianSubscription;

    /**
     * Reads mBaoXianEntity without a null check; the share button that leads here is made visible
     * in success once an entry with a share URL has loaded. Hides the loading indicator first,
     * because the lookup path shows one.
     */
    public void wxShareLink() {
        dismissLoading();
        if (mIShareDelegate != null && mIShareDelegate.get() != null) {
            ((JjIShareDelegate) mIShareDelegate.get()).wxShareLink(this, WebUrls.appendMobile(mBaoXianEntity.getFullShareUrl()), mBaoXianEntity.getName(), mBaoXianEntity.getDescription());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yy_activity_baoxian_detalis;
    }

    @Override
    protected int getTitleResId() {
        return R.string.yy_bx_title;
    }

    @Override
    protected boolean hasErrorPage() {
        return true;
    }

    @Override
    public void initView() {
        mHandler = new BaoXianHandler(this);
        // The id is stored in SettingData rather than in a field, and getData reads it back from
        // there, so a retry reuses it.
        String id = getIntent().getStringExtra("id");
        SettingData.getInstance().setmBaoXianId(id);
        getData();
    }

    @Override
    protected void initData() {
        super.initData();
        registerBaoxianEvent();
        mTitleView.getShareLeftView().setImageResource(R.drawable.bs_ic_share_white);
        mTitleView.getShareLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a delegate already held, the share goes straight through the handler as 101
                // with no payload.
                if (mIShareDelegate != null && mIShareDelegate.get() != null) {
                    Message msg = new Message();
                    msg.what = 101;
                    mHandler.sendMessage(msg);
                } else {
                    showLoading("加载中...");
                    // look up the share delegate off the main thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Scans for objects implementing JjIShareDelegate in the named
                            // package; only the first match is used, and a null or empty result
                            // posts 101 with no payload, which just dismisses the loading
                            // indicator.
                            List<?> list = ClassUtils.getObjectsWithInterface(YywBaoXianDetailsActivity.this, JjIShareDelegate.class, "com.mellaza.gjyyw.utils");
                            Message msg = new Message();
                            msg.what = 101;
                            if (list != null && !list.isEmpty()) {
                                msg.obj = list.get(0);
                            }
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        });

        mOnPicListener = new onPicListener() {
            @Override
            public void onImageSize(int width, int height) {
                // The aspect ratio is width divided by height, rounded down by BigDecimalUtils,
                // and it is applied before the image URL is set.
                BigDecimal product = BigDecimalUtils.divideRoundDown(new BigDecimal(width), new BigDecimal(height));
                mIvImg.setAspectRatio(product.floatValue());
                mIvImg.setImageURL(mBaoXianEntity.getFullDetailPicture());
            }
        };

        mTitleView.getShareView().setImageResource(R.drawable.yy_ic_customer);
        mTitleView.getShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until an entry has loaded.
                if (mBaoXianEntity != null) {
                    new YywCustomerServiceDialog(YywBaoXianDetailsActivity.this).setCustomer(mBaoXianEntity.getKefuName1(), mBaoXianEntity.getKefuModile1(), mBaoXianEntity.getKefuName2(), mBaoXianEntity.getKefuModile2()).show();
                }
            }
        });
    }


    private void getData() {
        // A missing id shows error page type 1 with a fixed message and sends no request.
        if(TextUtils.isEmpty(SettingData.getInstance().getmBaoXianId())) {
            showErrorPage(1, "资源丢失了~");
            return;
        }
        // Page type 2 is set before the request; success replaces it with showContent, while an
        // error or a failed result switches to type 0.
        showErrorPage(2);
        httpService.getBxListById(SettingData.getInstance().getmBaoXianId()).subscribe(new HttpObserver<Result<BaoXianEntity>>(this) {
            @Override
            protected void error(String error) {
                super.error(error);
                showErrorPage(0);
            }

            @Override
            protected void failed(Result<BaoXianEntity> result) {
                super.failed(result);
                showErrorPage(0);
            }

            @Override
            protected void success(Result<BaoXianEntity> result) {
                super.success(result);
                // A success without data is treated as a missing resource, page type 1.
                if (result != null && result.getData() != null) {
                    showContent();
                    mBaoXianEntity = result.getData();
                    // The customer-service button appears only when at least one of the two phone
                    // fields is set.
                    if(!TextUtils.isEmpty(mBaoXianEntity.getKefuModile1()) || !TextUtils.isEmpty(mBaoXianEntity.getKefuModile2())) {
                        mTitleView.getShareView().setVisibility(View.VISIBLE);
                    }
                    // An empty link or a bare "#" hides the bottom bar.
                    if(TextUtils.isEmpty(mBaoXianEntity.getUrl()) || TextUtils.equals("#", mBaoXianEntity.getUrl())) {
                        mLlBottom.setVisibility(View.GONE);
                    }
                    if(!TextUtils.isEmpty(mBaoXianEntity.getFullShareUrl())) {
                        mTitleView.getShareLeftView().setVisibility(View.VISIBLE);
                    }
                    // The detail picture URL is set only after its size is probed, via message
                    // 1001 and mOnPicListener.
                    getPicSize(mBaoXianEntity.getFullDetailPicture());
                } else {
                    showErrorPage(1, "资源丢失了~");
                }

            }
        });
    }

    @Override
    protected void onErrorRefresh() {
        super.onErrorRefresh();
        // Retries with the id stored in SettingData.
        getData();
    }

    private void registerBaoxianEvent() {
        mBaoxianSubscription = RxBus.getInstance().observe(YyBaoXianEvent.class).subscribe(new Action1<YyBaoXianEvent>() {
            @Override
            public void call(YyBaoXianEvent yyBaoXianEvent) {
                // Returns early only when the activity is finishing and the base class's activity
                // field is null; in every other case any YyBaoXianEvent finishes this screen.
                if(YywBaoXianDetailsActivity.this.isFinishing() && YywBaoXianDetailsActivity.this.activity == null) {
                    return;
                } else {
                    YywBaoXianDetailsActivity.this.finish();
                }
            }
        });
    }

    /**
     * Runs on TaskExecutor and reads only the image header. The size is posted as 1001 with the
     * width in arg1 and the height in arg2. On IOException the trace is printed and the error page
     * is shown, whose retry loads the entry again.
     */
    public void getPicSize(String url) {
        TaskExecutor.execute(new TaskExecutor.PriorityTask() {
            @Override
            public void run() {
                super.run();
                try {
                    URL imgUrl = new URL(url);
                    InputStream in = ((HttpURLConnection) imgUrl.openConnection()).getInputStream();
                    int[] size = getImageSize(in);
                    Message message = new Message();
                    message.what = 1001;
                    message.arg1 = size[0];
                    message.arg2 = size[1];
                    mHandler.sendMessage(message);
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    runOnUiThread(() -> showErrorPage(0));
                }
            }
        });
    }

    /**
     * Posts 102 with the downloaded share picture, or with no payload when the entry has no share
     * picture URL, in which case the handler only dismisses loading. Glide hands the bitmap to
     * onResourceReady, which forwards it through the handler.
     */
    public void getSharePic() {
        String url = mBaoXianEntity.getFullSharePicture();
        if(!TextUtils.isEmpty(url)) {
            TaskExecutor.execute(new TaskExecutor.PriorityTask() {
                @Override
                public void run() {
                    super.run();
                    Glide.with(mContext).asBitmap().load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    Message msg = new Message();
                                    msg.what = 102;
                                    msg.obj = resource;
                                    mHandler.sendMessage(msg);
                                }
                            });
                }
            });
        } else {
            Message msg = new Message();
            msg.what = 102;
            mHandler.sendMessage(msg);
        }

    }

    /**
     * Called from the handler for 1001; forwards to mOnPicListener if it is set.
     */
    public void onImageSize(int width, int height) {
        if(mOnPicListener != null) mOnPicListener.onImageSize(width,height);
    }

    public interface onPicListener {
        void onImageSize(int width, int height);
    }

    /**
     * inJustDecodeBounds makes decodeStream read only the header and fill outWidth and outHeight
     * without allocating pixels; on a decode error both are -1.
     */
    private int[] getImageSize(InputStream in) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        int[] size = new int[]{options.outWidth, options.outHeight};
        AppLogger.warn("--------------------width = " + size[0] + ",height = " + size[1] + "--------------------");
        return size;
    }

    @OnClick({R2.id.tv_confirm})
    public void onClick(View view) {
        // Ignores clicks until an entry with a non-empty link has loaded.
        if(mBaoXianEntity != null && !TextUtils.isEmpty(mBaoXianEntity.getUrl())) {
            AppLogger.warn(mBaoXianEntity.getUrl());

            // Without a token, opens the login URI with the entry link as the "url" extra and
            // finishes this screen.
            if(TextUtils.isEmpty(SettingData.getInstance().getCurrentAccount().getLoginInfo().getToken())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("gjyy://gjyyw/login"));
                intent.putExtra("url",mBaoXianEntity.getUrl());
                startActivity(intent);
                finish();
            } else {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String url = mBaoXianEntity.getUrl();
                    // When addUser is 1 the account name is appended verbatim to the link, so a
                    // link ending in "name=" with account "abc" opens a URI ending in "name=abc".
                    Uri uri = Uri.parse(mBaoXianEntity.getAddUser() == 1 ? url + com.telnonia.baselib.data.SettingData.getInstance().getCurrentAccount().getLoginInfo().getName() : url);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showCustomToast("资源无效");
                }
            }
        }
    }


    /**
     * Static, so it holds no implicit reference to the activity; the activity arrives as a
     * parameter in handle and is null-checked there.
     */
    public static class BaoXianHandler extends WeakHandler<YywBaoXianDetailsActivity> {
        public BaoXianHandler(YywBaoXianDetailsActivity activity) {
            super(activity);
        }

        @Override
        public void handle(YywBaoXianDetailsActivity activity, Message msg) {
            if (msg != null && activity != null) {
                switch (msg.what) {
                    case 101:
                        // For 101, a held delegate is reused; otherwise a JjIShareDelegate carried
                        // in obj is adopted, and when obj holds none only the loading indicator is
                        // dismissed.
                        if (activity.mIShareDelegate != null && activity.mIShareDelegate.get() != null) {
                            activity.wxShareLink();
                        } else if (msg.obj == null || !(msg.obj instanceof JjIShareDelegate)) {
                            activity.dismissLoading();
                        } else {
                            activity.mIShareDelegate = new WeakReference(msg.obj);
                            activity.wxShareLink();
                        }
                        break;
                    case 102:
                        // For 102, a missing or non-Bitmap payload only dismisses loading; a
                        // bitmap is stored in thumbBmp before sharing.
                        if (msg.obj == null || !(msg.obj instanceof Bitmap)) {
                            activity.dismissLoading();
                        } else {
                            activity.thumbBmp = (Bitmap) msg.obj;
                            activity.wxShareLink();
                        }
                        break;
                    case 1001:
                        activity.onImageSize(msg.arg1, msg.arg2);
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops queued 101, 102 and 1001 messages so none are handled after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if(mBaoxianSubscription != null) {
            mBaoxianSubscription.unsubscribe();
            mBaoxianSubscription = null;
        }
        // Configuration changes recreate the screen, so only a real exit clears login data, and
        // only with entry type 4.
        if(!isChangingConfigurations() && SettingData.getInstance().getmEntryType() == 4) { //退出活动  清除登录信息
            SettingData.getInstance().logOutClearData();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Claims entry type 4 only while it is -1; if the list screen was opened first it already
        // holds 3, and leaving this screen then keeps the login data.
        if(SettingData.getInstance().getmEntryType() == -1) {
            SettingData.getInstance().setmEntryType(4);
        }
    }
}
