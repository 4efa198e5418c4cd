/*
 * Shows the about screen, which is a title bar with a back button and a version line built from
 * the build's version name. actionStart opens it. The @BindView fields are filled by
 * AboutActivity_ViewBinding before initEventAndData uses them.
 */
package com.velbelix.gjyunyingw.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velbelix.gjyunyingw.BuildConfig;
import com.velbelix.gjyunyingw.R;
import com.velbelix.gjyunyingw.base.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.title_bar_back)
    View mBarBack;
    @BindView(R.id.title_bar_text)
    TextView mBarText;
    @BindView(R.id.about_version)
    TextView mVersion;

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initEventAndData() {
        mBarText.setText(R.string.setting_about);
        // about_version is a format string whose placeholder takes BuildConfig.VERSION_NAME, so
        // the shown text always follows the version the app was built with.
        mVersion.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
        mBarBack.setOnClickListener(v -> finish());
    }
}
