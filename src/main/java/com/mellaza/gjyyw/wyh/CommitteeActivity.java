/*
 * Shows one CommitteeBean taken from the intent: its image, name, code, join time and a combined
 * introduction and description. A button opens the bean's url in WebviewActivity. start puts the
 * bean under the "bean" extra key that onCreate reads back.
 */
package com.mellaza.gjyyw.wyh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velbelix.gjyunyingw.databinding.ActivityWyhCompanyBinding;
import com.velbelix.gjyunyingw.utils.ToastUtils;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.home.WebviewActivity;
import com.mellaza.gjyyw.utils.ImageLoader;
import com.telnonia.R;

public class CommitteeActivity extends BaseActivity {
    ActivityWyhCompanyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated first so that setContentView shows the views the binding refers
        // to.
        binding = ActivityWyhCompanyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The title bar is looked up by id rather than read from the binding.
        Titlebar titlebar = findViewById(R.id.title_bar);
        titlebar.setTitle("详情");
        titlebar.setLeftActionAsBack(this);

        // Precondition: the activity is launched through start, which always puts this extra.
        CommitteeBean bean = (CommitteeBean) getIntent().getSerializableExtra("bean");
        ImageLoader.centerCrop(binding.imageView, bean.getImg());
        binding.name.setText(bean.getName());
        binding.code.setText("编号：" + bean.getCode());
        binding.time.setText("入会时间：" + bean.getInitiation_time());
        // The placeholder appears only when both texts are null or empty. Otherwise the text is
        // "introduction description", with each null part as "". For example, description "abc"
        // alone shows " abc".
        if (TextUtils.isEmpty(bean.getDescription()) && TextUtils.isEmpty(bean.getIntroduction())) {
            binding.desc.setText("暂无简介");
        } else {
            binding.desc.setText((bean.getIntroduction() == null ? "" : bean.getIntroduction()) + " "
                    + (bean.getDescription() == null ? "" : bean.getDescription()));
        }
        binding.toHomeSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The url is checked at click time; an empty or null url shows a toast instead of
                // opening a page.
                if (TextUtils.isEmpty(bean.getUrl())) {
                    ToastUtils.showShort("暂未收录");
                } else {
                    WebviewActivity.start(activity, bean.getName(), bean.getUrl());
                }
            }
        });
    }

    public static void start(Activity activity, CommitteeBean bean) {
        Intent intent = new Intent(activity, CommitteeActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }
}
