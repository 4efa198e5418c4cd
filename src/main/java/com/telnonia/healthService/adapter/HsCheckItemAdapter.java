/*
 * Binds each service-times entry of a health service entity to one list row. Each row gets a name,
 * a remaining-use text, a unit and an icon, and its click handler routes either to an in-app path
 * or to a web page. The unit lookup table is filled lazily on the first bind and then reused by
 * every later bind, so convert is the only place this state is set up. The icon comes either from
 * a drawable resource named by the item or from a remote image URL.
 */
package com.telnonia.healthService.adapter;

import android.text.TextUtils;
import android.view.View;

import com.telnonia.R;
import com.telnonia.baselib.utils.AppUtils;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.baselib.widget.imageengine.JingjueImageView;
import com.telnonia.router.RouteNavigator;
import com.telnonia.healthService.entity.HsHealthServiceEntity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HsCheckItemAdapter extends BaseQuickAdapter<HsHealthServiceEntity.DataBean.MyServiceTimesBean, BaseViewHolder> {

    private String[] ascriptions = new String[0];
    private List<String> ascriptionList;
    private Map<String, String> unitMap = new HashMap<>();

    protected HsCheckItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HsHealthServiceEntity.DataBean.MyServiceTimesBean item) {
        // This one-time setup runs on the first bind. ascriptions and unitMap are initialised at
        // their declarations.
        if (ascriptionList == null) {
            ascriptionList = Arrays.asList(ascriptions);
            unitMap.put("血压", "mmHg");
            unitMap.put("血糖", "mmol/L");
            unitMap.put("血氧", "%");
        }
        // Recycled holders keep their old visibility, so both branches set the divider explicitly;
        // only the row at position 0 shows it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.v_divider).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_divider).setVisibility(View.GONE);
        }
        // Reset to visible first, because a recycled row may have been hidden by the ascription
        // branch below.
        helper.getView(R.id.tv_unit).setVisibility(View.VISIBLE);
        CharSequence timesString;
        // Items whose ascription is in the list show a counted text instead of a raw value. For
        // example, a use time of "5" becomes "(还剩5次)" in a 10-unit font, and an empty use time
        // gives the fixed "(未开通)" text. For these items the unit is hidden with INVISIBLE, so the
        // row keeps its width.
        if (ascriptionList.contains(item.getAscription())) {
            if (TextUtils.isEmpty(item.getUseTime())) {
                timesString = "(未开通)";
            } else {
                SpanUtil spanUtil = new SpanUtil();
                timesString = spanUtil.append(String.format("(还剩%s次)", item.getUseTime())).setFontSize(10, true).create();
            }
            helper.getView(R.id.tv_unit).setVisibility(View.INVISIBLE);

        } else {
            // Other items show the use time unchanged, or "- -" when it is null or empty.
            timesString = !TextUtils.isEmpty(item.getUseTime()) ? item.getUseTime() : "- -";
        }
        JingjueImageView imageView = helper.getView(R.id.iv_icon);
        if (item.isNative()) {
            // getIdentifier returns 0 when no drawable with that name exists in the app package,
            // and that 0 is passed to the image view as is.
            int id = mContext.getResources().getIdentifier(item.getPicture(), "drawable", AppUtils.getApplication().getPackageName());
            imageView.setImageResId(id);
        } else {
            imageView.setImageURL(item.getServiceImgUrl());
        }
        // The unit is looked up by item name in unitMap; a name with no entry gets an empty
        // string.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_times, timesString)
                .setText(R.id.tv_unit, TextUtils.isEmpty(unitMap.get(item.getName())) ? "" : unitMap.get(item.getName()));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Native items always go through path routing, even when their target is empty.
                // Non-native items use the target when one is present and otherwise fall back to
                // the web action. If both are empty, the click does nothing.
                if (item.isNative() || !TextUtils.isEmpty(item.getAndroidTarget())) {
                    RouteNavigator.openPath(mContext, item.getAndroidTarget());
                } else if (!TextUtils.isEmpty(item.getAndroidAction())) {
                    RouteNavigator.openWebUrl(mContext, item.getAndroidAction());
                }
            }
        });
    }
}
