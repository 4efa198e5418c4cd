/*
 * Shows one expert's name, title, description and image on a detail screen with a back-enabled
 * title bar. Callers open it with start, which puts the ExpertBean into the launching intent under
 * the "expert" key. onCreate reads the bean back from that same key. An intent without that extra
 * leaves bean null, and the first field read then throws.
 */
package com.mellaza.gjyyw.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velbelix.gjyunyingw.databinding.ActExpertInfoBinding;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.common.widget.Titlebar;
import com.mellaza.gjyyw.home.ExpertBean;
import com.mellaza.gjyyw.utils.ImageLoader;
import com.telnonia.R;

public class ExpertInfoActivity extends BaseActivity {

  private ActExpertInfoBinding viewBinding;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The view binding gives direct references to the name, title, desc and image views in the
    // inflated layout.
    viewBinding = ActExpertInfoBinding.inflate(getLayoutInflater());
    setContentView(viewBinding.getRoot());
    Titlebar titlebar = findViewById(R.id.title_bar);
    titlebar.setTitle("专家详情");
    titlebar.setLeftActionAsBack(this);
    // The key must match the one start uses, and the cast assumes the stored value is an
    // ExpertBean.
    ExpertBean bean = (ExpertBean) getIntent().getSerializableExtra("expert");

    viewBinding.name.setText(bean.getName());
    viewBinding.title.setText(bean.getTitle());
    viewBinding.desc.setText(bean.getDesc());
    ImageLoader.centerCrop(viewBinding.image, bean.getImage());
  }

  /**
   * Builds the explicit intent for this screen from the given activity and launches it, so the
   * bean reaches onCreate as a serializable extra.
   */
  public static void start(Activity activity, ExpertBean bean) {
    Intent intent = new Intent(activity, ExpertInfoActivity.class);
    intent.putExtra("expert", bean);
    activity.startActivity(intent);
  }
}
