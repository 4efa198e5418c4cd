package com.mellaza.gjyyw.baoxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;

public class SxkhrActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sxkhr);

        // This id comes from com.telnonia.R, not the app's R. act_sxkhr must contain it, or
        // titlebar is null and setTitle throws.
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("首席看护人");
        titlebar.setLeftActionAsBack(this);
    }

    /**
     * No extras are passed. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and that flag is
     * not set here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SxkhrActivity.class);
        context.startActivity(intent);
    }
}
