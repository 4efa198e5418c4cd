/*
 * Renders each service order entry as a list row. It loads the item's logo by URL and shows the
 * remark as content text. The service name gets the times text appended in full-width parentheses
 * when that text is present.
 */
package com.telnonia.usercenter.order.adapter;

import android.text.TextUtils;

import com.telnonia.R;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.usercenter.entity.UcServiceOrderList;

public class UcMyServiceAdapter extends BaseQuickAdapter<UcServiceOrderList.DataBean, BaseViewHolder> {
    public UcMyServiceAdapter() {
        super(R.layout.uc_layout_item_my_service);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UcServiceOrderList.DataBean data) {
        JingjueImageView imageView = baseViewHolder.getView(R.id.iv_img);
        imageView.setImageURL(data.getItemLogoShow());

        String name = data.getServiceItemName();
        // For a name "Massage" and a times text "3", the row shows "Massage（3）". A null or empty
        // times text leaves the name unchanged.
        if (!TextUtils.isEmpty(data.getTimesShow())) {
            name = name + "（" + data.getTimesShow() + "）";
        }
        baseViewHolder.setText(R.id.tv_name, name)
                .setText(R.id.tv_content, data.getServiceRemake());
    }
}
