/*
 * List adapter that fills each adapter_expert_item row from one ExpertBean. The name and title
 * become text, and the image is loaded center-cropped through ImageLoader.
 */
package com.mellaza.gjyyw.expert;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbelix.gjyunyingw.R;
import com.mellaza.gjyyw.home.ExpertBean;
import com.mellaza.gjyyw.utils.ImageLoader;

public class ExpertItemAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {

  public ExpertItemAdapter() {
    super(R.layout.adapter_expert_item);
  }

  @Override protected void convert(BaseViewHolder holder, ExpertBean item) {
    holder.setText(R.id.expertName, item.getName());
    holder.setText(R.id.expertTitle, item.getTitle());
    // getView returns a generic view, so it is cast to ImageView before it is passed to the image
    // loader.
    ImageLoader.centerCrop((ImageView) holder.getView(R.id.expertImage), item.getImage());
  }
}
