/*
 * Custom app bar that looks up its title, back, close and two right-hand action views by id when
 * inflation finishes, then lets screens set text, icons and click handlers. Every setter uses
 * those looked-up views, so it must be called after onFinishInflate, and the layout must contain
 * each id it touches. The close button and the right actions only become visible when configured.
 */
package com.mellaza.gjyyw.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.velbelix.gjyunyingw.R;
import com.google.android.material.appbar.AppBarLayout;

public class Titlebar extends AppBarLayout {
    private TextView textView;
    private ImageView leftImage;
    private TextView close;
    private ImageView rightAction1;
    private ImageView rightAction2;

    public Titlebar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = findViewById(R.id.title_bar_text);
        leftImage = findViewById(R.id.title_bar_back);
        close = findViewById(R.id.title_bar_close);
        rightAction1 = findViewById(R.id.qr_code);
        rightAction2 = findViewById(R.id.binding_log);
    }

    public void setTitle(String text) {
        textView.setText(text);
    }

    /**
     * The int is treated as a string resource id, not as a number to print.
     */
    public void setTitle(int text) {
        textView.setText(text);
    }

    public void setLeftAction(int leftDrawable, OnClickListener leftClickListener) {
        leftImage.setImageResource(leftDrawable);
        leftImage.setOnClickListener(leftClickListener);
    }

    public void setLeftActionAsBack(final Activity activity) {
        // Uses the built-in back icon; a click finishes the given activity without any check.
        leftImage.setImageResource(R.mipmap.go_back);
        leftImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    public void enableCloseBtn(final Activity activity) {
        close.setVisibility(VISIBLE);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this is the only activity left, the app is relaunched rather than just
                // closed; the activity is finished in both cases.
                if (ActivityUtils.getActivityList().size() == 1) {
                    AppUtils.relaunchApp();
                }
                activity.finish();
            }
        });
    }

    public void setRightAction1(int rightDrawable, OnClickListener rightListener) {
        rightAction1.setImageResource(rightDrawable);
        rightAction1.setOnClickListener(rightListener);
        rightAction1.setVisibility(VISIBLE);
    }

    public void setRightAction2(int rightDrawable, OnClickListener rightListener) {
        rightAction2.setImageResource(rightDrawable);
        rightAction2.setOnClickListener(rightListener);
        rightAction2.setVisibility(VISIBLE);
    }
}
