/*
 * Shows a menu screen with five tappable entries and sends each tap to another screen. onCreate
 * inflates the view binding, sets up the title bar and registers the activity itself as the one
 * click listener for all five entries. onClick works out which entry was tapped by comparing the
 * view with the binding's fields, then hands a route string to Navigator or opens
 * PdfViewerActivity.
 */
package com.mellaza.gjyyw.greenpath;

import android.os.Bundle;
import android.view.View;

import com.velbelix.gjyunyingw.databinding.ActGreenpathMainBinding;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.base.Navigator;
import com.mellaza.gjyyw.common.widget.Titlebar;

/**
 * 绿色通道: entries to the companies, the products, the standards, the 1000-day office and the shop.
 */
public class GreenPathMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate before any listener is registered, so onClick can always compare
     * against its fields.
     */
    private ActGreenpathMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActGreenpathMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The id comes from another package's R class, so this works only if the inflated layout
        // contains that view.
        Titlebar titlebar = findViewById(com.telnonia.R.id.title_bar);
        titlebar.setTitle("绿色通道");
        titlebar.setLeftActionAsBack(this);
        // All five views share this one listener, and onClick tells them apart.
        binding.company.setOnClickListener(this);
        binding.food.setOnClickListener(this);
        binding.rule.setOnClickListener(this);
        binding.foodSafe1000day.setOnClickListener(this);
        binding.shop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. Any other view falls through every branch and nothing
        // happens.
        if (v == binding.company) Navigator.toActivity(this, "greenpath/company");
        else if (v == binding.food) Navigator.toActivity(this, "greenpath/food");
        else if (v == binding.rule) Navigator.toActivity(this, "greenpath/rule");
        else if (v == binding.foodSafe1000day)
            PdfViewerActivity.start(this, "示例网母婴食品安全1000天办公室简介", "doc/1000day.pdf");
        else if (v == binding.shop) Navigator.toActivity(this, "home/mall");
    }
}
