/*
 * Screen for the expert list. Two click handlers open fixed web pages in WebviewActivity, each
 * with its own title. initRecycler sets up a vertical list with row dividers backed by a new
 * ExpertItemAdapter, and a tap on a row sends the tapped ExpertBean to ExpertInfoActivity.start.
 */
package com.mellaza.gjyyw.expert;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.base.BaseActivity;
import com.mellaza.gjyyw.home.ExpertBean;
import com.mellaza.gjyyw.home.WebviewActivity;

public class ExpertMainActivity extends BaseActivity {

  /**
   * ButterKnife fills this field from R.id.expertRecycler once the view is bound.
   */
  @BindView(R.id.expertRecycler) RecyclerView recyclerView;

  ExpertMainActivityViewModel viewModel;
  private ExpertItemAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_expert_main);
  }

  @OnClick(R.id.chenglipiwen) public void chenglipiwen() {
    // Each handler passes a display title and a fixed page address to the web view screen.
    WebviewActivity.start(this, "成立批文详情", "http://www.app.example/front/expert/toDesc");
  }

  @OnClick(R.id.shenqingjiaru) public void shenqingjiaru() {
    WebviewActivity.start(this, "申请加入详情", "http://www.app.example/front/expert/toAddH5");
  }

  private void initRecycler(RecyclerView recyclerView) {
    //在使用的时候，LinearLayoutManager和GridLayoutManager可以在正向和反向之间进行切换，使用构造器中的布尔值设置。
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    // A vertical divider decoration draws a line between consecutive rows.
    recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    // The new adapter is kept in the field and also set on the list in one step.
    recyclerView.setAdapter(adapter = new ExpertItemAdapter());
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback's adapter parameter hides the field of the same name. The cast holds
        // because ExpertItemAdapter holds ExpertBean items.
        ExpertInfoActivity.start(activity, (ExpertBean) adapter.getItem(position));
      }
    });
  }
}
