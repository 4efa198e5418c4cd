/*
 * Shows a screen with a toolbar whose navigation icon closes it, with BaseActivity's hooks
 * supplying the layout, views, data and listeners. initViews looks up the toolbar, and both
 * initData and initListeners use it, so they must run after initViews. initData makes the toolbar
 * the action bar before giving it its back icon.
 */
package com.cynenix.mirhythm.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.cynenix.mirhythm.R;

public class MineActivity extends BaseActivity{

    private Toolbar toolbar;
    @Override
    protected void initViews() {
        Window window = getWindow();
        // Sets the window pixel format to translucent so window content can carry alpha.
        window.setFormat(PixelFormat.TRANSLUCENT);
        toolbar = (Toolbar) findView(R.id.mine_toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.left_button);
        initFragmentTransaction();
    }

    @Override
    protected void initListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation clicks only close this activity and return to whatever started it.
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity;
    }

    private void initFragmentTransaction() {
        Intent intent = getIntent();
        // The flag falls back to 0 when the launching intent carries no extra_fragment_flag.
        int fragmentFlag = intent.getIntExtra("extra_fragment_flag", 0);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Call back even when pressing the Key_Back by clicking the button of device
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }
}
