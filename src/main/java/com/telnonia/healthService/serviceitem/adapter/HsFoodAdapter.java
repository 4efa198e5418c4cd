/*
 * Binds each meal entry to a card showing its title, eaten energy against target energy, a grid of
 * chosen foods, and either a finished state or action buttons. Whether the diet plan is on is read
 * from the current account into dietEnabled at construction and again in refreshDietStatus. Every
 * bind reads that cached flag, so after the setting changes the caller must call refreshDietStatus
 * and then redraw the rows.
 */
package com.telnonia.healthService.serviceitem.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonia.R;
import com.telnonia.baselib.data.SettingData;
import com.telnonia.baselib.utils.SpanUtil;
import com.telnonia.baselib.utils.FontUtils;
import com.telnonia.baselib.widget.baseadapter.BaseQuickAdapter;
import com.telnonia.baselib.widget.baseadapter.BaseViewHolder;
import com.telnonia.healthService.entity.HsFoodEntity;

public class HsFoodAdapter extends BaseQuickAdapter<HsFoodEntity, BaseViewHolder> {
    /**
     * Decides whether the target energy and the confirm button are shown.
     */
    private boolean dietEnabled;

    public HsFoodAdapter() {
        super(R.layout.hs_item_food);
        refreshDietStatus();
    }

    @Override
    protected void convert(BaseViewHolder helper, HsFoodEntity item) {
        helper.setText(R.id.tv_title, item.getmTitle());
        TextView tvValue = helper.getView(R.id.tv_value);
        tvValue.setTypeface(FontUtils.getHeadlineTypeface());
        SpanUtil spanUtil = new SpanUtil();
        spanUtil.append(item.getmTotalEnergy());
        // With the plan on, total 300 and target 600 show "300/600"; with it off they show
        // "300/-". The slash part is drawn grey.
        if (this.dietEnabled) {
            spanUtil.append("/" + item.getmTargetEnergy())
                    .setColor(ContextCompat.getColor(mContext, R.color.base_color_97));
        } else {
            spanUtil.append("/-")
                    .setColor(ContextCompat.getColor(mContext, R.color.base_color_97));
        }
        tvValue.setText(spanUtil.build());

        // A new three-column child grid and adapter are built on every bind. The ll_img_bg
        // placeholder is hidden when foods exist and shown when the list is null or empty.
        if (item.getmData() != null && item.getmData().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(new HsFoodChildAdapter(item.getmData()));
            helper.getView(R.id.ll_img_bg).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.ll_img_bg, true);
        }

        // Saved meals show the finish mark and the modify button. Unsaved ones show the other
        // button, and show confirm only when the plan is on.
        if (item.isSaved()) {
            helper.setVisible(R.id.iv_icon_finish, true)
                    .setVisible(R.id.tv_finish_tip, true)
                    .setVisible(R.id.tv_other, false)
                    .setVisible(R.id.tv_confirm, false);
            helper.getView(R.id.tv_modify).setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.iv_icon_finish, false)
                    .setVisible(R.id.tv_finish_tip, false)
                    .setVisible(R.id.tv_other, true)
                    .setVisible(R.id.tv_confirm, this.dietEnabled);
            helper.getView(R.id.tv_modify).setVisibility(View.GONE);
        }

        // Taps on these three children reach the adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_other, R.id.tv_confirm, R.id.tv_modify);
    }

    public void refreshDietStatus() {
        // Both the health-plan flag and the diet flag must be true for the diet to count as
        // enabled.
        this.dietEnabled = SettingData.getInstance().getCurrentAccount().getUserInfo().isHealthPlanStatus()
                && SettingData.getInstance().getCurrentAccount().getUserInfo().isDietStatus();
    }
}
