/*
 * Shows a titled page and, on first creation only, places a ListFragment in the layout's
 * container. The intent's "type" extra is passed to that fragment as its argument.
 */
package com.mellaza.gjyyw.greenpath;

import android.os.Bundle;

import com.velbelix.gjyunyingw.databinding.ActCompanyListBinding;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;

/**
 * The green-channel companies of one type (extra "type", "1" when absent).
 */
public class GreenPathCompanyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActCompanyListBinding binding = ActCompanyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("绿色通道企业");
        titlebar.setLeftActionAsBack(this);
        // After a recreation the fragment manager restores the earlier fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            String type = getIntent().getStringExtra("type");
            Bundle args = new Bundle();
            // A missing extra becomes "1".
            args.putString("type", type == null ? "1" : type);
            ListFragment fragment = new ListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(binding.fragmentLayout.getId(), fragment).commit();
        }
    }
}
