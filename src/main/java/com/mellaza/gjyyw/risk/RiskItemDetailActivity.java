/*
 * Shows one RiskEntity. start puts the entity into the intent under "entity", and onCreate reads
 * it back, sets the title bar to its title and loads its path into an AgentWeb view that fills
 * binding.agentView. onDestroy passes the destroy event to AgentWeb's lifecycle.
 */
package com.mellaza.gjyyw.risk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.velbelix.gjyunyingw.databinding.ActRiskDetailBinding;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.just.agentweb.AgentWeb;

/**
 * One risk assessment: its title, and its picture shown in a web view.
 */
public class RiskItemDetailActivity extends BaseActivity {
    /**
     * Set in onCreate and used in onDestroy.
     */
    private AgentWeb agentWeb;

    public static void start(Activity activity, RiskEntity entity) {
        // The key "entity" must match the one read in onCreate.
        activity.startActivity(new Intent(activity, RiskItemDetailActivity.class).putExtra("entity", entity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActRiskDetailBinding binding = ActRiskDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is null if the activity was started without the extra, and then the title line
        // below throws.
        RiskEntity entity = (RiskEntity) getIntent().getSerializableExtra("entity");
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setLeftActionAsBack(this);
        titlebar.setTitle(entity.getTitle());
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.agentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(entity.getPath());
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
