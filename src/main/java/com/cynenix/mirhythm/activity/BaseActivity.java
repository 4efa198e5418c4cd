/*
 * Base screen for the app's activities: onCreate sets a translucent status bar and pan-on-keyboard
 * mode, then inflates getLayoutId(). It warns with a toast when no network is available, then
 * calls initViews, initData and initListeners in that order. Subclasses fill in these hooks.
 */
package com.cynenix.mirhythm.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cynenix.mirhythm.R;
import com.cynenix.mirhythm.util.ActivityHelper;
import com.cynenix.mirhythm.util.EcgFileUtil;
import com.cynenix.mirhythm.util.ScreenUtils2;

public abstract class BaseActivity extends AppCompatActivity {
   protected View rootView;
   protected ActivityHelper networkChecker;

    /**
     * The layout is set before initViews so views can be looked up there. initData receives the
     * intent's extras, not the saved state. The no-network toast only warns and does not stop
     * setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils2.setTranslucentStatus(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayoutId());
        networkChecker = new ActivityHelper(this);
        if(!networkChecker.isNetworkAvailable()){
            EcgFileUtil.showToast(this,getResources().getString(R.string.error_no_net), Toast.LENGTH_SHORT, Gravity.TOP);
        }
        initViews();
        initData(getIntent().getExtras());
        initListeners();
    }

    /**
     * Every call resets the shared Resources to a default Configuration (for example font scale
     * 1), so every lookup through this activity ignores the device's own settings.
     */
    @Override
    public Resources getResources() { // always use the default configuration
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the result is assigned.
     */
    public <T extends View> T findView(int id) {
        return (T) super.findViewById(id);
    }

    protected abstract void initViews();

    protected void initData(Bundle savedInstanceState) {
    }

    protected abstract void initListeners();

    protected abstract int getLayoutId();

    public void onDialogResult(Intent result) {

    }
}
