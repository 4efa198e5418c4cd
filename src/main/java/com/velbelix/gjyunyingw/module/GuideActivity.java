/*
 * Gates app start on a privacy consent stored in the "privacy" preferences, then shows a one-time
 * image guide before moving on to SplashActivity. onCreate calls checkPrivacy, which goes straight
 * to showGuide when consent was already recorded, or else shows a dialog whose buttons either
 * finish the activity or record consent and continue. showGuide checks a marker saved under TAG.
 * The guide's enter or skip action writes that marker, so later launches go directly to the splash
 * screen.
 */
package com.velbelix.gjyunyingw.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.utils.SaveObjectUtils;
import com.mellaza.gjyyw.base.AppInit;
import com.mellaza.gjyyw.base.BaseActivity;
import com.umeng.message.PushAgent;

/**
 * 引导页面
 */

public class GuideActivity extends BaseActivity {

    /**
     * Used both as the key and as the stored value of the guide-seen marker; changing it makes
     * every user see the guide again.
     */
    private static final String TAG = "GuideActivity";
    private BGABanner mForegroundBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No content view is set here; the layout is inflated only in initView, so until consent
        // is given the dialog sits over an empty window.
        checkPrivacy();
    }

    private void checkPrivacy() {
        final SharedPreferences privacy = getSharedPreferences("privacy", MODE_PRIVATE);
        // Consent defaults to false, so a fresh install or cleared app data always leads to the
        // dialog.
        if (privacy.getBoolean("agreed", false)) {
            // Push start-up runs here only on the already-agreed path; the agree button calls
            // AppInit.onAgreePrivacy instead.
            PushAgent.getInstance(this).onAppStart();
            showGuide();
        } else {
            // Not cancelable, so back presses and outside taps can't dismiss it; the user has to
            // pick one of the two buttons.
            AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("隐私政策")
                    .setCancelable(false)
.setMessage(Html.fromHtml("请你务必审慎阅读、充分理解“隐私政策”各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。为了向你提供社会化分享和上传图片,我们需要获取存储权限和拍照功能。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                    "您可以阅读<a href='https://static.company.example/upload/page/privacy-policy.html'>《隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"))
                    .setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Recording consent before continuing means the next launch takes the
                            // agreed branch and skips this dialog.
                            privacy.edit().putBoolean("agreed", true).apply();
                            AppInit.onAgreePrivacy(activity.getApplicationContext());
                            showGuide();
                        }
                    }).show();
            // The message view exists only after show() has built the dialog, so this lookup must
            // come after it; the movement method makes the HTML link in the message respond to
            // taps.
            TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
            msg.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void showGuide() {
        String IsGuided = (String) SaveObjectUtils.getObjectFromShare(GuideActivity.this, TAG);

        // Null means the marker was never written, so the guide has not yet been entered or
        // skipped.
        if (IsGuided == null) {
            initView();
            setListener();
            processLogic();
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initView() {
        setContentView(R.layout.activity_guide);

        mForegroundBanner = (BGABanner) findViewById(R.id.banner_guide_foreground);
    }

    private void setListener() {
        mForegroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Writes the marker that showGuide tests before leaving, so the guide appears only
                // until the first enter or skip.
                SaveObjectUtils.setObjectToShare(GuideActivity.this, TAG, TAG);
                Intent intent = new Intent(GuideActivity.this, SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void processLogic() {
        mForegroundBanner.setData(R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
