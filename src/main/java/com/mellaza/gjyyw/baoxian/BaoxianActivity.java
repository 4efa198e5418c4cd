/*
 * Opens the insurance URL in an AgentWeb view that fills the binding's container, under a title
 * bar with a back action. Once loading has started, an AndroidInterface object is exposed to the
 * page's script under the name "android".
 */
package com.mellaza.gjyyw.baoxian;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.velbelix.gjyunyingw.databinding.ActBaoxianBinding;
import com.velbelix.gjyunyingw.net.ApiConstants;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.just.agentweb.AgentWeb;

/**
 * The insurance web page, whose script may share to WeChat through the "android" object.
 */
public class BaoxianActivity extends BaseActivity {
    private AgentWeb agentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActBaoxianBinding binding = ActBaoxianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setLeftActionAsBack(this);
        titlebar.setTitle("保险");
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.agentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(ApiConstants.BASE_INSURANCE_URL);
        // The object is registered after go() has been called, and the interface receives both the
        // AgentWeb instance and this activity.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(agentWeb, this));
    }

    @Override
    protected void onDestroy() {
        // Lets AgentWeb tear down its web view before the activity itself is destroyed.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
