/*
 * Shows menu entries with an icon loaded from a URL and a title. A tap either opens a native page
 * found by route name or opens a web link. When neither target can be resolved, the tap shows a
 * placeholder toast.
 */
package com.telnonia.usercenter.assess.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.utils.ToastUtils;
import com.telnonia.baselib.utils.WebUrls;
import com.telnonia.baselib.utils.validation.Validator;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.router.RouteNavigator;
import com.telnonia.usercenter.entity.UcMyMenusEntity;

public class UcMyMenusAdapter extends BaseQuickAdapter<UcMyMenusEntity.DataBean.ItemsBean, BaseViewHolder>
{
    public UcMyMenusAdapter()
    {
        super(R.layout.uc_layout_item_my_menus);
    }

    @Override
    protected void convert( BaseViewHolder helper, UcMyMenusEntity.DataBean.ItemsBean item )
    {
        JingjueImageView imageView = helper.getView(R.id.iv_icon);
        imageView.setImageURL(item.getIcon());

        helper.setText(R.id.tv_title, item.getName());

        // The listener is set again on every bind and captures this item, so a recycled row always
        // routes to the item it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // A "native" target value is a route name. When getPathForName returns an
                       // empty path, the toast is shown instead of navigating.
                       if (TextUtils.equals("native", item.getTargetType())) {
                           String targetClass = RouteNavigator.getPathForName(item.getTargetValue());
                           if (TextUtils.isEmpty(targetClass)) {
                               ToastUtils.showCustomToast("敬请期待");
                           } else {
                               RouteNavigator.openPath(mContext, targetClass);
                           }
                       } else {
                           // Any other target type is treated as a web link. It is opened only if
                           // Validator accepts the value as a URL, after WebUrls.appendAccountInfo
                           // has extended it.
                           if (Validator.isUrl(item.getTargetValue())) {
                               RouteNavigator.openWebUrl(mContext, WebUrls.appendAccountInfo(item.getTargetValue()));
                           } else {
                               ToastUtils.showCustomToast("敬请期待");
                           }
                       }
                   }
        });

    }
}
