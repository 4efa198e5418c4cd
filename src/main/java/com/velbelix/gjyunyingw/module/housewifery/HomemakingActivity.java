/*
 * Shows the homemaking layout: it sets the content view after the base class's onCreate and holds
 * no other logic.
 */
package com.velbelix.gjyunyingw.module.housewifery;

import android.os.Bundle;

import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;

public class HomemakingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_homemaking);
    }
}
